// Stand-in for Minecraft's Language: the loaded mod's assets/<id>/lang/en_us.json.
package net.minecraft;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import com.google.gson.Gson;

import net.fabricmc.loader.Knot;

public class class_2477 {
    private static final class_2477 INSTANCE = new class_2477();
    private final Map<String, String> translations;

    @SuppressWarnings("unchecked")
    private class_2477() {
        String file = "/assets/" + Knot.MOD.get("id").getAsString() + "/lang/en_us.json";
        translations = new Gson().fromJson(new InputStreamReader(class_2477.class.getResourceAsStream(file), StandardCharsets.UTF_8), Map.class);
    }

    public static class_2477 method_10517() {
        return INSTANCE;
    }

    public String method_4679(String key) {
        return translations.getOrDefault(key, key);
    }
}

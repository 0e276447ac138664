// Stand-in for Minecraft's Language: the loaded mod's assets/<id>/lang/en_us.json.
package net.minecraft;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import com.google.gson.Gson;

import net.fabricmc.loader.Knot;

public class class_2477 {
    /**
     * Built once per JVM; the game replaces its instance on resource reload.
     */
    private static final class_2477 INSTANCE = new class_2477();
    @SuppressWarnings("unchecked")
    private final Map<String, String> translations = new Gson().fromJson(new InputStreamReader(
            class_2477.class.getResourceAsStream("/assets/" + Knot.MOD.get("id").getAsString() + "/lang/en_us.json"), StandardCharsets.UTF_8), Map.class);

    public static class_2477 method_10517() {
        return INSTANCE;
    }

    public String method_4679(String key) {
        return translations.getOrDefault(key, key);
    }
}

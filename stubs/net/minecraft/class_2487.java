// Stand-in for Minecraft's CompoundTag.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2487 {
    /**
     * Holds plain objects, unlike the game's tag-only map.
     */
    public final Map<String, Object> tags = new HashMap<>();

    public boolean method_10545(String key) {
        return tags.containsKey(key);
    }

    public class_2487 method_10562(String key) {
        Object tag = tags.get(key);
        return tag instanceof class_2487 ? (class_2487) tag : new class_2487();
    }
}

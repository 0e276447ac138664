// Replacement for AutoConfig (nothing is drawn).
package me.shedaniel.autoconfig;

import java.lang.reflect.Field;
import java.util.*;
import java.util.function.BiFunction;
import java.util.function.Supplier;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;
import me.shedaniel.autoconfig.gui.registry.GuiRegistry;
import me.shedaniel.autoconfig.serializer.Toml4jConfigSerializer;
import me.shedaniel.clothconfig2.gui.entries.TooltipListEntry;

import net.minecraft.class_2477;
import net.minecraft.class_437;

public class AutoConfig {
    private static final Map<Class<?>, Toml4jConfigSerializer<?>> holders = new HashMap<>();
    private static final GuiRegistry guiRegistry = new GuiRegistry();

    public static class ConfigScreen extends class_437 {
        public String title;
        public final Map<String, List<TooltipListEntry<?>>> categories = new LinkedHashMap<>();
        private Toml4jConfigSerializer<?> holder;

        public void saveAll() throws IllegalAccessException {
            for (List<TooltipListEntry<?>> entries : categories.values()) {
                for (TooltipListEntry<?> entry : entries) {
                    entry.save();
                }
            }
            holder.save();
        }
    }

    /**
     * A second registration replaces the holder here, while AutoConfig throws on a class
     * registered twice.
     */
    public static <T> void register(Class<T> configClass, BiFunction<Config, Class<T>, Toml4jConfigSerializer<T>> serializer) {
        holders.put(configClass, serializer.apply(configClass.getAnnotation(Config.class), configClass));
    }

    @SuppressWarnings("unchecked")
    public static <T> Toml4jConfigSerializer<T> getConfigHolder(Class<T> configClass) {
        return (Toml4jConfigSerializer<T>) holders.get(configClass);
    }

    /**
     * configClass is ignored: every class shares one registry here, unlike AutoConfig, which keeps
     * one per class.
     */
    public static GuiRegistry getGuiRegistry(Class<?> configClass) {
        return guiRegistry;
    }

    /**
     * parent is ignored here; AutoConfig's screen returns to it.
     */
    public static Supplier<class_437> getConfigScreen(Class<?> configClass, class_437 parent) {
        return () -> {
            String i13n = "text.autoconfig." + configClass.getAnnotation(Config.class).name();
            ConfigScreen screen = new ConfigScreen();
            screen.title = class_2477.method_10517().method_4679(i13n + ".title");
            screen.holder = getConfigHolder(configClass);
            try {
                Object defaults = configClass.newInstance();
                for (Field field : configClass.getFields()) {
                    screen.categories.put(class_2477.method_10517().method_4679(i13n + ".category." + field.getAnnotation(ConfigEntry.Category.class).value()),
                            guiRegistry.getAndTransform(i13n + ".option", field, screen.holder.getConfig(), defaults));
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return screen;
        };
    }
}

// Replacement for AutoConfig: config registration, GUI registry and config screen (nothing is drawn).
package me.shedaniel.autoconfig;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Supplier;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;
import me.shedaniel.autoconfig.gui.registry.GuiRegistry;
import me.shedaniel.autoconfig.serializer.Toml4jConfigSerializer;
import me.shedaniel.clothconfig2.gui.entries.TooltipListEntry;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public class AutoConfig {
    private static final Map<Class<?>, Toml4jConfigSerializer<?>> holders = new HashMap<>();
    private static final Map<Class<?>, GuiRegistry> guiRegistries = new HashMap<>();

    // the categories and their entries; saving writes the entries and the file
    public static class ConfigScreen extends class_437 {
        public class_2561 title;
        public final Map<class_2561, List<TooltipListEntry<?>>> categories = new LinkedHashMap<>();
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

    public static <T extends ConfigData> void register(Class<T> configClass, BiFunction<Config, Class<T>, Toml4jConfigSerializer<T>> serializer) {
        holders.put(configClass, serializer.apply(configClass.getAnnotation(Config.class), configClass));
    }

    @SuppressWarnings("unchecked")
    public static <T extends ConfigData> Toml4jConfigSerializer<T> getConfigHolder(Class<T> configClass) {
        return (Toml4jConfigSerializer<T>) holders.get(configClass);
    }

    public static GuiRegistry getGuiRegistry(Class<?> configClass) {
        return guiRegistries.computeIfAbsent(configClass, c -> new GuiRegistry());
    }

    public static Supplier<class_437> getConfigScreen(Class<? extends ConfigData> configClass, class_437 parent) {
        return () -> {
            String i13n = "text.autoconfig." + configClass.getAnnotation(Config.class).name();
            ConfigScreen screen = new ConfigScreen();
            screen.title = GuiRegistry.translate(i13n + ".title");
            screen.holder = getConfigHolder(configClass);
            try {
                Object defaults = configClass.newInstance();
                for (Field field : configClass.getFields()) {
                    screen.categories.put(GuiRegistry.translate(i13n + ".category." + field.getAnnotation(ConfigEntry.Category.class).value()),
                            getGuiRegistry(configClass).getAndTransform(i13n + ".option", field, screen.holder.getConfig(), defaults));
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return screen;
        };
    }
}

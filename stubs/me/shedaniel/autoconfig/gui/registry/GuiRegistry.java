// Replacement for AutoConfig's GUI registry.
package me.shedaniel.autoconfig.gui.registry;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.*;

import me.shedaniel.autoconfig.annotation.ConfigEntry;
import me.shedaniel.clothconfig2.gui.entries.SelectionListEntry;
import me.shedaniel.clothconfig2.gui.entries.TooltipListEntry;

import net.minecraft.class_2477;

public class GuiRegistry {
    public interface Transformer {
        List<TooltipListEntry<?>> transform(List<TooltipListEntry<?>> guis, String i13n, Field field, Object config, Object defaults, GuiRegistry registry);
    }

    private final Map<Transformer, Class<? extends Annotation>[]> transformers = new LinkedHashMap<>();

    @SafeVarargs
    public final void registerAnnotationTransformer(Transformer transformer, Class<? extends Annotation>... annotations) {
        transformers.put(transformer, annotations);
    }

    public List<TooltipListEntry<?>> getAndTransform(String i13n, Field field, Object config, Object defaults) throws IllegalAccessException {
        List<TooltipListEntry<?>> guis = new ArrayList<>();
        if (field.isAnnotationPresent(ConfigEntry.Gui.TransitiveObject.class)) {
            for (Field child : field.getType().getFields()) {
                guis.addAll(getAndTransform(i13n, child, field.get(config), field.get(defaults)));
            }
        } else {
            String name = class_2477.method_10517().method_4679(i13n + "." + field.getName());
            // Every non-enum field becomes a plain entry here; AutoConfig picks a typed entry per
            // field type.
            guis.add(field.getType().isEnum() ? new SelectionListEntry<>(name, field, config) : new TooltipListEntry<>(name, field, config));
        }
        for (Map.Entry<Transformer, Class<? extends Annotation>[]> transformer : transformers.entrySet()) {
            if (Arrays.stream(transformer.getValue()).anyMatch(field::isAnnotationPresent)) {
                guis = transformer.getKey().transform(guis, i13n, field, config, defaults, this);
            }
        }
        return guis;
    }
}

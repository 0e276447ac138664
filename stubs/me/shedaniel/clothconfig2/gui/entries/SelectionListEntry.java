// Replacement for Cloth Config's selection button: each press shows the next value.
package me.shedaniel.clothconfig2.gui.entries;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import me.shedaniel.autoconfig.gui.registry.GuiRegistry;

import net.minecraft.class_2561;

public class SelectionListEntry<T> extends TooltipListEntry<T> {
    public interface Translatable {
        String getKey();
    }

    public SelectionListEntry(class_2561 fieldName, Field field, Object config) throws IllegalAccessException {
        super(fieldName, field, config);
    }

    @SuppressWarnings("unchecked")
    public void press() {
        List<T> values = Arrays.asList((T[]) field.getType().getEnumConstants());
        value = values.get((values.indexOf(value) + 1) % values.size());
    }

    @Override
    public class_2561 getValueText() {
        return value instanceof Translatable ? GuiRegistry.translate(((Translatable) value).getKey()) : super.getValueText();
    }
}

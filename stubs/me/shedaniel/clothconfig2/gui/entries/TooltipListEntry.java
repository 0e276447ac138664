// Replacement for Cloth Config's entry: a config field's value, with a tooltip.
package me.shedaniel.clothconfig2.gui.entries;

import java.lang.reflect.Field;
import java.util.*;
import java.util.function.Supplier;

import net.minecraft.class_2477;
import net.minecraft.class_2561;

/**
 * Concrete here and saving straight into the field; Cloth Config's is abstract, and its entries
 * save through a consumer.
 */
public class TooltipListEntry<T> {
    public final String fieldName;
    public final Field field;
    public final Object config;
    public T value;
    public Supplier<Optional<class_2561[]>> tooltipSupplier = Optional::empty;

    @SuppressWarnings("unchecked")
    public TooltipListEntry(String fieldName, Field field, Object config) throws IllegalAccessException {
        this.fieldName = fieldName;
        this.field = field;
        this.config = config;
        this.value = (T) field.get(config);
    }

    public String getValueText() {
        return value instanceof SelectionListEntry.Translatable ? class_2477.method_10517().method_4679(((SelectionListEntry.Translatable) value).getKey()) : String.valueOf(value);
    }

    @SuppressWarnings("unchecked")
    public void press() {
        List<T> values = Arrays.asList((T[]) field.getType().getEnumConstants());
        value = values.get((values.indexOf(value) + 1) % values.size());
    }

    public void setTooltipSupplier(Supplier<Optional<class_2561[]>> tooltipSupplier) {
        this.tooltipSupplier = tooltipSupplier;
    }

    public void save() throws IllegalAccessException {
        field.set(config, value);
    }
}

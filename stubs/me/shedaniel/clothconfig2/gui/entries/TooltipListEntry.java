// Replacement for Cloth Config's entry with a tooltip (nothing is drawn): a config field's value.
package me.shedaniel.clothconfig2.gui.entries;

import java.lang.reflect.Field;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.class_2561;
import net.minecraft.class_2585;

public class TooltipListEntry<T> {
    public final class_2561 fieldName;
    public final Field field;
    public final Object config;
    public T value;
    public Supplier<Optional<class_2561[]>> tooltipSupplier = Optional::empty;

    @SuppressWarnings("unchecked")
    public TooltipListEntry(class_2561 fieldName, Field field, Object config) throws IllegalAccessException {
        this.fieldName = fieldName;
        this.field = field;
        this.config = config;
        this.value = (T) field.get(config);
    }

    public class_2561 getValueText() {
        return new class_2585(String.valueOf(value));
    }

    public void setTooltipSupplier(Supplier<Optional<class_2561[]>> tooltipSupplier) {
        this.tooltipSupplier = tooltipSupplier;
    }

    public void save() throws IllegalAccessException {
        field.set(config, value);
    }
}

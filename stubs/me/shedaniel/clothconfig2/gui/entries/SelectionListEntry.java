// Replacement for Cloth Config's selection button.
package me.shedaniel.clothconfig2.gui.entries;

import java.lang.reflect.Field;

public class SelectionListEntry<T> extends TooltipListEntry<T> {
    public interface Translatable {
        String getKey();
    }

    /**
     * Cloth Config's takes a value array.
     */
    public SelectionListEntry(String fieldName, Field field, Object config) throws IllegalAccessException {
        super(fieldName, field, config);
    }
}

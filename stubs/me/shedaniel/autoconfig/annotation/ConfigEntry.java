// Replacement for AutoConfig's annotations.
package me.shedaniel.autoconfig.annotation;

import java.lang.annotation.*;

public class ConfigEntry {
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Category {
        String value();
    }

    /**
     * Unlike AutoConfig's, not kept at run time here.
     */
    public @interface BoundedDiscrete {
        long min();

        long max();
    }

    public static class Gui {
        @Retention(RetentionPolicy.RUNTIME)
        public @interface TransitiveObject {
        }

        public @interface EnumHandler {
            EnumDisplayOption option();

            enum EnumDisplayOption {
                BUTTON
            }
        }
    }
}

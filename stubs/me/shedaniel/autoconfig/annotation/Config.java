// Replacement for AutoConfig's annotations.
package me.shedaniel.autoconfig.annotation;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface Config {
    String name();

    class Gui {
        /**
         * Lacks AutoConfig's run-time retention.
         */
        public @interface Background {
            String value();
        }
    }
}

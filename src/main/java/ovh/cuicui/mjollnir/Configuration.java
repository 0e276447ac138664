/*
 * Defines the settings object that AutoConfig loads, saves and turns into a config screen. It has
 * a general tab with an on/off switch and a durability threshold, and four tool tabs (pickaxes,
 * axes, shovels, hoes), each holding one OptionsType per tool tier. The four tool classes share
 * the same six field names and defaults, and the mixin reads them by those names. The two field
 * annotations carry no data: they mark fields so Main can attach a translated tooltip, which
 * splitTooltipKey splits into one text line per newline.
 */
package ovh.cuicui.mjollnir;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.Optional;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;
import me.shedaniel.clothconfig2.gui.entries.SelectionListEntry;

import net.minecraft.class_2477;
import net.minecraft.class_2561;
import net.minecraft.class_2585;

/**
 * AutoConfig uses this name for the stored file. Renaming it points at a different file, so
 * previously saved values would no longer load and defaults would apply.
 */
@Config(name = "mjollnir")
@Config.Gui.Background("minecraft:textures/block/netherite_block.png")
public class Configuration implements ConfigData {
    /**
     * Chooses which stacks of a tool are protected, as applied by the mixin's preventBreaking.
     * NONE matches no stack, RENAMED needs a custom name, ENCHANTED needs enchantments, BOTH
     * accepts either, and ALL protects every stack of that tool.
     */
    public enum OptionsType implements SelectionListEntry.Translatable {
        NONE,
        RENAMED,
        ENCHANTED,
        BOTH,
        ALL;

        /**
         * Builds the translation key the selection button shows by lowercasing the constant name,
         * e.g. BOTH gives mjollnir.options.both. Each constant therefore needs a matching
         * translation entry.
         */
        public String getKey() {
            return "mjollnir.options." + this.name().toLowerCase();
        }
    }

    public static class GeneralCategory implements Cloneable {
        public boolean enable = true;

        /**
         * The remaining-durability threshold used for block attacks and block interactions; entity
         * attacks use a fixed 2 instead. The slider keeps it between 1 and 5, and it defaults to
         * 2.
         */
        @ConfigEntry.BoundedDiscrete(min = 1, max = 5)
        @DurabilityTooltip
        public int durability = 2;
    }

    /**
     * Per-tier protection mode: diamond and netherite default to ALL, and the lower tiers to
     * RENAMED. The mixin's getters read these exact field names, so renaming a field means
     * updating them too.
     */
    public static class PickaxesCategory implements Cloneable {
        @ConfigEntry.Gui.EnumHandler(option = ConfigEntry.Gui.EnumHandler.EnumDisplayOption.BUTTON)
        public OptionsType wooden = OptionsType.RENAMED;

        @ConfigEntry.Gui.EnumHandler(option = ConfigEntry.Gui.EnumHandler.EnumDisplayOption.BUTTON)
        public OptionsType stone = OptionsType.RENAMED;

        @ConfigEntry.Gui.EnumHandler(option = ConfigEntry.Gui.EnumHandler.EnumDisplayOption.BUTTON)
        public OptionsType golden = OptionsType.RENAMED;

        @ConfigEntry.Gui.EnumHandler(option = ConfigEntry.Gui.EnumHandler.EnumDisplayOption.BUTTON)
        public OptionsType iron = OptionsType.RENAMED;

        @ConfigEntry.Gui.EnumHandler(option = ConfigEntry.Gui.EnumHandler.EnumDisplayOption.BUTTON)
        public OptionsType diamond = OptionsType.ALL;

        @ConfigEntry.Gui.EnumHandler(option = ConfigEntry.Gui.EnumHandler.EnumDisplayOption.BUTTON)
        public OptionsType netherite = OptionsType.ALL;
    }

    public static class AxesCategory implements Cloneable {
        @ConfigEntry.Gui.EnumHandler(option = ConfigEntry.Gui.EnumHandler.EnumDisplayOption.BUTTON)
        public OptionsType wooden = OptionsType.RENAMED;

        @ConfigEntry.Gui.EnumHandler(option = ConfigEntry.Gui.EnumHandler.EnumDisplayOption.BUTTON)
        public OptionsType stone = OptionsType.RENAMED;

        @ConfigEntry.Gui.EnumHandler(option = ConfigEntry.Gui.EnumHandler.EnumDisplayOption.BUTTON)
        public OptionsType golden = OptionsType.RENAMED;

        @ConfigEntry.Gui.EnumHandler(option = ConfigEntry.Gui.EnumHandler.EnumDisplayOption.BUTTON)
        public OptionsType iron = OptionsType.RENAMED;

        @ConfigEntry.Gui.EnumHandler(option = ConfigEntry.Gui.EnumHandler.EnumDisplayOption.BUTTON)
        public OptionsType diamond = OptionsType.ALL;

        @ConfigEntry.Gui.EnumHandler(option = ConfigEntry.Gui.EnumHandler.EnumDisplayOption.BUTTON)
        public OptionsType netherite = OptionsType.ALL;
    }

    public static class ShovelsCategory implements Cloneable {
        @ConfigEntry.Gui.EnumHandler(option = ConfigEntry.Gui.EnumHandler.EnumDisplayOption.BUTTON)
        public OptionsType wooden = OptionsType.RENAMED;

        @ConfigEntry.Gui.EnumHandler(option = ConfigEntry.Gui.EnumHandler.EnumDisplayOption.BUTTON)
        public OptionsType stone = OptionsType.RENAMED;

        @ConfigEntry.Gui.EnumHandler(option = ConfigEntry.Gui.EnumHandler.EnumDisplayOption.BUTTON)
        public OptionsType golden = OptionsType.RENAMED;

        @ConfigEntry.Gui.EnumHandler(option = ConfigEntry.Gui.EnumHandler.EnumDisplayOption.BUTTON)
        public OptionsType iron = OptionsType.RENAMED;

        @ConfigEntry.Gui.EnumHandler(option = ConfigEntry.Gui.EnumHandler.EnumDisplayOption.BUTTON)
        public OptionsType diamond = OptionsType.ALL;

        @ConfigEntry.Gui.EnumHandler(option = ConfigEntry.Gui.EnumHandler.EnumDisplayOption.BUTTON)
        public OptionsType netherite = OptionsType.ALL;
    }

    public static class HoesCategory implements Cloneable {
        @ConfigEntry.Gui.EnumHandler(option = ConfigEntry.Gui.EnumHandler.EnumDisplayOption.BUTTON)
        public OptionsType wooden = OptionsType.RENAMED;

        @ConfigEntry.Gui.EnumHandler(option = ConfigEntry.Gui.EnumHandler.EnumDisplayOption.BUTTON)
        public OptionsType stone = OptionsType.RENAMED;

        @ConfigEntry.Gui.EnumHandler(option = ConfigEntry.Gui.EnumHandler.EnumDisplayOption.BUTTON)
        public OptionsType golden = OptionsType.RENAMED;

        @ConfigEntry.Gui.EnumHandler(option = ConfigEntry.Gui.EnumHandler.EnumDisplayOption.BUTTON)
        public OptionsType iron = OptionsType.RENAMED;

        @ConfigEntry.Gui.EnumHandler(option = ConfigEntry.Gui.EnumHandler.EnumDisplayOption.BUTTON)
        public OptionsType diamond = OptionsType.ALL;

        @ConfigEntry.Gui.EnumHandler(option = ConfigEntry.Gui.EnumHandler.EnumDisplayOption.BUTTON)
        public OptionsType netherite = OptionsType.ALL;
    }

    /**
     * TransitiveObject shows the nested object's fields directly on this tab rather than as a
     * single sub-entry.
     */
    @ConfigEntry.Category("general")
    @ConfigEntry.Gui.TransitiveObject
    public GeneralCategory general = new GeneralCategory();

    /**
     * ToolsTooltip makes Main's transformer give the entries built for this field the shared tools
     * tooltip.
     */
    @ConfigEntry.Category("pickaxes")
    @ConfigEntry.Gui.TransitiveObject
    @ToolsTooltip public PickaxesCategory pickaxes = new PickaxesCategory();

    @ConfigEntry.Category("axes")
    @ConfigEntry.Gui.TransitiveObject
    @ToolsTooltip public AxesCategory axes = new AxesCategory();

    @ConfigEntry.Category("shovels")
    @ConfigEntry.Gui.TransitiveObject
    @ToolsTooltip public ShovelsCategory shovels = new ShovelsCategory();

    @ConfigEntry.Category("hoes")
    @ConfigEntry.Gui.TransitiveObject
    @ToolsTooltip public HoesCategory hoes = new HoesCategory();

    /**
     * Resolves the key to its text through class_2477.method_10517().method_4679, splits it on
     * newline characters and wraps each piece in a class_2585. For example, text containing one
     * newline yields a two-line tooltip. The returned Optional is always present.
     */
    public static Optional<class_2561[]> splitTooltipKey(String key) {
        String[] lines = class_2477.method_10517().method_4679(key).split("\n");
        class_2561[] tooltip = new class_2561[lines.length];
        for (int i = 0; i < lines.length; ++i) {
            tooltip[i] = new class_2585(lines[i]);
        }
        return Optional.of(tooltip);
    }

    /**
     * Runtime retention lets AutoConfig's annotation transformers registered in Main detect this
     * marker on fields.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface ToolsTooltip {}

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface DurabilityTooltip {}
}

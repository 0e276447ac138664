/*
 * Runs at client start and registers the settings class with a TOML serializer. It then adds two
 * GUI transformers that give fields marked DurabilityTooltip or ToolsTooltip their translated
 * multi-line tooltip. Finally it publishes the loaded settings in the static config that the
 * interaction mixin reads on every hook. Registration must come first, because the registry and
 * holder lookups below depend on it.
 */
package ovh.cuicui.mjollnir;

import java.util.stream.Collectors;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.gui.registry.GuiRegistry;
import me.shedaniel.autoconfig.serializer.Toml4jConfigSerializer;
import me.shedaniel.clothconfig2.gui.entries.TooltipListEntry;

import net.fabricmc.api.ClientModInitializer;

public class Main implements ClientModInitializer {
    public static Configuration config;
    @Override
    public void onInitializeClient() {
        AutoConfig.register(Configuration.class, Toml4jConfigSerializer::new);

        final GuiRegistry registry = AutoConfig.getGuiRegistry(Configuration.class);
        // peek sets the supplier on every entry that supports tooltips and passes the list on
        // unchanged. The supplier runs only when the tooltip is shown, so the translation is
        // resolved at that moment.
        registry.registerAnnotationTransformer((guis, i13n, field, config, defaults, guiProvider) -> guis.stream().peek(gui -> {
            if (gui instanceof TooltipListEntry) {
                ((TooltipListEntry<?>)gui).setTooltipSupplier(() -> Configuration.splitTooltipKey("mjollnir.tooltip.durability"));
            }
        }).collect(Collectors.toList()), Configuration.DurabilityTooltip.class);
        registry.registerAnnotationTransformer((guis, i13n, field, config, defaults, guiProvider) -> guis.stream().peek(gui -> {
            if (gui instanceof TooltipListEntry) {
                ((TooltipListEntry<?>)gui).setTooltipSupplier(() -> Configuration.splitTooltipKey("mjollnir.tooltip.tools"));
            }
        }).collect(Collectors.toList()), Configuration.ToolsTooltip.class);

        config = AutoConfig.getConfigHolder(Configuration.class).getConfig();

        System.out.println("Mjöllnir mod loaded!");
    }
}

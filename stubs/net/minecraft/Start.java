// Stand-in for the game's start, the example: the hosts' part and no more.
package net.minecraft;

import java.util.Arrays;

import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.clothconfig2.gui.entries.TooltipListEntry;

import net.fabricmc.loader.Knot;

public class Start {
    public static void main(String[] args) {
        Knot.launch();

        AutoConfig.ConfigScreen screen = (AutoConfig.ConfigScreen) Knot.getEntrypoints("modmenu", ModMenuApi.class).get(0).getModConfigScreenFactory().create(new class_437());
        System.out.println(screen.title);
        screen.categories.forEach((category, entries) -> {
            System.out.println("[" + category + "]");
            for (TooltipListEntry<?> entry : entries) {
                System.out.println("  " + entry.fieldName + ": " + entry.getValueText() + " " + entry.tooltipSupplier.get().map(Arrays::toString).orElse(""));
            }
        });

        class_1799 pickaxe = new class_1799(class_1802.field_8377, 1561 - 2);
        class_2487 display = new class_2487();
        display.tags.put("Name", "Old Faithful");
        pickaxe.method_7969().tags.put("display", display);
        class_636 manager = new class_636(new class_310(new class_746(pickaxe, null)), class_1934.field_9215);
        System.out.println("Mining with a worn, renamed diamond pickaxe: "
                + (manager.attackBlock(new class_2338(), null) ? "the game went on" : "refused"));
    }
}

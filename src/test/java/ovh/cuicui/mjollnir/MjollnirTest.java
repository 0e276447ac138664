/*
 * Checks the mod against the stubbed game. Each test deletes config/mjollnir.toml and relaunches
 * through Knot. It then either inspects the written TOML and Main.config, drives the config
 * screen, or mines, hits and uses blocks with stacks built to a chosen durability left and
 * optional tags. The stubbed interaction manager lets every action through and adds 2 damage per
 * hit. So a false or field_5814 result, or a hit that adds no damage, comes from code Knot applied
 * at class load. The helpers share pos and world, and play leaves its player in a field for hits
 * to reuse.
 */
package ovh.cuicui.mjollnir;

import static net.minecraft.class_1269.field_5812;
import static net.minecraft.class_1269.field_5814;
import static net.minecraft.class_1802.*;
import static net.minecraft.class_2246.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

import com.moandjiezana.toml.Toml;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.clothconfig2.gui.entries.TooltipListEntry;

import net.fabricmc.loader.Knot;
import net.minecraft.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ovh.cuicui.mjollnir.Configuration.OptionsType;

class MjollnirTest {
    /**
     * Same path the serializer stub builds from config/<name>.toml, relative to the working
     * directory.
     */
    private static final File FILE = new File("config/mjollnir.toml");
    /**
     * One shared instance: the position stub has no equals, so world.blocks and the hit result
     * match it only by identity.
     */
    private final class_2338 pos = new class_2338();
    private final class_638 world = new class_638();
    private class_746 player;

    @BeforeEach
    void start() {
        // With no file left, the first test expects this launch to write fresh defaults.
        FILE.delete();
        Knot.launch();
    }

    /**
     * Damage is set so that left uses remain: a 1561 item with left 2 gets damage 1559, replacing
     * the 0 given to the constructor. Each key adds a compound holding a Name entry, and the key's
     * presence is what marks the stack.
     */
    private static class_1799 stack(class_1792 item, int left, String... keys) {
        class_1799 stack = new class_1799(item, 0);
        stack.damage = stack.method_7936() - left;
        for (String key : keys) {
            class_2487 tag = new class_2487();
            tag.tags.put("Name", "{}");
            stack.method_7969().tags.put(key, tag);
        }
        return stack;
    }

    /**
     * Stores the new player so hits can pass that same player, whose main hand holds stack.
     */
    private class_636 play(class_1799 stack, class_1934 mode) {
        player = new class_746(stack, null);
        return new class_636(new class_310(player), mode);
    }

    private boolean mines(class_1799 stack) {
        return play(stack, class_1934.field_9215).attackBlock(pos, null);
    }

    private void hits(class_1799 stack) {
        play(stack, class_1934.field_9215).attackEntity(player, null);
    }

    /**
     * The manager's own player holds nothing; the stack sits in the off hand of the player passed
     * in, and field_5810 reaches it because the stub returns the off hand for any hand but
     * field_5808.
     */
    private class_1269 uses(class_1799 stack, class_2248 block) {
        world.blocks.put(pos, new class_2680(block));
        return play(null, class_1934.field_9215).interactBlock(new class_746(null, stack), world, class_1268.field_5810, new class_3965(pos));
    }

    @Test
    void firstStartWritesTheDefaultsAndLaterStartsReadTheFile() throws Exception {
        assertEquals("RENAMED", new Toml().read(FILE).getString("pickaxes.wooden"));
        // Replaces the defaults, then relaunches so these values must come from the file.
        Files.write(FILE.toPath(), "[general]\ndurability = 4\n[pickaxes]\nwooden = \"NONE\"".getBytes());
        Knot.launch();
        assertEquals(4, Main.config.general.durability);
        assertEquals(OptionsType.NONE, Main.config.pickaxes.wooden);
    }

    @Test
    void configScreenShowsTooltipsAndSavesAChange() throws Exception {
        AutoConfig.ConfigScreen screen = (AutoConfig.ConfigScreen) Knot.getEntrypoints("modmenu", ModMenuApi.class).get(0).getModConfigScreenFactory().create(null);
        assertEquals("[General, Pickaxes, Axes, Shovels, Hoes]", screen.categories.keySet().toString());
        List<List<TooltipListEntry<?>>> categories = new ArrayList<>(screen.categories.values());
        assertEquals("[Durability left where tools stop, Hits stop at 2]", Arrays.toString(categories.get(0).get(1).tooltipSupplier.get().get()));
        assertEquals("Tools to keep from breaking", categories.get(4).get(5).tooltipSupplier.get().get()[0].toString());
        // press steps to the next OptionsType constant, wrapping at the end, so the default
        // RENAMED becomes ENCHANTED; saveAll then writes it into the config and the file.
        TooltipListEntry<?> wooden = categories.get(1).get(0);
        wooden.press();
        assertEquals("Enchanted", wooden.getValueText());
        screen.saveAll();
        assertEquals(OptionsType.ENCHANTED, Main.config.pickaxes.wooden);
        assertEquals("ENCHANTED", new Toml().read(FILE).getString("pickaxes.wooden"));
    }

    @Test
    void guardsStopAtTheConfiguredLimitButNotInCreativeOrWhenDisabled() {
        // Under the defaults, a 1561 item with 2 left is refused and with 3 left allowed.
        assertFalse(mines(stack(field_8377, 2)));
        assertTrue(mines(stack(field_8377, 3)));
        // An item that is none of the listed tools is not guarded, even at 0 left.
        assertTrue(mines(stack(new class_1792(9), 0)));
        assertTrue(play(stack(field_8377, 2), class_1934.field_9220).attackBlock(pos, null));
        Main.config.general.durability = 5;
        assertFalse(mines(stack(field_8377, 5)));
        Main.config.general.enable = false;
        class_1799 pickaxe = stack(field_8377, 2);
        assertTrue(mines(pickaxe));
        // With guards off, the stub's 2 damage lands: 1559 becomes 1561.
        hits(pickaxe);
        assertEquals(1561, pickaxe.method_7919());
        assertEquals(field_5812, uses(stack(field_8556, 2), field_10126));
    }

    @Test
    void optionsChooseTheStacksThatAreKept() {
        // Indexed by ordinal: a letter marks a refused stack (P plain, E with Enchantments, R with
        // display), and - one that was let through.
        String[] kept = {"---", "--R", "-E-", "-ER", "PER"};
        for (OptionsType option : OptionsType.values()) {
            Main.config.pickaxes.wooden = option;
            assertEquals(kept[option.ordinal()], (mines(stack(field_8647, 2)) ? "-" : "P")
                    + (mines(stack(field_8647, 2, "Enchantments")) ? "-" : "E") + (mines(stack(field_8647, 2, "display")) ? "-" : "R"));
        }
    }

    @Test
    void hittingAnEntityStopsAtTwoLeft() {
        Main.config.general.durability = 5;
        class_1799 pickaxe = stack(field_8377, 3);
        // Hits ignore the limit of 5: 3 left (damage 1558) allows the first hit, reaching 1560,
        // and with 1 left the second is refused.
        hits(pickaxe);
        hits(pickaxe);
        assertEquals(1561 - 1, pickaxe.method_7919());
    }

    @Test
    void usingAWornToolOnTheBlocksItChangesFails() {
        // Worn tools fail on the blocks they change; field_8250 on field_10566, and field_8527
        // with 3 left, both go through.
        assertEquals(field_5814, uses(stack(field_8556, 2), field_10126));
        assertEquals(field_5814, uses(stack(field_8250, 2), field_10219));
        assertEquals(field_5814, uses(stack(field_8527, 2), field_10566));
        assertEquals(field_5812, uses(stack(field_8250, 2), field_10566));
        assertEquals(field_5812, uses(stack(field_8527, 3), field_10566));
    }
}

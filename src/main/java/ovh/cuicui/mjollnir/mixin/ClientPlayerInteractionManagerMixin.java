/*
 * Hooks the client's attack and use-on-block handling so that a configured tool close to breaking
 * is not used. Each hook first skips when the feature is off or when field_3719 holds one
 * particular mode. It then maps the held item to its OptionsType through the per-tool getters and
 * lets preventBreaking decide from durability, enchantments and custom name. A positive answer
 * cancels the call at method start, so the normal action never runs. Main.config must be set
 * before any hook fires.
 */
package ovh.cuicui.mjollnir.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1934;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_636;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import ovh.cuicui.mjollnir.Configuration;
import ovh.cuicui.mjollnir.Main;

@Environment(EnvType.CLIENT)
@Mixin(class_636.class)
public class ClientPlayerInteractionManagerMixin {
    /**
     * field_3712 supplies the acting player in attackBlock, and field_3719 is compared with a mode
     * constant to switch protection off.
     */
    @Shadow private class_310 field_3712;
    @Shadow private class_1934 field_3719;

    /**
     * Matches the item by identity against this tool kind's six item constants and returns the
     * setting for the same tier. Any other item gives null, meaning "not a protected tool". The
     * axe, shovel and hoe getters below follow the same pattern.
     */
    @Nullable
    private Configuration.OptionsType getPickaxeConfig(class_1792 item) {
        if (item == class_1802.field_8647) {
            return Main.config.pickaxes.wooden;
        } else if (item == class_1802.field_8387) {
            return Main.config.pickaxes.stone;
        } else if (item == class_1802.field_8335) {
            return Main.config.pickaxes.golden;
        } else if (item == class_1802.field_8403) {
            return Main.config.pickaxes.iron;
        } else if (item == class_1802.field_8377) {
            return Main.config.pickaxes.diamond;
        } else if (item == class_1802.field_22024) {
            return Main.config.pickaxes.netherite;
        }
        return null;
    }
    @Nullable
    private Configuration.OptionsType getAxeConfig(class_1792 item) {
        if (item == class_1802.field_8406) {
            return Main.config.axes.wooden;
        } else if (item == class_1802.field_8062) {
            return Main.config.axes.stone;
        } else if (item == class_1802.field_8825) {
            return Main.config.axes.golden;
        } else if (item == class_1802.field_8475) {
            return Main.config.axes.iron;
        } else if (item == class_1802.field_8556) {
            return Main.config.axes.diamond;
        } else if (item == class_1802.field_22025) {
            return Main.config.axes.netherite;
        }
        return null;
    }
    @Nullable
    private Configuration.OptionsType getShovelConfig(class_1792 item) {
        if (item == class_1802.field_8876) {
            return Main.config.shovels.wooden;
        } else if (item == class_1802.field_8776) {
            return Main.config.shovels.stone;
        } else if (item == class_1802.field_8322) {
            return Main.config.shovels.golden;
        } else if (item == class_1802.field_8699) {
            return Main.config.shovels.iron;
        } else if (item == class_1802.field_8250) {
            return Main.config.shovels.diamond;
        } else if (item == class_1802.field_22023) {
            return Main.config.shovels.netherite;
        }
        return null;
    }
    @Nullable
    private Configuration.OptionsType getHoeConfig(class_1792 item) {
        if (item == class_1802.field_8167) {
            return Main.config.hoes.wooden;
        } else if (item == class_1802.field_8431) {
            return Main.config.hoes.stone;
        } else if (item == class_1802.field_8303) {
            return Main.config.hoes.golden;
        } else if (item == class_1802.field_8609) {
            return Main.config.hoes.iron;
        } else if (item == class_1802.field_8527) {
            return Main.config.hoes.diamond;
        } else if (item == class_1802.field_22026) {
            return Main.config.hoes.netherite;
        }
        return null;
    }

    /**
     * Tries the pickaxe, axe, shovel and hoe getters in that order and returns the first non-null
     * setting. It returns null when the item belongs to none of them.
     */
    @Nullable
    private Configuration.OptionsType getToolConfig(class_1792 item) {
        Configuration.OptionsType config = getPickaxeConfig(item);
        if (config != null) {
            return config;
        }
        config = getAxeConfig(item);
        if (config != null) {
            return config;
        }
        config = getShovelConfig(item);
        if (config != null) {
            return config;
        }
        config = getHoeConfig(item);
        return config;
    }

    /**
     * Returns true when the action should be stopped. The durability test runs first, so a stack
     * far from its limit is never blocked, whatever the mode.
     */
    private boolean preventBreaking(Configuration.OptionsType config, class_1799 itemStack, int durabilityLimit) {
        // Continues only when method_7919 is at least method_7936 minus the limit. For example,
        // with 60 and a limit of 2, values up to 57 return false here, while 58 to 60 go on to the
        // mode checks.
        if (itemStack.method_7919() < itemStack.method_7936() - durabilityLimit) {
            return false;
        }
        // ALL blocks without looking at the tag. NONE fails both later tests and ends as false.
        if (config == Configuration.OptionsType.ALL) {
            return true;
        }
        // An Enchantments key in the stack's tag counts only for ENCHANTED and BOTH.
        if (itemStack.method_7969().method_10545("Enchantments")
                && (config == Configuration.OptionsType.ENCHANTED || config == Configuration.OptionsType.BOTH)) {
            return true;
        }
        // A Name entry inside the display compound counts for RENAMED and BOTH. A stack with
        // neither key is not blocked.
        return itemStack.method_7969().method_10562("display").method_10545("Name")
                && (config == Configuration.OptionsType.RENAMED || config == Configuration.OptionsType.BOTH);
    }

    /**
     * Cancelling here skips the whole entity attack. The limit is fixed at 2, so
     * general.durability has no effect on this path.
     */
    @Inject(
        method = "attackEntity",
        at = @At("HEAD"),
        cancellable = true
    )
    public void m_attackEntity_head(class_1657 player, class_1297 target, CallbackInfo info) {
        // This guard (feature disabled, or field_3719 equal to class_1934.field_9220) opens all
        // three hooks and leaves the call untouched.
        if (!Main.config.general.enable || field_3719 == class_1934.field_9220) {
            return;
        }

        final class_1799 itemStack = player.method_6047();
        final Configuration.OptionsType config = getToolConfig(itemStack.method_7909());
        if (config == null) {
            return;
        }

        if (preventBreaking(config, itemStack, 2)) {
            info.cancel();
        }
    }

    /**
     * Uses the configured general.durability limit. The player comes from field_3712.field_1724
     * because this method receives no player parameter.
     */
    @Inject(
        method = "attackBlock",
        at = @At("HEAD"),
        cancellable = true
    )
    public void m_attackBlock_head(class_2338 pos, class_2350 direction, CallbackInfoReturnable<Boolean> info) {
        if (!Main.config.general.enable || field_3719 == class_1934.field_9220) {
            return;
        }

        final class_1799 itemStack = field_3712.field_1724.method_6047();
        final Configuration.OptionsType config = getToolConfig(itemStack.method_7909());
        if (config == null) {
            return;
        }
        if (preventBreaking(config, itemStack, Main.config.general.durability)) {
            info.cancel();
        }
    }

    /**
     * Checks the axe, then the shovel, then the hoe. Each branch reads the block at the hit
     * position through method_8320 and method_26204, and a block outside that tool's list lets the
     * normal interaction proceed.
     */
    @Inject(
        method = "interactBlock",
        at = @At("HEAD"),
        cancellable = true
    )
    public void m_interactBlock_head(class_746 player, class_638 world, class_1268 hand, class_3965 hitResult, CallbackInfoReturnable<class_1269> info) {
        if (!Main.config.general.enable || field_3719 == class_1934.field_9220) {
            return;
        }

        final class_1799 itemStack = player.method_5998(hand);
        final class_1792 item = itemStack.method_7909();
        Configuration.OptionsType config;

        // cancel if a player tries to strip a log with a nearly broken axe
        config = getAxeConfig(item);
        // Once an axe setting is found, this branch always returns, cancelling or not, so the
        // shovel and hoe checks are skipped.
        if (config != null) {
            final class_2248 block = world.method_8320(hitResult.method_17777()).method_26204();
            // Returns unless the block is one of these sixteen constants. Adding a constant here
            // extends the protection to that block.
            if (!(block == class_2246.field_10126)   && !(block == class_2246.field_10431)  &&
                !(block == class_2246.field_10178)   && !(block == class_2246.field_10010)  &&
                !(block == class_2246.field_9999)    && !(block == class_2246.field_10533)  &&
                !(block == class_2246.field_10307)   && !(block == class_2246.field_10511)  &&
                !(block == class_2246.field_10303)   && !(block == class_2246.field_10306)  &&
                !(block == class_2246.field_10155)   && !(block == class_2246.field_10037)  &&
                !(block == class_2246.field_22111)   && !(block == class_2246.field_22503)  &&
                !(block == class_2246.field_22118)   && !(block == class_2246.field_22505)) {
                return;
            }
            if (preventBreaking(config, itemStack, Main.config.general.durability)) {
                // Sets the result to class_1269.field_5814 before cancelling, so the cancelled
                // call hands that value back to its caller.
                info.setReturnValue(class_1269.field_5814);
                info.cancel();
            }
            return;
        }

        // cancel if a player tries to turn a grass block into path with a nearly broken shovel
        config = getShovelConfig(item);
        if (config != null) {
            final class_2248 block = world.method_8320(hitResult.method_17777()).method_26204();
            // Shovels guard only field_10219, which also appears in the hoe list below.
            if (!(block == class_2246.field_10219)) {
                return;
            }
            if (preventBreaking(config, itemStack, Main.config.general.durability)) {
                info.setReturnValue(class_1269.field_5814);
                info.cancel();
            }
            return;
        }

        // cancel if a player tries to till a block with a nearly broken hoe
        config = getHoeConfig(item);
        if (config != null) {
            final class_2248 block = world.method_8320(hitResult.method_17777()).method_26204();
            // Hoes guard these four block constants. No trailing return is needed because this is
            // the last check.
            if (!(block == class_2246.field_10219) && !(block == class_2246.field_10194) &&
                !(block == class_2246.field_10566) && !(block == class_2246.field_10253)) {
                return;
            }
            if (preventBreaking(config, itemStack, Main.config.general.durability)) {
                info.setReturnValue(class_1269.field_5814);
                info.cancel();
            }
        }
    }
}

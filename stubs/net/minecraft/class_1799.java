// Stand-in for Minecraft's ItemStack.
package net.minecraft;

public class class_1799 {
    private final class_1792 item;
    private final class_2487 tag = new class_2487();
    public int damage;

    /**
     * Second argument is damage here; the game's takes a count.
     */
    public class_1799(class_1792 item, int damage) {
        this.item = item;
        this.damage = damage;
    }

    public class_1792 method_7909() {
        return item;
    }

    public int method_7919() {
        return damage;
    }

    public int method_7936() {
        return item.maxDamage;
    }

    public class_2487 method_7969() {
        return tag;
    }
}

// Stand-in for Minecraft's MinecraftClient.
package net.minecraft;

public class class_310 {
    public final class_746 field_1724;

    public class_310(class_746 player) {
        this.field_1724 = player;
    }
}

// Stand-in for Minecraft's ClientPlayerInteractionManager, doing what the game does by default.
package net.minecraft;

public class class_636 {
    private class_310 field_3712;
    private class_1934 field_3719;

    public class_636(class_310 client, class_1934 gameMode) {
        this.field_3712 = client;
        this.field_3719 = gameMode;
    }

    public void attackEntity(class_1657 player, class_1297 target) {
        // Wears the tool directly; the game attacks through the player.
        player.method_6047().damage += 2;
    }

    public boolean attackBlock(class_2338 pos, class_2350 direction) {
        return true;
    }

    public class_1269 interactBlock(class_746 player, class_638 world, class_1268 hand, class_3965 hitResult) {
        return class_1269.field_5812;
    }
}

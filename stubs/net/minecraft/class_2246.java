// Stand-in for Minecraft's Blocks: strippable ones, then grass block, path, dirt, coarse dirt.
package net.minecraft;

public class class_2246 {
    /**
     * Blocks here hold no state or properties; only identity tells them apart.
     */
    public static final class_2248
            field_10126 = new class_2248(), field_10431 = new class_2248(), field_10178 = new class_2248(), field_10010 = new class_2248(), field_9999 = new class_2248(), field_10533 = new class_2248(),
            field_10307 = new class_2248(), field_10511 = new class_2248(), field_10303 = new class_2248(), field_10306 = new class_2248(), field_10155 = new class_2248(), field_10037 = new class_2248(),
            field_22111 = new class_2248(), field_22503 = new class_2248(), field_22118 = new class_2248(), field_22505 = new class_2248(), field_10219 = new class_2248(), field_10194 = new class_2248(),
            field_10566 = new class_2248(), field_10253 = new class_2248();
}

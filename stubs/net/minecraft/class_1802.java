// Stand-in for Minecraft's Items: the 24 tools.
package net.minecraft;

public class class_1802 {
    /**
     * Each item here carries only its max damage, nothing marking its tool kind.
     */
    public static final class_1792
            field_8647 = new class_1792(59), field_8387 = new class_1792(131), field_8335 = new class_1792(32), field_8403 = new class_1792(250), field_8377 = new class_1792(1561), field_22024 = new class_1792(2031),
            field_8406 = new class_1792(59), field_8062 = new class_1792(131), field_8825 = new class_1792(32), field_8475 = new class_1792(250), field_8556 = new class_1792(1561), field_22025 = new class_1792(2031),
            field_8876 = new class_1792(59), field_8776 = new class_1792(131), field_8322 = new class_1792(32), field_8699 = new class_1792(250), field_8250 = new class_1792(1561), field_22023 = new class_1792(2031),
            field_8167 = new class_1792(59), field_8431 = new class_1792(131), field_8303 = new class_1792(32), field_8609 = new class_1792(250), field_8527 = new class_1792(1561), field_22026 = new class_1792(2031);
}

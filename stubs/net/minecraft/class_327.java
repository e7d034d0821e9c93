// Stand-in for Minecraft's TextRenderer. The renderer is not rebuilt: each label is printed.
package net.minecraft;

public class class_327 {
    public void method_1720(class_4587 matrices, String text, float x, float y, int color) {
        System.out.println("drawn: " + text + " at " + (int) x + "," + (int) y + " colour " + Integer.toHexString(color));
    }
}

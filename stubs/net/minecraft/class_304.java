// Stand-in for Minecraft's KeyBinding: a name, a key code, a category and the presses not yet taken.
package net.minecraft;

public class class_304 {
    public final String name;
    public final String category;
    public int code;
    public int presses;

    public class_304(String name, class_3675.class_307 type, int code, String category) {
        this.name = name;
        this.code = code;
        this.category = category;
    }

    /** True once for each press counted, then false. */
    public boolean method_1436() {
        if (presses == 0) {
            return false;
        }
        presses--;
        return true;
    }
}

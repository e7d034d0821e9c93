// Stand-in for Minecraft's ClientPlayerEntity. No server is rebuilt: each chat line sent is printed.
package net.minecraft;

public class class_746 {
    public void method_3142(String message) {
        System.out.println("sent: " + message);
    }
}

// Stand-in for Minecraft's MessageType; the host passes none.
package net.minecraft;

public class class_2556 {
}

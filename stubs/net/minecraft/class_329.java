// Stand-in for Minecraft's InGameHud, the mod's mixin target; the host plays its render and addChatMessage.
package net.minecraft;

public class class_329 {
}

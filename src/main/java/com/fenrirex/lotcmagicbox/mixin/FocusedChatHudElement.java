/*
 * Mixin on the chat HUD class that watches chat lines as they are added and draws a status overlay
 * after each render. onChatMessage matches recognised server messages to update the shared
 * FocusedRPChannel and two local flags. onRender then reads that state and draws the channel name
 * in its colour, plus sneaking and walking lines when their flags are set.
 */
package com.fenrirex.lotcmagicbox.mixin;

import com.fenrirex.lotcmagicbox.chat.FocusedRPChannel;

import java.util.UUID;

import net.minecraft.class_2556;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_4587;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_329.class)
public class FocusedChatHudElement {
    /**
     * These flags are per HUD instance, start false, and change only in onChatMessage.
     */
    private boolean isSneaking = false;
    private boolean isWalking = false;

    @Inject(method = "render", at = @At("RETURN"), cancellable = true)
    public void onRender(class_4587 matrix, float tickDelta, CallbackInfo info) {
        // The channel line is always drawn, even before any channel message has been seen, when it
        // reads "Focused Chat: ?".
        class_310.method_1551().field_1772.method_1720(
                matrix,
                "Focused Chat: " + FocusedRPChannel.getInstance().getCurrentFocusedRPChannel(),
                5.0F,
                5.0F,
                FocusedRPChannel.getInstance().getCurrentFocusedRPChannelColor()
        );
        // Lines sit 10 units apart: channel at y 5, sneaking at 15, walking at 25. Each keeps its
        // slot, so walking stays at 25 even when the sneaking line is hidden.
        if (isSneaking) {
            class_310.method_1551().field_1772.method_1720(
                    matrix,
                    "You are sneaking.",
                    5.0F,
                    15.0F,
                    0x54FBFB
            );
        }
        if (isWalking) {
            class_310.method_1551().field_1772.method_1720(
                    matrix,
                    "You are walking.",
                    5.0F,
                    25.0F,
                    0x54FBFB
            );
        }
    }

    @Inject(method = "addChatMessage", at = @At("RETURN"), cancellable = true)
    public void onChatMessage(class_2556 type, class_2561 message, UUID sender, CallbackInfo info) {
        // The prefixes are tested in order, so at most one branch acts on a message.
        if (message.getString().startsWith("You are now talking in: ")) {
            // The rest of the line becomes the channel: "You are now talking in: Shout (48)"
            // stores "Shout (48)" and sets colour 0xFF5555.
            FocusedRPChannel.getInstance().setCurrentFocusedRPChannel(message.getString().replaceFirst("^You are now talking in: ", ""));
        }
        else if (message.getString().startsWith("You are now sneaking.")) {
            isSneaking = true;
        }
        else if (message.getString().startsWith("You are no longer sneaking.")) {
            isSneaking = false;
        }
        else if (message.getString().startsWith("You are now walking!")) {
            isWalking = true;
        }
        else if (message.getString().startsWith("You have stopped walking")) {
            isWalking = false;
        }
    }
}

/*
 * Keeps the name of the chat channel the player is talking in, in one lazily created shared
 * instance, and maps each known channel name to a text colour.
 */
package com.fenrirex.lotcmagicbox.chat;

public class FocusedRPChannel {
    static FocusedRPChannel focusedRPChannel;
    /**
     * Shows "?" until a channel change has been recorded.
     */
    private String currentFocusedRPChannel = "?";
    /**
     * -1 is the colour for "?" and for any unrecognised channel name.
     */
    private int currentFocusedRPChannelColor = -1;

    private FocusedRPChannel() {}

    public static FocusedRPChannel getInstance() {
        if (focusedRPChannel == null) {
            focusedRPChannel = new FocusedRPChannel();
        }
        return focusedRPChannel;
    }

    public void setCurrentFocusedRPChannel(String value) {
        currentFocusedRPChannel = value;

        // Names must match exactly, including the range in brackets: "Shout (48)" gives 0xFF5555,
        // while "Shout" falls to the default of -1.
        switch (value) {
            case "Roleplay (20)" -> currentFocusedRPChannelColor = 0xAA00;
            case "Undertone (8)" -> currentFocusedRPChannelColor = 0x55FFFF;
            case "Whisper (2)" -> currentFocusedRPChannelColor = 0x5555FF;
            case "Shout (48)" -> currentFocusedRPChannelColor = 0xFF5555;
            case "LOOC (20)", "QOOC (8)", "WOOC (2)", "Global Out Of Character" -> currentFocusedRPChannelColor = 0xAAAAAA;
            default -> currentFocusedRPChannelColor = -1;
        }
    }

    public String getCurrentFocusedRPChannel() {
        return currentFocusedRPChannel;
    }

    public int getCurrentFocusedRPChannelColor() {
        return currentFocusedRPChannelColor;
    }
}

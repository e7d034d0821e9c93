/*
 * Tests the mod end to end by starting the stub host as a separate process, writing lines to its
 * standard input and comparing the printed sends or HUD labels, filtered by prefix. The host
 * renders once per input line, so drawn output repeats once for each line. The last test instead
 * uses the channel singleton inside this JVM.
 */
package com.fenrirex.lotcmagicbox;

import static java.util.stream.Collectors.joining;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenrirex.lotcmagicbox.chat.FocusedRPChannel;
import java.util.Map;
import org.junit.jupiter.api.Test;

class MagicBoxTest {
    /**
     * The label drawn on every render while no channel is focused, so it opens each line's drawn
     * output.
     */
    private static final String UNFOCUSED = "drawn: Focused Chat: ? at 5,5 colour ffffffff\n";

    /** Runs the host in its own JVM on the lines; returns what it printed, less the lines not starting with prefix. */
    private static String run(String prefix, String... lines) throws Exception {
        Process host = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), "net.minecraft.client.main.Main").redirectErrorStream(true).start();
        host.getOutputStream().write(String.join("\n", lines).getBytes());
        host.getOutputStream().close();
        // All output is read before waitFor so the host cannot block on a full pipe, and the exit
        // check shows the whole log on failure.
        String output = new String(host.getInputStream().readAllBytes());
        assertEquals(0, host.waitFor(), output);
        // An empty prefix keeps every line, as the greeting test relies on.
        return output.lines().filter(line -> line.startsWith(prefix)).map(line -> line + "\n").collect(joining());
    }

    @Test
    void loadingLogsTheGreeting() throws Exception {
        assertTrue(run("").contains("Loaded LotC magic box, happy roleplaying!"));
    }

    @Test
    void unboundFlySendsNothingUntilBound() throws Exception {
        // Key 70 first sends nothing, and once bind gives Fly that code the same press sends /fly,
        // giving two sends for four lines.
        assertEquals("sent: /sneak\nsent: /fly\n", run("sent:", "key 268", "key 70", "bind Fly 70", "key 70"));
    }

    @Test
    void channelChangeIsDrawnInItsColour() throws Exception {
        assertEquals(UNFOCUSED + "drawn: Focused Chat: Shout (48) at 5,5 colour ff5555\n",
                run("drawn:", "hello", "You are now talking in: Shout (48)"));
    }

    @Test
    void sneakAndWalkMessagesSetAndClearTheirLabels() throws Exception {
        String sneaking = "drawn: You are sneaking. at 5,15 colour 54fbfb\n", walking = "drawn: You are walking. at 5,25 colour 54fbfb\n";
        // In order: sneaking adds a label at y 15, walking adds one at y 25, stopping sneaking
        // leaves walking still at y 25, and stopping walking leaves only the unfocused label.
        assertEquals(UNFOCUSED + sneaking + UNFOCUSED + sneaking + walking + UNFOCUSED + walking + UNFOCUSED,
                run("drawn:", "You are now sneaking.", "You are now walking!", "You are no longer sneaking.", "You have stopped walking"));
    }

    @Test
    void channelColoursFollowTheirGroupsAndUnknownNamesGetNone() {
        FocusedRPChannel channel = FocusedRPChannel.getInstance();
        Map.of("Roleplay (20)", 0xAA00, "Undertone (8)", 0x55FFFF, "Whisper (2)", 0x5555FF, "Shout (48)", 0xFF5555, "LOOC (20)", 0xAAAAAA)
                .forEach((name, colour) -> {
                    channel.setCurrentFocusedRPChannel(name);
                    assertEquals(colour, channel.getCurrentFocusedRPChannelColor(), name);
                });
        // A name without the bracketed number is stored as given but fits no group, so the colour
        // is -1.
        channel.setCurrentFocusedRPChannel("Roleplay");
        assertEquals("Roleplay", channel.getCurrentFocusedRPChannel());
        assertEquals(-1, channel.getCurrentFocusedRPChannelColor());
    }
}

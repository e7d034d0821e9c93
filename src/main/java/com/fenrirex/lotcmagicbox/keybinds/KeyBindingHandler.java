/*
 * Registers five client key bindings under one category and turns their presses into slash
 * commands. The bindings are created once in onInitializeClient and captured by a listener that
 * runs at the end of every client tick. On each tick the listener polls every binding and sends
 * that binding's command through the client's player. Sneak, walk and horse walk get default keys,
 * while fly and vanish start unbound.
 */
package com.fenrirex.lotcmagicbox.keybinds;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;

public class KeyBindingHandler implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Add keybinding handlers; 268 = Home, 269 = End, 267 = Page Down, -1 = unbound
        class_304 sneakKeyBinding = KeyBindingHelper.registerKeyBinding(new class_304("Sneak", class_3675.class_307.field_1668, 268, "LotC Magic Box"));
        class_304 walkKeyBinding = KeyBindingHelper.registerKeyBinding(new class_304("Walk", class_3675.class_307.field_1668, 269, "LotC Magic Box"));
        class_304 horsewalkKeyBinding = KeyBindingHelper.registerKeyBinding(new class_304("Horse Walk", class_3675.class_307.field_1668, 267, "LotC Magic Box"));
        class_304 flyKeyBinding = KeyBindingHelper.registerKeyBinding(new class_304("Fly", class_3675.class_307.field_1668, -1, "LotC Magic Box"));
        class_304 vanishKeyBinding = KeyBindingHelper.registerKeyBinding(new class_304("Vanish", class_3675.class_307.field_1668, -1, "LotC Magic Box"));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The while loop repeats as long as the binding reports another press, so two presses
            // within one tick send "/sneak" twice.
            while (sneakKeyBinding.method_1436()) {
                client.field_1724.method_3142("/sneak");
            }

            while (walkKeyBinding.method_1436()) {
                client.field_1724.method_3142("/walk");
            }

            while (horsewalkKeyBinding.method_1436()) {
                // This is the only command here that takes an argument after a space.
                client.field_1724.method_3142("/horse walk");
            }

            // Fly and vanish send nothing until the player assigns them a key, because they are
            // registered with -1.
            while (flyKeyBinding.method_1436()) {
                client.field_1724.method_3142("/fly");
            }

            while (vanishKeyBinding.method_1436()) {
                client.field_1724.method_3142("/vanish");
            }

        });
    }
}

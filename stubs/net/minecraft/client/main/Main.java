// Stand-in for Minecraft started with Fabric Loader, and the start: it loads the mods that
// fabric.mod.json names, then plays standard input, a line each, as the game's events.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class Main {
    private static final List<Object> MIXINS = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        JsonObject mod = read("fabric.mod.json");
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        // Fabric Loader treats main and client entrypoints as optional, but here a mod file
        // lacking either array throws a NullPointerException, and entries are read only as plain
        // class names.
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(name.getAsString())).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(name.getAsString())).onInitializeClient();
        }
        for (JsonElement file : mod.getAsJsonArray("mixins")) {
            JsonObject config = read(file.getAsString());
            for (JsonElement name : config.getAsJsonArray("client")) {
                // Each mixin class is built here as an ordinary object and its handlers are called
                // later by reflection, whereas real Mixin merges the class into its target and
                // does not allow it to be instantiated.
                MIXINS.add(create(config.get("package").getAsString() + "." + name.getAsString()));
            }
        }
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            boolean key = line.matches("key -?\\d+"), bind = line.matches("bind .+ -?\\d+");
            int code = key || bind ? Integer.parseInt(line.substring(line.lastIndexOf(' ') + 1)) : 0;
            for (class_304 binding : KeyBindingHelper.BINDINGS) {
                if (key && binding.code == code) {
                    binding.presses++;
                } else if (bind && binding.name.equals(line.substring(5, line.lastIndexOf(' ')))) {
                    binding.code = code;
                }
            }
            if (!key && !bind) {
                String message = line;
                returned("addChatMessage", null, (class_2561) () -> message, UUID.randomUUID());
            }
            ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.accept(class_310.method_1551()));
            returned("render", new class_4587(), 0F);
        }
    }

    /** What the woven code does at the return of the HUD's method: calls each @Inject handler naming it. */
    private static void returned(String method, Object... args) throws ReflectiveOperationException {
        for (Object mixin : MIXINS) {
            for (Method handler : mixin.getClass().getMethods()) {
                Inject inject = handler.getAnnotation(Inject.class);
                if (inject != null && Arrays.asList(inject.method()).contains(method)) {
                    Object[] withInfo = Arrays.copyOf(args, args.length + 1);
                    withInfo[args.length] = new CallbackInfo(method, inject.cancellable());
                    handler.invoke(mixin, withInfo);
                }
            }
        }
    }

    private static JsonObject read(String resource) {
        return JsonParser.parseReader(new InputStreamReader(Main.class.getClassLoader().getResourceAsStream(resource))).getAsJsonObject();
    }

    private static Object create(String name) throws ReflectiveOperationException {
        return Class.forName(name).getConstructor().newInstance();
    }
}

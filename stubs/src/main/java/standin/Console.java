// Stand-in for the game's server console (the host's part): reads one line at a time and prints what comes back.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1750;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

public class Console {
    private final Map<String, class_3222> players = new LinkedHashMap<>();
    private final Map<class_3222, List<String>> lastDrawn = new HashMap<>();
    private MinecraftServer server;

    public Console() {
        Loader.start();
        server = new MinecraftServer(Map.of());
        server.start();
    }

    public static void print(String line) {
        System.out.println(line);
    }

    public static void main(String[] args) throws IOException {
        Console console = new Console();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
            console.run(line);
        }
    }

    /** Runs one line; a line that fails prints its error and the console goes on. */
    public void run(String line) {
        String[] words = line.trim().split(" +");
        if (words[0].isEmpty() || words[0].startsWith("#")) {
            return;
        }
        print("> " + line.trim());
        class_3222 actor = null;
        try {
            actor = runWords(words, line.trim());
        } catch (RuntimeException e) {
            print("error: " + e);
        }
        // Open screens tick once for each console line here, while Minecraft's client ticks them
        // on each client tick.
        for (class_3222 player : server.method_3760().method_14571()) {
            if (player.client().field_1755 != null) {
                class_310.setCurrent(player.client());
                player.client().field_1755.method_25393();
            }
        }
        lastDrawn.keySet().removeIf(player -> player.client().field_1755 == null);
        if (actor != null && actor.client().field_1755 != null) {
            printScreen(actor, actor.client().field_1755);
        }
    }

    private class_3222 runWords(String[] w, String line) {
        class_3218 world = server.method_30002();
        switch (w[0]) {
            case "op" -> player(w[1]).setPermissionLevel(Integer.parseInt(w[2]));
            case "tag" -> player(w[1]).method_5752().add(w[2]);
            case "money" -> {
                if (w.length > 2) {
                    player(w[1]).cobbleDollars$setCobbleDollars(new BigInteger(w[2]));
                }
                print("[" + w[1] + "] money: " + player(w[1]).cobbleDollars$getCobbleDollars());
            }
            case "leave" -> {
                class_3222 player = player(w[1]);
                player.method_7346();
                server.method_3760().method_14571().remove(player);
                print("[" + w[1] + "] left");
            }
            case "setblock" -> {
                class_2338 pos = pos(w, 1);
                class_2680 state = parseState(w[4]);
                world.method_8652(pos, state, 3);
                print("set " + pos + " to " + state);
            }
            case "block" -> {
                class_2338 pos = pos(w, 1);
                class_2586 blockEntity = world.method_8321(pos);
                print(pos + ": " + world.method_8320(pos) + (blockEntity == null ? "" : " " + blockEntity.method_38244(server.lookup())));
            }
            case "tab" -> printTab(class_2960.method_60654(w[1]));
            case "tick" -> {
                int ticks = w.length > 1 ? Integer.parseInt(w[1]) : 1;
                for (int i = 0; i < ticks; i++) {
                    server.tick();
                }
            }
            case "restart" -> restart();
            case "datagen" -> Loader.runDatagen();
            default -> {
                if (w[0].startsWith("/")) {
                    server.method_3734().execute(new class_2168("Server", world, 4), line.substring(1));
                    return null;
                }
                class_3222 player = player(w[0]);
                class_310.setCurrent(player.client());
                playerLine(player, w, line);
                return player;
            }
        }
        return null;
    }

    private void playerLine(class_3222 p, String[] w, String line) {
        class_3218 world = server.method_30002();
        String name = p.method_5477().getString();
        class_437 screen = p.client().field_1755;
        if (w[1].startsWith("/")) {
            server.method_3734().execute(new class_2168(name, world, p.permissionLevel()), line.substring(line.indexOf('/') + 1));
            return;
        }
        switch (w[1]) {
            case "hold" -> {
                class_1792 item = class_7923.field_41178.method_10223(class_2960.method_60654(w[2]));
                if (item == null) {
                    throw new IllegalArgumentException("Unknown item " + w[2]);
                }
                class_1799 stack = new class_1799(item, w.length > 3 ? Integer.parseInt(w[3]) : 1);
                p.method_31548().field_7547.set(p.method_31548().field_7545, stack);
                print("[" + name + "] holds " + stack);
            }
            case "inv" -> {
                for (int i = 0; i < p.method_31548().field_7547.size(); i++) {
                    if (!p.method_31548().field_7547.get(i).method_7960()) {
                        print("[" + name + "] slot " + i + ": " + p.method_31548().field_7547.get(i));
                    }
                }
            }
            case "use" -> {
                class_2338 pos = pos(w, 2);
                p.setFacing(class_2350.nearestHorizontal(pos.method_10263() + 0.5 - p.method_23317(), pos.method_10260() + 0.5 - p.method_23321()));
                class_3965 hit = new class_3965(class_2350.field_11036, pos);
                class_1269 result = UseBlockCallback.EVENT.invoker().interact(p, world, class_1268.field_5808, hit);
                if (result == class_1269.field_5811) {
                    // Only the block's plain use runs here; Minecraft's handling also tries the
                    // block's use with the held item first and skips the block for a sneaking
                    // player holding items.
                    result = world.method_8320(pos).onUse(world, p, hit);
                }
                class_1799 stack = p.method_6047();
                if (result == class_1269.field_5811 && !stack.method_7960()) {
                    result = stack.method_7909().useOnBlock(new class_1750(p, class_1268.field_5808, stack, hit));
                }
                print("[" + name + "] use " + pos + ": " + result);
            }
            case "break" -> {
                class_2338 pos = pos(w, 2);
                class_2680 state = world.method_8320(pos);
                // A refused break fires no Fabric CANCELED event here, as the real game does.
                if (!PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(world, p, pos, state, world.method_8321(pos))) {
                    print("[" + name + "] break " + pos + ": refused");
                    return;
                }
                // No Fabric AFTER event is fired and no drops are spawned, unlike a break handled
                // by Minecraft's server.
                state.method_26204().method_9576(world, pos, state, p);
                world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
                print("[" + name + "] broke " + state + " at " + pos);
            }
            case "hit" -> {
                class_1309 target = w[2].contains(":") ? new class_1309(world, w[2]) {
                } : player(w[2]);
                print("[" + name + "] hits " + w[2]);
                class_1799 stack = p.method_6047();
                if (!stack.method_7960()) {
                    // Only the held item's post-hit runs; no attack damage is dealt to the target
                    // as in Minecraft.
                    stack.method_7909().method_7873(stack, target, p);
                }
            }
            case "give" -> {
                class_3222 other = player(w[2]);
                other.method_31548().field_7547.set(other.method_31548().field_7545, p.method_6047());
                p.method_31548().field_7547.set(p.method_31548().field_7545, class_1799.field_8037);
                print("[" + name + "] gives " + other.method_6047() + " to " + w[2]);
            }
            case "interact" -> {
                class_1297 target = player(w[2]);
                // Only Fabric's callback runs; when it passes, Minecraft goes on to the entity's
                // own interaction, which is skipped here.
                class_1269 result = UseEntityCallback.EVENT.invoker().interact(p, world, class_1268.field_5808, target, new class_3966(target));
                print("[" + name + "] interact " + w[2] + ": " + result);
            }
            case "pos" -> print("[" + name + "] at (" + p.method_23317() + ", " + p.method_23318() + ", " + p.method_23321() + ")");
            case "tp" -> p.method_5859(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
            case "press", "type", "key", "close" -> {
                if (screen == null) {
                    throw new IllegalStateException(name + " has no screen open");
                }
                screenLine(p, screen, w, line);
            }
            default -> throw new IllegalArgumentException("Unknown line: " + line);
        }
    }

    private void screenLine(class_3222 p, class_437 screen, String[] w, String line) {
        switch (w[1]) {
            case "press" -> {
                class_339 widget = screen.widgets().get(Integer.parseInt(w[2]));
                if (!widget.field_22763) {
                    print("#" + w[2] + " is inactive");
                } else if (widget instanceof class_4185 button) {
                    button.method_25306();
                }
            }
            case "type" -> {
                class_339 widget = screen.widgets().get(Integer.parseInt(w[2]));
                screen.widgets().forEach(other -> other.method_25365(other == widget));
                String text = w.length > 3 ? line.substring(line.indexOf(w[3], line.indexOf(" type ") + 6 + w[2].length())) : "";
                if (widget.field_22763 && widget instanceof class_342 field) {
                    field.method_1852(text);
                }
            }
            case "key" -> screen.method_25404(Integer.parseInt(w[2]), 0, 0);
            default -> p.method_7346();
        }
    }

    /** Draws the screen; prints it when it looks other than when last printed. */
    private void printScreen(class_3222 player, class_437 screen) {
        class_332 context = new class_332();
        screen.method_25394(context, 0, 0, 0);
        List<String> lines = new ArrayList<>();
        lines.add("[" + player.method_5477().getString() + "] screen \"" + screen.method_25440().getString() + "\"");
        context.drawn().forEach(text -> lines.add("  | " + text));
        List<class_339> widgets = screen.widgets();
        for (int i = 0; i < widgets.size(); i++) {
            class_339 widget = widgets.get(i);
            String label = widget instanceof class_342 field ? widget.method_25369().getString() + ": \"" + field.method_1882() + "\"" : widget.method_25369().getString();
            lines.add("  #" + i + " " + label + (widget.field_22763 ? "" : " (inactive)"));
        }
        if (!lines.equals(lastDrawn.put(player, lines))) {
            lines.forEach(Console::print);
        }
    }

    private void printTab(class_2960 id) {
        class_1761 group = class_7923.field_44687.method_10223(id);
        if (group == null) {
            throw new IllegalArgumentException("Unknown tab " + id);
        }
        List<class_1799> entries = group.collectEntries();
        ItemGroupEvents.modifyEntriesEvent(class_5321.method_29179(class_7924.field_44688, id)).invoker().modifyEntries(new FabricItemGroupEntries(entries));
        print("tab " + id + ": \"" + group.method_7737().getString() + "\", icon " + group.method_7747().method_7909());
        entries.forEach(stack -> print("  " + stack.method_7909() + " \"" + stack.method_7964().getString() + "\""));
    }

    /** Every saved state and block entity goes to NBT and is read back into a fresh server and world. */
    private void restart() {
        class_3218 old = server.method_30002();
        Map<String, class_2487> states = old.method_17983().method_125();
        List<class_2487> blockEntities = new ArrayList<>();
        old.blockEntities().values().forEach(be -> blockEntities.add(be.method_38242(server.lookup())));
        List<class_3222> online = new ArrayList<>(server.method_3760().method_14571());
        online.forEach(class_3222::method_7346);
        server = new MinecraftServer(states);
        server.start();
        class_3218 world = server.method_30002();
        world.states().putAll(new HashMap<>(old.states()));
        for (class_2487 nbt : blockEntities) {
            class_2338 pos = new class_2338(nbt.method_10550("x"), nbt.method_10550("y"), nbt.method_10550("z"));
            world.method_38001(class_2586.method_11005(pos, world.method_8320(pos), nbt, server.lookup()));
        }
        players.values().forEach(p -> p.setWorld(world));
        server.method_3760().method_14571().addAll(online);
        print("server restarted");
    }

    /** The named player, joining at (0.5, 64, 0.5) the first time; a player who left joins again. */
    private class_3222 player(String name) {
        class_3222 player = players.computeIfAbsent(name, n -> new class_3222(server.method_30002(), n));
        if (!server.method_3760().method_14571().contains(player)) {
            server.method_3760().method_14571().add(player);
            print("[" + name + "] joined");
        }
        return player;
    }

    private static class_2338 pos(String[] w, int from) {
        return new class_2338(Integer.parseInt(w[from]), Integer.parseInt(w[from + 1]), Integer.parseInt(w[from + 2]));
    }

    /** "ns:id[prop=value,...]" */
    private static class_2680 parseState(String text) {
        int bracket = text.indexOf('[');
        class_2960 id = class_2960.method_60654(bracket < 0 ? text : text.substring(0, bracket));
        class_2248 block = class_7923.field_41175.method_10223(id);
        if (block == null) {
            throw new IllegalArgumentException("Unknown block " + id);
        }
        class_2680 state = block.method_9564();
        if (bracket >= 0) {
            for (String pair : text.substring(bracket + 1, text.length() - 1).split(",")) {
                String[] kv = pair.split("=");
                state = with(state, kv[0], kv[1]);
            }
        }
        return state;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static class_2680 with(class_2680 state, String name, String value) {
        for (class_2769 property : state.properties().keySet()) {
            if (property.method_11899().equals(name) && property.parse(value) != null) {
                return state.method_11657(property, (Comparable) property.parse(value));
            }
        }
        throw new IllegalArgumentException("Bad property " + name + "=" + value + " for " + state);
    }
}

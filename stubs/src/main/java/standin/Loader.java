// Stand-in for Fabric Loader: reads fabric.mod.json, checks that the real Mixin wove the mod's mixins, and calls the entrypoints.
package standin;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2591;
import net.minecraft.class_7706;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;
import org.spongepowered.asm.service.MixinService;
import org.spongepowered.asm.util.Annotations;
import standin.mixin.MixinAgent;

public final class Loader {
    private static JsonObject mod;

    private Loader() {
    }

    /** Once per JVM: the game's own content, the mixins, then the main and client entrypoints. */
    public static synchronized void start() {
        if (mod != null) {
            return;
        }
        mod = readJson("fabric.mod.json");
        Console.print("[loader] loading " + mod.get("id").getAsString() + " " + mod.get("version").getAsString());
        // The game's own blocks, items, chest block entity and tabs register before any mod.
        List.of(class_2246.field_10124, class_1802.field_23984, class_2591.field_11914, class_7706.field_41060);
        // Each entry is read as a plain config name; Fabric's fabric.mod.json also allows an
        // object with "config" and "environment" here, which getAsString would reject with an
        // exception.
        mod.getAsJsonArray("mixins").forEach(config -> checkMixins(config.getAsString()));
        MixinAgent.checkApplied();
        for (Object entrypoint : entrypoints("main")) {
            ((ModInitializer) entrypoint).onInitialize();
        }
        // Client entrypoints run on every start here, whereas Fabric Loader runs them only in the
        // client environment.
        for (Object entrypoint : entrypoints("client")) {
            ((ClientModInitializer) entrypoint).onInitializeClient();
        }
    }

    /** Each mixin of the config must have been merged into each of its targets, which are loaded here. */
    private static void checkMixins(String configName) {
        JsonObject config = readJson(configName);
        for (JsonElement name : config.getAsJsonArray("mixins")) {
            String mixin = config.get("package").getAsString() + "." + name.getAsString();
            try {
                ClassNode node = MixinService.getService().getBytecodeProvider().getClassNode(mixin);
                List<Type> targets = Annotations.getValue(Annotations.getInvisible(node, Mixin.class), "value");
                for (Type target : targets) {
                    boolean merged = Arrays.stream(Class.forName(target.getClassName()).getDeclaredMethods())
                            .anyMatch(m -> m.isAnnotationPresent(MixinMerged.class) && m.getAnnotation(MixinMerged.class).mixin().equals(mixin));
                    if (!merged) {
                        throw new IllegalStateException("Mixin " + mixin + " was not applied to " + target.getClassName());
                    }
                    Console.print("[loader] mixin " + mixin + " applied to " + target.getClassName());
                }
            } catch (ClassNotFoundException | java.io.IOException e) {
                throw new IllegalStateException("Cannot check mixin " + mixin, e);
            }
        }
    }

    private static JsonObject readJson(String resource) {
        return new JsonParser().parse(new InputStreamReader(Loader.class.getClassLoader().getResourceAsStream(resource), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public static void runDatagen() {
        for (Object entrypoint : entrypoints("fabric-datagen")) {
            ((DataGeneratorEntrypoint) entrypoint).onInitializeDataGenerator(new FabricDataGenerator());
        }
    }

    private static List<Object> entrypoints(String name) {
        List<Object> instances = new ArrayList<>();
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        if (entrypoints.has(name)) {
            for (JsonElement className : entrypoints.getAsJsonArray(name)) {
                Console.print("[loader] " + name + " entrypoint " + className.getAsString());
                try {
                    // Only plain class names work here; Fabric also accepts entries written as
                    // objects with an adapter and a value, or as method and field references.
                    instances.add(Class.forName(className.getAsString()).getConstructor().newInstance());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create entrypoint " + className, e);
                }
            }
        }
        return instances;
    }
}

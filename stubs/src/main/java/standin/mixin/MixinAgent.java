// Stand-in for the mod loader's Mixin start: a java agent that weaves selneren.mixins.json into classes as they load.
package standin.mixin;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

/**
 * Boots Mixin with selneren.mixins.json when the JVM starts with this agent, then weaves each
 * class loaded afterwards that lies outside the skipped packages. A class whose weaving throws
 * loads unwoven and its deepest cause is recorded, so checkApplied fails on it, and also when the
 * JVM started without the agent.
 */
public final class MixinAgent {
    private static final Pattern SKIPPED = Pattern.compile("(java|javax|jdk|sun|com/sun|org/spongepowered|org/objectweb"
            + "|org/junit|org/opentest4j|org/apiguardian|org/apache/maven|org/slf4j|com/google|standin)/.*");
    private static final List<String> FAILURES = new CopyOnWriteArrayList<>();
    private static volatile boolean loaded;

    private MixinAgent() {
    }

    public static void premain(String args, Instrumentation instrumentation) {
        MixinBootstrap.init();
        Mixins.addConfigurations("selneren.mixins.json");
        StandinMixinService service = (StandinMixinService) MixinService.getService();
        service.gotoPhase(Phase.INIT);
        service.gotoPhase(Phase.DEFAULT);
        IMixinTransformer transformer = service.createTransformer();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> old, ProtectionDomain domain, byte[] bytes) {
                if (name == null || SKIPPED.matcher(name).matches()) {
                    return null;
                }
                String dotted = name.replace('/', '.');
                try {
                    return transformer.transformClassBytes(dotted, dotted, bytes);
                } catch (Throwable t) {
                    Throwable cause = t;
                    while (cause.getCause() != null) {
                        cause = cause.getCause();
                    }
                    FAILURES.add(dotted + ": " + cause);
                    System.err.println("[mixin] " + dotted + " loads unwoven: " + cause);
                    return null;
                }
            }
        });
        loaded = true;
    }

    /** The classes that failed to be woven, each with its error. */
    public static List<String> failures() {
        return List.copyOf(FAILURES);
    }

    /** Throws IllegalStateException if the agent is not loaded or any class failed to be woven. */
    public static void checkApplied() {
        if (!loaded) {
            throw new IllegalStateException("Mixin agent not loaded: start java with -javaagent:target/selneren-1.0.0-agent.jar");
        }
        if (!FAILURES.isEmpty()) {
            throw new IllegalStateException("Mixins failed: " + FAILURES);
        }
    }
}

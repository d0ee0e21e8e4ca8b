/*
 * Starts the console in its own JVM with the mod's agent jar and feeds it the datagen and quit
 * commands on standard input. It then checks the exit status, checks that the loader's startup
 * lines are present, and checks that the datagen entrypoint line comes last.
 */
package selneren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void startsLikeStubsRunAndRunsDatagen() throws Exception {
        // Paths are relative to the working directory, so the agent jar and target/lib must
        // already be built there. Standard error is thrown away, so only standard output is
        // checked.
        Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-javaagent:target/selneren-1.0.0-agent.jar", "-cp", "target/classes:target/lib/*", "standin.Console")
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        // Try-with-resources closes the child's input right after the two commands, so the child
        // sees end of input after quit.
        try (OutputStream in = process.getOutputStream()) {
            in.write("datagen\nquit\n".getBytes(StandardCharsets.UTF_8));
        }
        // All output is read before waitFor, so a full output pipe cannot stall the child while
        // the test waits.
        List<String> out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8).lines().toList();
        assertEquals(0, process.waitFor());
        for (String line : List.of(
                "[loader] main entrypoint selneren.Selneren",
                "[loader] client entrypoint selneren.SelnerenClient",
                "[loader] mixin selneren.mixin.ChestBlockEntityMixin applied to net.minecraft.class_2595",
                "[loader] mixin selneren.mixin.ChestBlockMixin applied to net.minecraft.class_2281",
                "[loader] mixin selneren.mixin.ExampleMixin applied to net.minecraft.server.MinecraftServer",
                "INFO selneren - Registering mod items for selneren",
                "INFO selneren - Registering mod commands for selneren",
                "INFO selneren - Registering mod blocks for selneren")) {
            assertTrue(out.contains(line), line + " missing in " + out);
        }
        // The datagen entrypoint must be the very last line printed, after every startup line.
        assertEquals("[loader] fabric-datagen entrypoint selneren.SelnerenDataGenerator", out.get(out.size() - 1));
    }
}

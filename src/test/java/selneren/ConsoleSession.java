/*
 * Wraps one Console, kept for the session's whole life, so the state left by one run call carries
 * into the next.
 */
package selneren;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import standin.Console;

/**
 * Runs console lines, as stubs/run reads them, against a fresh server and returns what they print.
 */
public final class ConsoleSession {
    private final Console console;

    public ConsoleSession() {
        console = new Console();
    }

    /**
     * Points System.out at a UTF-8 buffer while the lines run, and restores it in finally even
     * when a line throws. Only this call's output is returned, split into lines, and a call that
     * prints nothing gives an empty list.
     */
    public List<String> run(String... lines) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream saved = System.out;
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            for (String line : lines) {
                console.run(line);
            }
        } finally {
            System.setOut(saved);
        }
        return out.toString(StandardCharsets.UTF_8).lines().toList();
    }
}

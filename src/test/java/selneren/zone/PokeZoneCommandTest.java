/*
 * Drives /pokezone through a ConsoleSession and checks the chat lines it prints for adding,
 * listing, removing and each refusal.
 */
package selneren.zone;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;
import selneren.ConsoleSession;

class PokeZoneCommandTest {
    /**
     * Checks only that each expected line appears somewhere in the output, not their order or how
     * often.
     */
    private static void expect(List<String> out, String... lines) {
        for (String line : lines) {
            assertTrue(out.contains(line), line + " missing in " + out);
        }
    }

    @Test
    void addAndList() {
        // Corners may come in any order: 5 70 5 1 60 -3 lists as min=(1, 60, -3), max=(5, 70, 5);
        // a word after the name becomes the tag.
        expect(new ConsoleSession().run("op alice 2", "alice /pokezone add 5 70 5 1 60 -3 Spawn",
                        "alice /pokezone add 0 0 0 1 1 1 arena xeno", "alice /pokezone list"),
                "[alice] Zone \"Spawn\" created successfully without any tag.",
                "[alice] Zone \"arena\" created successfully. Required tag: \"xeno\".",
                "[alice] Registered zones: 2",
                "[alice] - Spawn | min=(1, 60, -3) | max=(5, 70, 5) | tag=none",
                "[alice] - arena | min=(0, 0, 0) | max=(1, 1, 1) | tag=xeno");
    }

    @Test
    void remove() {
        // Removal ignores case, SPAWN removing Spawn, and the message repeats the name as typed.
        List<String> out = new ConsoleSession().run("/pokezone add 0 0 0 1 1 1 Spawn", "/pokezone remove SPAWN", "/pokezone list");
        expect(out, "[Server] Zone \"SPAWN\" supprimee avec succes.",
                "[Server] error: No zones are currently registered in this world.");
    }

    @Test
    void refusals() {
        // spawn clashes with Spawn although the case differs; bob, who got no op line, sees the
        // dispatcher's unknown-command error.
        expect(new ConsoleSession().run("/pokezone list", "/pokezone add 0 0 0 1 1 1 Spawn",
                        "/pokezone add 2 2 2 3 3 3 spawn", "/pokezone remove nope", "bob /pokezone list"),
                "[Server] error: No zones are currently registered in this world.",
                "[Server] error: Zone \"spawn\" already exists.",
                "[Server] error: Aucune zone nommee \"nope\" n'a ete trouvee.",
                "[bob] error: Unknown or incomplete command");
    }
}

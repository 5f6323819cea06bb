/*
 * Tests PainterFacade by running its main method with a demo name and checking the printed text,
 * and expects its constructor to throw HeadlessException when no display exists. Each demo test
 * goes through runMain, which sends System.out into a UTF-8 buffer for one call and then restores
 * it, so the tests share no output state.
 */
package alririo.berlin.lernhilfe2019ws.graphics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.HeadlessException;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class PainterFacadeTest {

    @Test
    void painterStopsAtExpiryCheck() {
        // headless, the expiry check's info frame cannot be made
        assertThrows(HeadlessException.class, () -> new PainterFacade("Test"));
    }

    @Test
    void asciiDemoPrintsTable() {
        String out = runMain("ascii");
        assertTrue(out.startsWith(">>  ASCII-Tabelle"), out);
        assertTrue(out.contains("00040   @   A   B   C   D   E   F   G   H   I   J   K   L   M   N   O"), out);
    }

    @Test
    void travelersDemoFindsHuber() {
        // strip drops the line separator that println leaves at the end.
        assertEquals("Reiseteilnehmer Huber ist in der Reisegruppe: true", runMain("travelers").strip());
    }

    @Test
    void exceptionsDemoPrintsCatchOrder() {
        // Line separators are turned into \n so the expected sequence matches on any platform.
        assertEquals(String.join("\n", "R ex:A", "S ----", "V ex:B", "R ex:A", "S ----", "W ex:C", "U ex:C", "S ----"),
                runMain("exceptions").strip().replace(System.lineSeparator(), "\n"));
    }

    private static String runMain(String demo) {
        PrintStream original = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Autoflush and UTF-8 on both writing and reading keep the captured bytes complete and
        // decoded the same way.
        System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
        try {
            PainterFacade.main(new String[] {demo});
        } finally {
            // Restoring in finally keeps later output on the real console even when main throws.
            System.setOut(original);
        }
        return buffer.toString(StandardCharsets.UTF_8);
    }
}

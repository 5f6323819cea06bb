package alririo.berlin.lernhilfe2019ws.graphics;

import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.HeadlessException;

import org.junit.jupiter.api.Test;

class PainterFacadeTest {

    @Test
    void painterStopsAtExpiryCheck() {
        // headless, the expiry check's info frame cannot be made
        assertThrows(HeadlessException.class, () -> new PainterFacade("Test"));
    }
}

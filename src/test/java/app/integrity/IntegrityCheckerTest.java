/*
 * Checks that IntegrityChecker.detectIntegrity is true only when the model set for
 * MTML_INTEGRITY_DETECT returns "address" as its first label.
 */
package app.integrity;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;
import r2.c_2;

public class IntegrityCheckerTest {

    @After
    public void reset() {
        // Removes the model and resets b3.a_2 after each test, so later tests start with neither.
        c_2.setModel(c_2.a_2.MTML_INTEGRITY_DETECT, null);
        b3.a_2.reset();
    }

    @Test
    public void detectIntegrityFollowsTheModelLabel() {
        IntegrityChecker checker = IntegrityChecker.instance;
        // With no model set, detection is false.
        assertFalse(checker.detectIntegrity("my address is 1 Main St"));
        c_2.setModel(c_2.a_2.MTML_INTEGRITY_DETECT, (dense, texts) -> {
            // The model receives 30 values in the first row of dense.
            assertEquals(30, dense[0].length);
            return new String[] {texts[0].contains("address") ? "address" : texts[0].isEmpty() ? null : "none"};
        });
        assertTrue(checker.detectIntegrity("my address is 1 Main St"));
        assertFalse(checker.detectIntegrity("hello"));
        // Empty text makes this model return a null label, which reads as false, as does a null
        // result array.
        assertFalse(checker.detectIntegrity(""));
        c_2.setModel(c_2.a_2.MTML_INTEGRITY_DETECT, (dense, texts) -> null);
        assertFalse(checker.detectIntegrity("my address"));
        c_2.setModel(c_2.a_2.MTML_INTEGRITY_DETECT, (dense, texts) -> new String[] {"address"});
        // Once b3.a_2.a has been given an exception with the checker, detection is false even
        // though the model returns "address".
        b3.a_2.a(new RuntimeException(), checker);
        assertFalse(checker.detectIntegrity("my address"));
    }
}

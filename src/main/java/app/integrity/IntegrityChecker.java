/*
 * Runs a text string through the c_2.f prediction call and reports whether the label it returns is
 * anything other than "none". The text goes in with one row of 30 zero floats. A null result, a
 * null first element or any thrown error all end as false, and each throwable is handed to
 * b3.a_2.a.
 */
package app.integrity;

import kotlin.jvm.internal.Intrinsics;

import r2.c_2;

public final class IntegrityChecker {
    public static final IntegrityChecker instance = new IntegrityChecker();

    public static boolean initialized;
    public static boolean sdkEnabled;

    public final boolean detectIntegrity(String text) {
        boolean crashing;
        Throwable error;

        // When this check holds, the method returns false before any prediction. The same call is
        // repeated inside a try so that a throw from it is caught and reported.
        if (b3.a_2.b(this)) {
            return false;
        }
        try {
            crashing = b3.a_2.b(this);
        } catch (Throwable th) {
            error = th;
            b3.a_2.a(error, this);
            return false;
        }
        // Stays "none" when the prediction could not be made
        String detectedResponse = "none";
        if (!crashing) {
            try {
                // The float input is a single row of 30 zeros, wrapped as a one-row 2-D array to
                // match the one-element text array.
                float[] weights = new float[30];
                for (int i = 0; i < 30; i++) {
                    weights[i] = 0.0f;
                }
                String[] sdkResult = c_2.f(c_2.a_2.MTML_INTEGRITY_DETECT, new float[][]{weights}, new String[]{text});
                // A null result and a null first label both fall back to "none", so both yield
                // false.
                if (sdkResult == null) {
                    detectedResponse = "none";
                } else {
                    detectedResponse = sdkResult[0];
                    if (detectedResponse == null)
                        detectedResponse = "none";
                }
            } catch (Throwable th) {
                // If the prediction throws, the error is reported and detectedResponse stays
                // "none", so the method still returns false.
                try {
                    b3.a_2.a(th, this);
                } catch (Throwable th2) {
                    error = th2;
                    b3.a_2.a(error, this);
                    return false;
                }
            }
        }
        try {
            return !Intrinsics.areEqual("none", detectedResponse);
        } catch (Throwable th) {
            error = th;
        }
        b3.a_2.a(error, this);
        return false;
    }
}

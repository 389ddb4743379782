package w2;

import android.content.Context;

/**
 * Stand-in for the social SDK's attribution identifiers: e tells whether ad tracking is limited.
 * There are none unless set.
 */
public final class a_2 {
    private static a_2 current;

    public final boolean e;

    public a_2(boolean e) {
        this.e = e;
    }

    public static synchronized void set(a_2 identifiers) {
        current = identifiers;
    }

    public static synchronized a_2 c(Context context) {
        return current;
    }
}

/*
 * Creates builders seeded with Tracker's default instance; the marker constructor ignores its
 * argument.
 */
package app.settings;

import l6.j2_2;
import l6.w3_2;

public final class TrackerBuilder extends j2_2 implements w3_2 {
    public TrackerBuilder() {
        super(Tracker.getDefaultInstance());
    }

    public TrackerBuilder(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        super(Tracker.getDefaultInstance());
    }
}

/*
 * Creates builders seeded with Detector's default instance; Detector.r passes null for the marker
 * parameter, which is never read.
 */
package app.settings;

import l6.j2_2;
import l6.w3_2;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DetectorBuilder extends j2_2 implements w3_2 {
    public DetectorBuilder() {
        super(Detector.getDefaultInstance());
    }

    public DetectorBuilder(DefaultConstructorMarker marker) {
        super(Detector.getDefaultInstance());
    }
}

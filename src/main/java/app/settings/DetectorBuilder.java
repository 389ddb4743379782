package app.settings;

import l6.j2_2;
import l6.w3_2;

import r6.y4_2;

public final class DetectorBuilder extends j2_2 implements w3_2 {
    public DetectorBuilder() {
        super(Detector.getDefaultInstance());
    }

    public DetectorBuilder(y4_2 marker) {
        super(Detector.getDefaultInstance());
    }
}

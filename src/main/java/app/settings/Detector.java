/*
 * Holds detector settings with fixed defaults, recording in bitField which settings were set
 * explicitly. It keeps a default instance built once at class load, creates DetectorBuilder
 * objects from it, and answers operation codes through r.
 */
package app.settings;

import java.util.Objects;

import l6.g4_2;
import l6.h2_2;
import l6.n5_2;
import l6.o2_2;
import l6.s1_2;
import l6.s2_2;
import l6.w3_2;

public final class Detector extends o2_2 implements w3_2 {
    private static final Detector DEFAULT_INSTANCE;
    private int bitField;
    private int channels;
    private n5_2 extras;
    private ZoneList zoneList;
    private int batchSize;
    private String name;
    private s1_2 mode;
    private int inputSize;
    private float minScore;
    private int stride;
    private float threshold;
    private int maxObjects;
    private s2_2 weights;

    static {
        Detector defaultInstance = new Detector();
        DEFAULT_INSTANCE = defaultInstance;
        m(Detector.class, defaultInstance);
    }

    /**
     * Defaults for every new Detector; extras and zoneList stay null, and weights starts as the
     * same shared h2_2.u value that Zone's lists start from.
     */
    public Detector() {
        this.name = "";
        this.mode = s1_2.s;
        this.maxObjects = 10;
        this.threshold = 0.5f;
        this.minScore = 0.05f;
        this.weights = h2_2.u;
        this.batchSize = 1;
        this.inputSize = 320;
        this.stride = 4;
        this.channels = 2;
    }

    @Override
    public final Object r(int n, Object obj, Object obj2) {
        // Codes are offset by one: 1 returns the byte 1, 4 a new Detector, 5 a builder, 6 the
        // default instance, and 2 or any unlisted code returns null.
        int i = n - 1;
        if (i == 0) {
            return (byte) 1;
        } else if (i == 2) {
            return new g4_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", ""});
        } else if (i == 3) {
            return new Detector();
        } else if (i == 4) {
            return new DetectorBuilder(null);
        } else if (i != 5) {
            return null;
        } else {
            return DEFAULT_INSTANCE;
        }
    }

    public static DetectorBuilder newBuilder() {
        return (DetectorBuilder) DEFAULT_INSTANCE.e();
    }

    public static Detector getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setZoneList(Detector detector, ZoneList zoneList) {
        // There is no null check here, unlike in setMode, so a null list is stored and bit 32 is
        // still set.
        detector.zoneList = zoneList;
        detector.bitField |= 32;
    }

    public static void setMode(Detector detector, s1_2 mode) {
        // The null check runs first, so a null mode leaves both bitField and mode unchanged.
        Objects.requireNonNull(mode);
        detector.bitField |= 2;
        detector.mode = mode;
    }
}

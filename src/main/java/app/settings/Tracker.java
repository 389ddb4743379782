/*
 * Holds tracker settings with fixed defaults and records in bitField which colours were set
 * explicitly. The default instance is built once at class load, builders are derived from it, and
 * r returns that instance, a fresh Tracker or a builder depending on the operation code.
 */
package app.settings;

import java.util.Objects;

import l6.g4_2;
import l6.o2_2;
import l6.s1_2;
import l6.w3_2;

public final class Tracker extends o2_2 implements w3_2 {
    private static final Tracker DEFAULT_INSTANCE;
    private int bitField;
    private s1_2 color;
    private float cutoff;
    private s1_2 fillColor;
    private String label;
    private int level;
    private float maxRatio;
    private float midpoint;
    private float minRatio;
    private String title;

    static {
        Tracker defaultInstance = new Tracker();
        DEFAULT_INSTANCE = defaultInstance;
        m(Tracker.class, defaultInstance);
    }

    public Tracker() {
        this.label = "";
        this.color = s1_2.s;
        this.title = "";
        // fillColor starts as the same s1_2.s value as color, but setColor later replaces only
        // color, so the two can diverge.
        this.fillColor = this.color;
        this.minRatio = 0.25f;
        this.maxRatio = 0.25f;
        this.midpoint = 0.5f;
        this.cutoff = 0.85f;
        this.level = 1;
    }

    @Override
    public final Object r(int n, Object obj, Object obj2) {
        // Code 5 yields a TrackerBuilder and code 6 the default instance, because the code is
        // reduced by one first.
        int i = n - 1;
        if (i == 0) {
            return (byte) 1;
        } else if (i == 2) {
            return new g4_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", ""});
        } else if (i == 3) {
            return new Tracker();
        } else if (i == 4) {
            return new TrackerBuilder(null);
        } else if (i != 5) {
            return null;
        } else {
            return DEFAULT_INSTANCE;
        }
    }

    public static TrackerBuilder newBuilder() {
        return (TrackerBuilder) DEFAULT_INSTANCE.e();
    }

    public static Tracker getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setColor(Tracker tracker, s1_2 color) {
        // A null colour throws before any change; setColor sets bit 2 and setFillColor sets bit 8,
        // so calling both makes bitField 10.
        Objects.requireNonNull(color);
        tracker.bitField |= 2;
        tracker.color = color;
    }

    public static void setFillColor(Tracker tracker, s1_2 color) {
        Objects.requireNonNull(color);
        tracker.bitField |= 8;
        tracker.fillColor = color;
    }
}

/*
 * Holds a zone's count, size, offsets and two float lists, with bitField bits 1 and 2 marking
 * count and size as set. Static helpers change a given Zone directly, and the list helpers may
 * replace the held list before passing it a value.
 */
package app.settings;

import l6.g4_2;
import l6.h2_2;
import l6.i1_2;
import l6.o2_2;
import l6.s2_2;
import l6.w3_2;

public final class Zone extends o2_2 implements w3_2 {
    private static final Zone DEFAULT_INSTANCE;
    private int bitField;
    private int count;
    /**
     * Both lists start as the shared h2_2.u value, the same value Detector's weights starts from.
     */
    private s2_2 heights = h2_2.u;
    private int offsetX;
    private int offsetY;
    private int size;
    private s2_2 widths = h2_2.u;

    static {
        Zone defaultInstance = new Zone();
        DEFAULT_INSTANCE = defaultInstance;
        m(Zone.class, defaultInstance);
    }

    public static void setWidths(Zone zone, float val) {
        s2_2 list = zone.widths;
        // When the list's r flag is false, the list is first replaced by o2_2.i(list), so h always
        // runs on the list the zone now holds and never on the old local reference.
        if (!((i1_2) list).r) {
            zone.widths = o2_2.i(list);
        }
        ((h2_2) zone.widths).h(val);
    }

    public static void setHeights(Zone zone, float val) {
        s2_2 list = zone.heights;
        if (!((i1_2) list).r) {
            // Uses the same replace-then-call order as setWidths, applied to heights.
            zone.heights = o2_2.i(list);
        }
        ((h2_2) zone.heights).h(val);
    }

    @Override
    public final Object r(int operation, Object arg1, Object arg2) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new g4_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ""});
            case 3:
                return new Zone();
            case 4:
                return new ZoneBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ZoneBuilder newBuilder() {
        return (ZoneBuilder) DEFAULT_INSTANCE.e();
    }

    public static Zone getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setSize(Zone zone, int val) {
        zone.bitField |= 2;
        zone.size = val;
    }

    public static void setCount(Zone zone, int val) {
        zone.bitField |= 1;
        zone.count = val;
    }
}

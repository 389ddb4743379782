/*
 * Keeps an ordered collection of Zone objects and a default instance built once at class load;
 * builders are derived from that instance, and r returns it for operation code 6.
 */
package app.settings;

import l6.f4_2;
import l6.g4_2;
import l6.o2_2;
import l6.v2_2;
import l6.w3_2;

public final class ZoneList extends o2_2 implements w3_2 {
    private static final ZoneList DEFAULT_INSTANCE;
    private v2_2 zones = f4_2.u;

    static {
        ZoneList defaultInstance = new ZoneList();
        DEFAULT_INSTANCE = defaultInstance;
        m(ZoneList.class, defaultInstance);
    }

    public static void addZone(ZoneList zoneList, Zone zone) {
        v2_2 zones = zoneList.zones;
        // If c() is false, the collection is first replaced through d, which is passed 10 for an
        // empty collection or twice the size otherwise, so 4 zones pass 8; only then is the zone
        // added.
        if (!zones.c()) {
            int size = zones.size();
            zoneList.zones = zones.d(size == 0 ? 10 : size + size);
        }
        zoneList.zones.add(zone);
    }

    @Override
    public final Object r(int n, Object obj, Object obj2) {
        int i = n - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            return new g4_2(DEFAULT_INSTANCE, "", new Object[]{"", Zone.class});
        }
        if (i == 3) {
            return new ZoneList();
        }
        if (i == 4) {
            return new ZoneListBuilder(null);
        }
        if (i != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }

    public static ZoneListBuilder newBuilder() {
        return (ZoneListBuilder) DEFAULT_INSTANCE.e();
    }

    public static ZoneList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}

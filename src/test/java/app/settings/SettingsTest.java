/*
 * Builds each settings message by hand through its static setters and reads the private fields
 * back by reflection, checking each stored value and the bits left in bitField. The first test
 * checks that each message's builder class is named after the message and shares its default
 * instance.
 */
package app.settings;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.List;

import l6.j2_2;
import l6.o2_2;
import l6.s1_2;
import org.junit.Test;

public class SettingsTest {

    @Test
    public void builderOfEachMessageHoldsItsDefaultInstance() throws Exception {
        for (Class<?> type : new Class<?>[] {Config.class, Detector.class, Tracker.class, Zone.class, ZoneList.class}) {
            Object defaults = type.getMethod("getDefaultInstance").invoke(null);
            j2_2<?, ?> builder = (j2_2<?, ?>) type.getMethod("newBuilder").invoke(null);
            assertEquals(type.getName() + "Builder", builder.getClass().getName());
            assertSame(defaults, builder.defaultInstance);
            assertSame(defaults, o2_2.defaultInstances.get(type));
        }
    }

    @Test
    public void settersFillTheMessageTree() throws Exception {
        Zone zone = new Zone();
        Zone.setWidths(zone, 1f);
        Zone.setWidths(zone, 2f);
        Zone.setHeights(zone, 3f);
        Zone.setSize(zone, 5);
        Zone.setCount(zone, 2);
        // Repeated setWidths calls append, and a fresh message holds an empty list rather than
        // null.
        assertEquals(List.of(1f, 2f), field(zone, "widths"));
        assertEquals(List.of(3f), field(zone, "heights"));
        // After setSize and setCount, bitField is 3, bits 0 and 1.
        assertEquals(List.of(5, 2, 3), List.of(field(zone, "size"), field(zone, "count"), field(zone, "bitField")));
        assertEquals(List.of(), field(new Zone(), "widths"));

        ZoneList zones = new ZoneList();
        Zone second = new Zone();
        ZoneList.addZone(zones, zone);
        ZoneList.addZone(zones, second);
        assertEquals(List.of(zone, second), field(zones, "zones"));
        assertEquals(List.of(), field(ZoneList.getDefaultInstance(), "zones"));

        Detector detector = new Detector();
        s1_2 mode = new s1_2(new byte[] {1});
        Detector.setZoneList(detector, zones);
        Detector.setMode(detector, mode);
        assertSame(zones, field(detector, "zoneList"));
        assertSame(mode, field(detector, "mode"));
        // 34 is 2 + 32: bits 1 and 5 after setting the zone list and the mode.
        assertEquals(34, field(detector, "bitField"));
        assertThrows(NullPointerException.class, () -> Detector.setMode(detector, null));

        Tracker tracker = new Tracker();
        Tracker.setColor(tracker, mode);
        // setColor leaves fillColor at s1_2.s; setFillColor stores the given value there.
        assertSame(s1_2.s, field(tracker, "fillColor"));
        Tracker.setFillColor(tracker, mode);
        assertSame(mode, field(tracker, "fillColor"));
        // 10 is 2 + 8, bits 1 and 3 after the two setters.
        assertEquals(10, field(tracker, "bitField"));

        Config config = new Config();
        Config.setDetector(config, detector);
        Config.setTracker(config, tracker);
        assertSame(detector, field(config, "detector"));
        assertSame(tracker, field(config, "tracker"));
        // Both setters together give 3, bits 0 and 1.
        assertEquals(3, field(config, "bitField"));
    }

    private static Object field(Object message, String name) throws Exception {
        Field field = message.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(message);
    }
}

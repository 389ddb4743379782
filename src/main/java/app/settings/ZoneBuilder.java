/*
 * Creates builders seeded with Zone's default instance; the marker argument is ignored.
 */
package app.settings;

import l6.j2_2;
import l6.w3_2;

public final class ZoneBuilder extends j2_2 implements w3_2 {
    public ZoneBuilder() {
        super(Zone.getDefaultInstance());
    }

    public ZoneBuilder(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        super(Zone.getDefaultInstance());
    }
}

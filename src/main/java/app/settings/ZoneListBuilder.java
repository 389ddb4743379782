/*
 * Creates builders seeded with ZoneList's default instance; the marker argument is never read.
 */
package app.settings;

import l6.j2_2;
import l6.w3_2;

public final class ZoneListBuilder extends j2_2 implements w3_2 {
    public ZoneListBuilder() {
        super(ZoneList.getDefaultInstance());
    }

    public ZoneListBuilder(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        super(ZoneList.getDefaultInstance());
    }
}

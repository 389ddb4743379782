// Stand-in for the advertising-id client of Google Play services (it needs Google's services on a
// device). Plain: it answers what it was given; no id until a caller sets one.
package adid;

import android.content.Context;

public final class AdIdClient {
    // What the device's ad-id service would report.
    public static Info info = new Info(null, false);

    public static Info getInfo(Context context) {
        return info;
    }

    public static final class Info {
        public final String id;
        public final boolean limitTracking;

        public Info(String id, boolean limitTracking) {
            this.id = id;
            this.limitTracking = limitTracking;
        }
    }
}

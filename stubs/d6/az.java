// Stand-in for the mobile ads SDK's native ad image (an ad service; never rebuilt): b is its
// drawable.
package d6;

import android.graphics.drawable.Drawable;

public final class az {
    public final Drawable b;

    public az(Drawable b) {
        this.b = b;
    }
}

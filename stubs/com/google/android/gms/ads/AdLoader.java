// Stand-in for the mobile ads SDK's native ad loader (an ad service; never rebuilt): a turns the
// request into what the loader c takes, b is the context.
package com.google.android.gms.ads;

import a5.r3_2;
import a5.v2_2;
import android.content.Context;

public final class AdLoader {
    public final r3_2 a;
    public final Context b;
    public final v2_2 c;

    public AdLoader(Context b, v2_2 c, r3_2 a) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}

// Stand-in for the mobile ads SDK's load error (an ad service; never rebuilt).
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}

// Stand-in for the mobile ads SDK's ad error (an ad service; never rebuilt): its message.
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    public AdError(int code, String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

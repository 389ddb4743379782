// Stand-in for the mobile ads SDK's ad request and its builder (an ad service; never rebuilt).
// The app asks for nothing beyond the ad unit, so the request holds nothing.
package com.google.android.gms.ads;

public final class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static final class Builder {
    }
}

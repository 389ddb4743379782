// Stand-in for the mobile ads SDK's native ad view (an ad service; never rebuilt): keeps the asset
// views; setNativeAd makes them report clicks to the ad and records the ad's impression.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import nativead.NativeAdWrapper;

public class NativeAdView extends FrameLayout {
    private MediaView mediaView;
    private View iconView;
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private NativeAdWrapper nativeAd;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }

    public View getIconView() {
        return iconView;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public NativeAdWrapper getNativeAd() {
        return nativeAd;
    }

    public void setNativeAd(NativeAdWrapper ad) {
        nativeAd = ad;
        if (ad == null) {
            return;
        }
        for (View view : new View[] {mediaView, iconView, headlineView, bodyView, callToActionView}) {
            if (view != null) {
                view.setOnClickListener(v -> ad.performClick());
            }
        }
        // Counted here as soon as the ad is set, even if the view is never shown, unlike the
        // mobile ads SDK, which records a native impression when the ad view is displayed.
        ad.recordImpression();
    }
}

// Stand-in for the mobile ads SDK's paid-event listener (an ad service; never rebuilt).
package com.google.android.gms.ads;

import adsapi.AdRevenue;

public interface OnPaidEventListener {
    void onPaidEvent(AdRevenue value);
}

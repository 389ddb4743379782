// Stand-in for the mobile ads SDK's paid-event listener (an ad service; never rebuilt).
package t4;

import adsapi.AdRevenue;

public interface l_2 {
    void onPaidEvent(AdRevenue value);
}

// Stand-in for the mobile ads SDK's paid-event value (an ad service; never rebuilt).
package adsapi;

public final class AdRevenue {
    public final int precisionType;
    public final String currencyCode;
    public final long valueMicros;

    public AdRevenue(int precisionType, String currencyCode, long valueMicros) {
        this.precisionType = precisionType;
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }
}

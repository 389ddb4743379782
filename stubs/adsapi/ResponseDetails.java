// Stand-in for the mobile ads SDK's response info (an ad service; never rebuilt).
package adsapi;

import adclient.ResponseInfoBinder;

public final class ResponseDetails {
    public final ResponseInfoBinder binder;

    public ResponseDetails(ResponseInfoBinder binder) {
        this.binder = binder;
    }
}

// Stand-in for the mobile ads SDK's response-info binder (an ad service; never rebuilt).
package adclient;

import android.os.RemoteException;

public final class ResponseInfoBinder {
    private final String responseId;

    public ResponseInfoBinder(String responseId) {
        this.responseId = responseId;
    }

    public String getResponseId() throws RemoteException {
        return responseId;
    }
}

// Stand-in for the mobile ads SDK's native loader builder (an ad service; never rebuilt): K2 sets
// the loaded listener, Z1 the ad listener, b builds the loader.
package a5;

import android.os.RemoteException;
import d6.cz;

public final class e0_2 {
    private final w2_2 settings;

    public e0_2(w2_2 settings) {
        this.settings = settings;
    }

    public void K2(cz listener) throws RemoteException {
        settings.loadedListener = listener;
    }

    public void Z1(k3_2 listener) throws RemoteException {
        settings.adListener = listener;
    }

    public v2_2 b() throws RemoteException {
        return new v2_2(settings);
    }
}

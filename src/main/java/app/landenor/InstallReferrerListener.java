/*
 * Callback for the install-referrer connection. After a successful setup it reads the referrer
 * string and saves it in UserPrefs as referrerContent. When the saved value is non-empty, it
 * passes the full details to HttpUpload.loadInstall. Disconnects are ignored, and any error while
 * reading or storing is swallowed.
 */
package app.landenor;

import android.content.SharedPreferences;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import kotlin.ResultKt;

public final class InstallReferrerListener implements InstallReferrerStateListener {

    /**
     * The client whose connection this listener watches. It is queried only after setup reports
     * OK.
     */
    public final InstallReferrerClient referrerClient;

    public InstallReferrerListener(InstallReferrerClient installReferrerClient) {
        this.referrerClient = installReferrerClient;
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        // Any response other than OK returns without storing anything.
        if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) {
            return;
        }
        InstallReferrerClient installReferrerClient = this.referrerClient;
        try {
            ReferrerDetails details = installReferrerClient.getInstallReferrer();
            UserPrefs userPrefs = UserPrefs.INSTANCE;
            String referrer = details.getInstallReferrer();
            // A null referrer is stored as an empty string, which then skips the upload below.
            if (referrer == null) {
                referrer = "";
            }
            SharedPreferences.Editor editor = UserPrefs.editor;
            editor.putString("referrerContent", referrer);
            editor.commit();
            // Reads the value back through prefs instead of the local variable, so the check sees
            // what commit actually wrote.
            if (userPrefs.getReferrerContent().length() > 0) {
                HttpUpload.INSTANCE.loadInstall(details);
            }
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }
}

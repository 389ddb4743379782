package app.landenor;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {

    public static final BackKeyListener INSTANCE = new BackKeyListener();

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        VpnState vpnState = VpnState.INSTANCE;
        // Keycode 4 is KEYCODE_BACK. Returning true consumes it, so back never dismisses the
        // dialog.
        return i == 4;
    }
}

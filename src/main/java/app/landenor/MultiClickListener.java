/*
 * One click-listener class serving three screens, chosen by the constructor that built it. Kind 0
 * closes a dialog and reports a close event. Kind 1 goes back through ConnectResultActivity's back
 * dispatcher. Kind 2 calls ConnectServerActivity.onBackPressed directly. target holds the matching
 * object, and onClick casts it back according to kind.
 */
package app.landenor;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import com.fast.unlimited.easy.tool.ui.ConnectResultActivity;
import com.fast.unlimited.easy.tool.ui.ConnectServerActivity;

public final class MultiClickListener implements View.OnClickListener {

    /**
     * Set only by the constructors, to 0, 1 or 2. It decides how target is cast, so the two fields
     * must stay in step.
     */
    public final int kind;
    public final Object target;

    public MultiClickListener(AlertDialog alertDialog) {
        this.kind = 0;
        this.target = alertDialog;
    }

    public MultiClickListener(ConnectResultActivity connectResultActivity) {
        this.kind = 1;
        this.target = connectResultActivity;
    }

    public MultiClickListener(ConnectServerActivity connectServerActivity) {
        this.kind = 2;
        this.target = connectServerActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AlertDialog alertDialog = (AlertDialog) this.target;
                alertDialog.dismiss();
                LandeNorLogger landeNorLogger = LandeNorLogger.INSTANCE;
                landeNorLogger.reportEvent("fast_my_qr_closepop", new Bundle());
                return;
            case 1:
                ConnectResultActivity connectResultActivity = (ConnectResultActivity) this.target;
                // Going through the dispatcher lets any registered back callbacks run before the
                // default back handling.
                connectResultActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            // Any kind other than 0 or 1 comes here, and only the third constructor produces one.
            default:
                ConnectServerActivity connectServerActivity = (ConnectServerActivity) this.target;
                connectServerActivity.onBackPressed();
                return;
        }
    }
}

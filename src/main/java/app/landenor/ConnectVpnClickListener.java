/*
 * Click handler for a dialog button. It dismisses the dialog, reports the click event with an
 * empty bundle, then opens ConnectVpnActivity with the isAuto extra set to true.
 */
package app.landenor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fast.unlimited.easy.tool.ui.ConnectVpnActivity;

public final class ConnectVpnClickListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final Activity mContext;

    public ConnectVpnClickListener(AlertDialog alertDialog, Activity activity) {
        this.dialog = alertDialog;
        this.mContext = activity;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog alertDialog = this.dialog;
        Activity activity = this.mContext;
        alertDialog.dismiss();
        LandeNorLogger landeNorLogger = LandeNorLogger.INSTANCE;
        landeNorLogger.reportEvent("fast_my_qr_clickpop", new Bundle());
        // Starts the activity from the stored Activity, not from the clicked view's context.
        activity.startActivity(new Intent(activity, ConnectVpnActivity.class).putExtra("isAuto", true));
    }
}

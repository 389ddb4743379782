package app.landenor;

import android.content.Intent;
import android.view.View;

import app.ui.model.StatusViewModel;

import com.fast.unlimited.easy.tool.ui.ConnectServerActivity;
import com.fast.unlimited.easy.tool.ui.ConnectVpnActivity;

/**
 * One listener class serves the connect screen's three views. The index picks the action: 0 goes
 * back, 1 connects or stops by the current link state, any other value opens the server list.
 */
public final class ConnectClickListener implements View.OnClickListener {

    public final ConnectVpnActivity activity;
    public final int index;

    public ConnectClickListener(ConnectVpnActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                LinkStatus linkStatus = ((StatusViewModel) activity.viewModel.getValue()).linkStatus;
                // The two in-progress states do nothing.
                if (linkStatus == LinkStatus.LINK_SUCCESS) {
                    activity.stopVpn();
                } else if (linkStatus == LinkStatus.LINK_FAILED) {
                    activity.connectVpn();
                }
                return;
            default:
                activity.startActivity(new Intent(activity, ConnectServerActivity.class));
                return;
        }
    }
}

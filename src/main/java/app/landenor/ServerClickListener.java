package app.landenor;

import android.view.View;

import com.fast.unlimited.easy.tool.ui.ConnectServerActivity;

/**
 * Serves one row of the server list; index is that server's place in VpnState.servers.
 */
public final class ServerClickListener implements View.OnClickListener {

    public final ConnectServerActivity activity;
    public final int index;

    public ServerClickListener(ConnectServerActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        // The pick becomes current, and the connect screen shows it when it resumes.
        VpnState.serverIndex = this.index;
        activity.finish();
    }
}

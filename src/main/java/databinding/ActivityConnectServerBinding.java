/*
 * Holds the two views of activity_connect_server that ConnectServerActivity uses, plus the root
 * they were found under.
 */
package databinding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of activity_connect_server: its root and the views the activity looks up.
 */
public final class ActivityConnectServerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView back;
    /**
     * Rows are added here by ConnectServerActivity.initViews, one per server.
     */
    public final LinearLayout layoutServers;

    /**
     * Built only after both lookups succeed; every field is final.
     */
    public ActivityConnectServerBinding(ConstraintLayout rootView, AppCompatImageView back, LinearLayout layoutServers) {
        this.rootView = rootView;
        this.back = back;
        this.layoutServers = layoutServers;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

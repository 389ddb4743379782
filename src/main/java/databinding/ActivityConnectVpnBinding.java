/*
 * Carries the five views of activity_connect_vpn that ConnectVpnActivity wires, with the root it
 * found them under.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of activity_connect_vpn: its root and the views the activity looks up.
 */
public final class ActivityConnectVpnBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView back;
    /**
     * Shows the link state's label and becomes unclickable when that state says so.
     */
    public final AppCompatTextView tvConnect;
    public final AppCompatTextView tvServer;
    /**
     * Receives the view model's speedText.
     */
    public final AppCompatTextView tvTime;
    /**
     * Returned by ConnectVpnActivity.getAdContainer as the native ad's slot.
     */
    public final FrameLayout layoutContent;

    /**
     * Argument order must match the call in ConnectVpnActivity.inflateBinding; three text views
     * share one type, so swapping them still compiles.
     */
    public ActivityConnectVpnBinding(ConstraintLayout rootView, AppCompatImageView back, AppCompatTextView tvConnect, AppCompatTextView tvServer, AppCompatTextView tvTime, FrameLayout layoutContent) {
        this.rootView = rootView;
        this.back = back;
        this.tvConnect = tvConnect;
        this.tvServer = tvServer;
        this.tvTime = tvTime;
        this.layoutContent = layoutContent;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

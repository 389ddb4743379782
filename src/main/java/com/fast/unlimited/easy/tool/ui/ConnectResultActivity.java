/*
 * The screen shown after a connect or stop. inflateBinding binds the layout by hand and fails on a
 * missing view. initViews fills in the link state and the current server. The last three overrides
 * give the ad placement, the container that takes the native ad, and a flag turning ads on for
 * this screen.
 */
package com.fast.unlimited.easy.tool.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.landenor.LandeNorEvent;
import app.landenor.MultiClickListener;
import app.landenor.VpnState;
import app.model.LinkServerBean;
import app.ui.qr.BaseNativeActivity;

import com.fast.unlimited.easy.tool.R;

import databinding.ActivityConnectResultBinding;

/**
 * Connect result: whether the VPN is now connected or stopped, and the current server, with the
 * result placement's native ad in layout_content.
 */
public final class ConnectResultActivity extends BaseNativeActivity<ActivityConnectResultBinding> {

    @Override
    public ActivityConnectResultBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_connect_result, null, false);
        // id always holds the view being looked up, so the failure message names the first missing
        // one; each lookup runs only when the earlier ones were found.
        int id = R.id.back;
        AppCompatImageView back = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.back);
        if (back != null) {
            id = R.id.tv_server;
            AppCompatTextView tvServer = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_server);
            if (tvServer != null) {
                id = R.id.tv_state;
                AppCompatTextView tvState = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_state);
                if (tvState != null) {
                    id = R.id.layout_content;
                    FrameLayout layoutContent = (FrameLayout) ViewBindings.findChildViewById(view, R.id.layout_content);
                    if (layoutContent != null) {
                        return new ActivityConnectResultBinding((ConstraintLayout) view, back, tvServer, tvState, layoutContent);
                    }
                }
            }
        }
        // Reached when any required view is missing; with no tv_state, for example, the message
        // ends in that ID's full resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews() {
        ActivityConnectResultBinding binding = getBinding();
        binding.back.setOnClickListener(new MultiClickListener(this));
        binding.tvState.setText(VpnState.isConnected() ? R.string.vpn_connected : R.string.vpn_stopped);
        // The server is used without a null check, so VpnState must supply one here; its name is
        // both the label and, normalized, the key for the flag icon.
        LinkServerBean server = VpnState.currentServer();
        binding.tvServer.setText(server.linkName);
        // A relative start drawable sits left in left-to-right layouts and right in right-to-left
        // ones; the zeros leave the other sides empty.
        binding.tvServer.setCompoundDrawablesRelativeWithIntrinsicBounds(VpnState.iconForCountry(server.normalizedLinkName()), 0, 0, 0);
    }

    @Override
    public LandeNorEvent getAdPlacement() {
        return LandeNorEvent.FAST_QR_V_RESULT;
    }

    @Override
    public FrameLayout getAdContainer() {
        return getBinding().layoutContent;
    }

    @Override
    public boolean isAdEnabled() {
        return true;
    }
}

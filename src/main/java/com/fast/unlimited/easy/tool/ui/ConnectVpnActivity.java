/*
 * Runs the VPN connect screen on a StatusViewModel obtained lazily through
 * ConnectViewModelStoreProvider and ConnectFactoryProvider. initViews wires the three controls to
 * ConnectClickListener and binds three LiveData fields of the model to the views. It then seeds
 * the link state from VpnState and either blocks the screen with a dialog or, when started with
 * isAuto, connects at once. connectVpn and stopVpn each push a loading state, call
 * ServiceHub.instance, store its result in VpnState.connectionState and push the final state
 * before showResult runs the interstitial.
 */
package com.fast.unlimited.easy.tool.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import app.ads.AdmobShow;
import app.ads.AdsLoader;
import app.landenor.ConnectClickListener;
import app.landenor.FinishActivityClickListener;
import app.landenor.LandeNorEvent;
import app.landenor.LinkStatus;
import app.landenor.VpnState;
import app.model.LinkServerBean;
import app.ui.model.StatusViewModel;
import app.ui.qr.BaseNativeActivity;

import com.fast.unlimited.easy.tool.R;
import com.github.shadowsocks.database.Profile;

import core.ServiceHub;

import databinding.ActivityConnectVpnBinding;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

/**
 * VPN connect screen. The button follows the view model's link state, the timer its speedText and
 * the server row its storageInfo. Listener indexes are back 0, connect 1, server row 2. The VPN home
 * placement's native ad shows in layout_content.
 */
public final class ConnectVpnActivity extends BaseNativeActivity<ActivityConnectVpnBinding> {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Created on the first getValue(); the store provider ties the model to this activity's
     * ViewModelStore, so it outlives configuration changes.
     */
    public final Lazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(StatusViewModel.class),
            new ConnectViewModelStoreProvider(this), new ConnectFactoryProvider(this));

    @Override
    public ActivityConnectVpnBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_connect_vpn, null, false);
        int id = R.id.back;
        AppCompatImageView back = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.back);
        if (back != null) {
            id = R.id.tv_connect;
            AppCompatTextView tvConnect = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_connect);
            if (tvConnect != null) {
                id = R.id.tv_server;
                AppCompatTextView tvServer = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_server);
                if (tvServer != null) {
                    id = R.id.tv_time;
                    AppCompatTextView tvTime = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_time);
                    if (tvTime != null) {
                        id = R.id.layout_content;
                        FrameLayout layoutContent = (FrameLayout) ViewBindings.findChildViewById(view, R.id.layout_content);
                        if (layoutContent != null) {
                            return new ActivityConnectVpnBinding((ConstraintLayout) view, back, tvConnect, tvServer, tvTime, layoutContent);
                        }
                    }
                }
            }
        }
        // Reached only if back, tv_connect, tv_server, tv_time or layout_content is absent; id
        // holds the first one missing, and getResourceName turns it into its full name for the
        // message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews() {
        final ActivityConnectVpnBinding binding = getBinding();
        StatusViewModel model = (StatusViewModel) viewModel.getValue();
        // Loaded here for the way out: AdmobShow does not reload it after its show.
        AdsLoader.INSTANCE.cacheAds(LandeNorEvent.FAST_QR_V_BACK);
        binding.back.setOnClickListener(new ConnectClickListener(this, DEFAULT_INDEX));
        binding.tvConnect.setOnClickListener(new ConnectClickListener(this, 1));
        binding.tvServer.setOnClickListener(new ConnectClickListener(this, 2));
        // Observers follow this activity's lifecycle, so updates reach the views only while it is
        // at least started, and the observers are removed when it is destroyed.
        model.linkState.observe(this, new Observer<LinkStatus>() {
            @Override
            public void onChanged(LinkStatus linkStatus) {
                binding.tvConnect.setText(linkStatus.label);
                binding.tvConnect.setClickable(linkStatus.clickable);
            }
        });
        model.speedText.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String text) {
                binding.tvTime.setText(text);
            }
        });
        model.storageInfo.observe(this, new Observer<LinkServerBean>() {
            @Override
            public void onChanged(LinkServerBean server) {
                binding.tvServer.setText(server.linkName);
                binding.tvServer.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        VpnState.iconForCountry(server.normalizedLinkName()), 0, 0, 0);
            }
        });
        // Seeds the button from VpnState before any auto-connect, so reopening the screen while
        // connected shows LINK_SUCCESS.
        model.onLinkStateChanged(VpnState.isConnected() ? LinkStatus.LINK_SUCCESS : LinkStatus.LINK_FAILED);
        // Where the service is restricted, the dialog's only button closes the screen.
        if (VpnState.restrictedCountries.contains(VpnState.countryCode)) {
            new AlertDialog.Builder(this).setMessage(R.string.vpn_restricted).setCancelable(false)
                    .setPositiveButton(R.string.vpn_ok, new FinishActivityClickListener(this)).show();
        } else if (getIntent().getBooleanExtra("isAuto", false)) {
            // isAuto defaults to false, so a plain launch waits for the connect button; the
            // auto-connect never runs when the restriction dialog is shown.
            connectVpn();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from the server list shows the server picked there.
        ((StatusViewModel) viewModel.getValue()).storageInfo.setValue(VpnState.currentServer());
    }

    @Override
    public LandeNorEvent getAdPlacement() {
        return LandeNorEvent.FAST_QR_V_HOME;
    }

    @Override
    public FrameLayout getAdContainer() {
        return getBinding().layoutContent;
    }

    @Override
    public boolean isAdEnabled() {
        return true;
    }

    /**
     * The back control and the system back show the way-out interstitial, then close the screen.
     */
    @Override
    public void onBackPressed() {
        // finish() runs only from the callback, so the screen stays until the ad closes or
        // AdmobShow skips the show; super.onBackPressed is not called.
        new AdmobShow(this, LandeNorEvent.FAST_QR_V_BACK).show(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                finish();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Shows the interstitial, then opens the result screen while this one is still in front.
     */
    private void showResult() {
        new AdmobShow(this, LandeNorEvent.FAST_QR_V_IN).show(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // The callback can run after the user has left the screen; the result screen is
                // started only while isStopped() is false.
                if (!isStopped()) {
                    startActivity(new Intent(ConnectVpnActivity.this, ConnectResultActivity.class));
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Connects to the current server, then opens the result screen.
     */
    public final void connectVpn() {
        StatusViewModel model = (StatusViewModel) viewModel.getValue();
        // Within this one call the button goes through LINK_S_LOADING and ends at LINK_SUCCESS;
        // connect's return value goes only to VpnState.connectionState.
        model.onLinkStateChanged(LinkStatus.LINK_S_LOADING);
        // The profile is built from the current server's linkHost alone.
        LinkServerBean server = VpnState.currentServer();
        VpnState.connectionState = ServiceHub.instance.connect(new Profile(server.linkHost));
        // The ad uploads read the connected server's host from here.
        VpnState.pendingName = server.linkHost;
        model.onLinkStateChanged(LinkStatus.LINK_SUCCESS);
        // Runs last, so the connection state and host are both stored before the result screen
        // opens.
        showResult();
    }

    /**
     * Stops the connection, then opens the result screen.
     */
    public final void stopVpn() {
        StatusViewModel model = (StatusViewModel) viewModel.getValue();
        // Mirrors connectVpn: LINK_F_LOADING, the stop call, then LINK_FAILED.
        // VpnState.pendingName keeps the host set by the last connect.
        model.onLinkStateChanged(LinkStatus.LINK_F_LOADING);
        VpnState.connectionState = ServiceHub.instance.stop();
        model.onLinkStateChanged(LinkStatus.LINK_FAILED);
        showResult();
    }
}

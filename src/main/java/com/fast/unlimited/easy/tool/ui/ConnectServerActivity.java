/*
 * Builds the server picker. inflateBinding looks up the back button and the row container.
 * initViews then fills the container with one inflated item_server row per entry of
 * VpnState.servers, in list order. Each row gets a ServerClickListener holding this activity and
 * the row's index, and the back button gets a MultiClickListener. The rows reflect the list as it
 * stands when initViews runs.
 */
package com.fast.unlimited.easy.tool.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.landenor.MultiClickListener;
import app.landenor.ServerClickListener;
import app.landenor.VpnState;
import app.model.LinkServerBean;
import app.ui.qr.BaseToolActivity;

import com.fast.unlimited.easy.tool.R;

import databinding.ActivityConnectServerBinding;

/**
 * Server list: one row per server, with its flag and name. Picking a row makes that server
 * current and closes the list.
 */
public final class ConnectServerActivity extends BaseToolActivity<ActivityConnectServerBinding> {

    @Override
    public ActivityConnectServerBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_connect_server, null, false);
        int id = R.id.back;
        AppCompatImageView back = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.back);
        if (back != null) {
            id = R.id.layout_servers;
            LinearLayout layoutServers = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_servers);
            if (layoutServers != null) {
                return new ActivityConnectServerBinding((ConstraintLayout) view, back, layoutServers);
            }
        }
        // Reached when back or layout_servers is absent; id then holds the first missing one, e.g.
        // layout_servers when back was found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews() {
        ActivityConnectServerBinding binding = getBinding();
        binding.back.setOnClickListener(new MultiClickListener(this));
        // A row's listener index is the server's index in VpnState.servers.
        for (int i = 0; i < VpnState.servers.size(); i++) {
            LinkServerBean server = VpnState.servers.get(i);
            // Inflated with the container as parent for its layout params but not attached
            // (false); addView below attaches it.
            AppCompatTextView row = (AppCompatTextView) getLayoutInflater().inflate(R.layout.item_server,
                    binding.layoutServers, false);
            row.setText(server.linkName);
            // The flag is the start drawable, picked by VpnState.iconForCountry from the server's
            // normalized name; the three zeros leave the other sides empty.
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(VpnState.iconForCountry(server.normalizedLinkName()), 0, 0, 0);
            row.setOnClickListener(new ServerClickListener(this, i));
            binding.layoutServers.addView(row);
        }
    }
}

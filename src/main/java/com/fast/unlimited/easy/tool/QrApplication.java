package com.fast.unlimited.easy.tool;

import android.app.Application;

import com.android.installreferrer.api.InstallReferrerClient;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ads.PriorityComparator;
import app.landenor.ActivityCallback;
import app.landenor.AdvertisingIdCoroutine;
import app.landenor.InstallReferrerListener;
import app.landenor.IpConfigFetchCoroutine;
import app.landenor.LandeNorEvent;
import app.landenor.VpnState;
import app.model.AdsBean;
import app.model.LinkServerBean;

import kotlin.io.ByteStreamsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * The application: keeps its instance for getApplication() and the process-wide flags the screens
 * read and set. On create it starts the background lookups and loads the ad placements and the VPN
 * server list from the assets.
 */
public final class QrApplication extends Application {
    private static QrApplication application;

    /**
     * Set while the scanner waits for the picture picker, so the background cleanup skips it.
     */
    public static boolean pickingImage;
    /**
     * The guide flag: the home screen's resume shows the guide while it is set.
     */
    public static boolean showGuide;
    public static boolean crashReportingEnabled;
    /**
     * While set, a native-ad screen reloads its ad on resume.
     */
    public static boolean showAds;
    public static boolean splashStarted;
    public static boolean splashLoading;

    public static QrApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        registerActivityLifecycleCallbacks(new ActivityCallback());
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new IpConfigFetchCoroutine(null));
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new AdvertisingIdCoroutine(null));
        InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(this).build();
        referrerClient.startConnection(new InstallReferrerListener(referrerClient));
        try {
            loadPlacements(new JSONObject(readAsset("placements.json")));
            loadServers(new JSONArray(readAsset("servers.json")));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Broken asset data file", e);
        }
    }

    /**
     * Each event's entries, highest priority first; an event the file does not name keeps none.
     */
    private static void loadPlacements(JSONObject placements) throws JSONException {
        for (LandeNorEvent event : LandeNorEvent.values()) {
            List<AdsBean> ads = new ArrayList<>();
            JSONArray entries = placements.optJSONArray(event.name());
            for (int i = 0; entries != null && i < entries.length(); i++) {
                JSONObject entry = entries.getJSONObject(i);
                ads.add(new AdsBean(entry.getString("landenor_id"), entry.getString("landenor_source"),
                        entry.getString("landenor_type"), entry.getInt("landenor_priority")));
            }
            Collections.sort(ads, new PriorityComparator<>());
            event.ads = ads;
        }
    }

    private static void loadServers(JSONArray list) throws JSONException {
        List<LinkServerBean> servers = new ArrayList<>();
        for (int i = 0; i < list.length(); i++) {
            JSONObject server = list.getJSONObject(i);
            servers.add(new LinkServerBean(server.getString("linkName"), server.getString("linkCity"),
                    server.getInt("linkPort"), server.getString("linkHost"), server.getString("linkPassword"),
                    server.getString("linkMethod")));
        }
        VpnState.servers = servers;
    }

    private String readAsset(String name) throws IOException {
        try (InputStream in = getAssets().open(name)) {
            return new String(ByteStreamsKt.readBytes(in), StandardCharsets.UTF_8);
        }
    }
}

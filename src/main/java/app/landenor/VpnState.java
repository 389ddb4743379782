/*
 * Process-wide static state for the VPN screens: the server list and selected index, a backup
 * list, the current service state, a start time and a few group settings. It also maps country
 * names to flag drawables and checks the stored install referrer for markers. Every field is
 * static and mutable, so all callers share one copy.
 */
package app.landenor;

import app.model.LinkServerBean;

import com.github.shadowsocks.bg.BaseService;

import com.fast.unlimited.easy.tool.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

public final class VpnState {

    public static final VpnState INSTANCE = null;

    /**
     * Index into servers. currentServer resets it to 0 when it is out of range.
     */
    public static int serverIndex;

    public static boolean connectFlag;

    public static List<LinkServerBean> servers = new ArrayList();

    public static List<LinkServerBean> backupServers = new ArrayList();

    /**
     * Starts as Stopped. isConnected is true only for Connected.
     */
    public static BaseService.State connectionState = BaseService.State.Stopped;

    /**
     * Set when the class loads. Until something reassigns it, it marks first use of VpnState, not
     * the start of a connection.
     */
    public static long startTime = System.currentTimeMillis();

    /**
     * Four two-letter region codes, meant to be compared with countryCode, the default locale's
     * region.
     */
    public static final List<String> restrictedCountries = CollectionsKt.listOf(new String[]{"IR", "MO", "CN", "HK"});

    public static final String countryCode = Locale.getDefault().getCountry();

    public static int priority = 2;

    public static int level = 1;

    public static String group = "A";

    public static String pendingName = "";

    /**
     * Needs a non-empty servers list. An index at or past the end is reset to 0: index 5 with 3
     * servers returns servers.get(0). With no servers, get(0) throws.
     */
    public static final LinkServerBean currentServer() {
        if (serverIndex >= servers.size()) {
            serverIndex = 0;
        }
        return servers.get(serverIndex);
    }

    /**
     * Matches lowercase names with no spaces exactly, so "United States" gets the default icon. A
     * null argument throws, because a switch on a String calls hashCode.
     */
    public static final int iconForCountry(String str) {
        switch (str) {
            case "brazil":
                return R.drawable.brazil;
            case "singapore":
                return R.drawable.singapore;
            case "unitedstates":
                return R.drawable.unitedstates;
            case "australia":
                return R.drawable.australia;
            case "canada":
                return R.drawable.canada;
            case "taiwan":
                return R.drawable.taiwan;
            case "netherlands":
                return R.drawable.netherlands;
            case "japan":
                return R.drawable.japan;
            case "unitedarabemirates":
                return R.drawable.unitedarabemirates;
            case "belgium":
                return R.drawable.belgium;
            case "newzealand":
                return R.drawable.newzealand;
            case "ireland":
                return R.drawable.ireland;
            case "unitedkingdom":
                return R.drawable.unitedkingdom;
            case "hongkong":
                return R.drawable.hongkong;
            case "russianfederation":
                return R.drawable.russianfederation;
            case "france":
                return R.drawable.france;
            case "switzerland":
                return R.drawable.switzerland;
            case "germany":
                return R.drawable.germany;
            case "sweden":
                return R.drawable.sweden;
            case "italy":
                return R.drawable.italy;
            case "india":
                return R.drawable.india;
            case "norway":
                return R.drawable.norway;
            case "koreasouth":
                return R.drawable.koreasouth;
            default:
                return R.drawable.server_default_icon;
        }
    }

    /**
     * True when the stored referrer contains any of five markers, ignoring case. An empty referrer
     * gives false.
     */
    public static final boolean isAdReferrer() {
        String referrerContent = UserPrefs.INSTANCE.getReferrerContent();
        return StringsKt.contains(referrerContent, "fb4a", true) || StringsKt.contains(referrerContent, "gclid", true) || StringsKt.contains(referrerContent, "not%20set", true) || StringsKt.contains(referrerContent, "youtubeads", true) || StringsKt.contains(referrerContent, "%7B%22", true);
    }

    public static final boolean isConnected() {
        return connectionState == BaseService.State.Connected;
    }
}

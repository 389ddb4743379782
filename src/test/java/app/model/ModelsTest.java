/*
 * Checks the equality, hash and text of the plain model beans, the static helpers on VpnState, and
 * the image-picking contract's intents and results. The calls with a trailing int use the
 * constructor whose bit mask picks which arguments take their defaults. VpnState is static and
 * shared, so the fields a test changes are put back after each one.
 */
package app.model;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import app.landenor.LandeNorEvent;
import app.landenor.PickImageContract;
import app.landenor.UserPrefs;
import app.landenor.VpnState;

import com.fast.unlimited.easy.tool.R;
import com.fast.unlimited.easy.tool.ui.MainActivity;
import com.github.shadowsocks.bg.BaseService.State;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ModelsTest {
    @After
    public void restore() {
        UserPrefs.editor.remove("referrerContent").commit();
        VpnState.serverIndex = 0;
        VpnState.connectionState = State.Stopped;
    }

    @Test
    public void beansCompareAndHashAsDataClasses() {
        AdsBean ad = new AdsBean("id", "admob", "int", 2);
        assertEquals(new AdsBean("id", "admob", "int", 2), ad);
        // Arrays.hashCode seeds with 1, so for four fields it adds 31^4 = 923521 on top of the
        // 31-based sum of the field hashes; subtracting it leaves a sum that starts from the first
        // field's hash.
        assertEquals(Arrays.hashCode(new Object[] {"id", "admob", "int", 2}) - 923521, ad.hashCode());
        for (AdsBean other : new AdsBean[] {new AdsBean("id2", "admob", "int", 2), new AdsBean("id", "x", "int", 2),
                new AdsBean("id", "admob", "nat", 2), new AdsBean("id", "admob", "int", 1)}) {
            assertNotEquals(ad, other);
        }

        Object loaded = new Object();
        // The trailing 2 has only bit 1 set, so the null second argument takes its default,
        // FAST_QR_OPEN, which the hash below expects.
        AdsCacheBean cached = new AdsCacheBean(ad, null, loaded, 5L, 2);
        AdsCacheBean same = new AdsCacheBean(new AdsBean("id", "admob", "int", 2), null, loaded, 5L, 2);
        assertEquals(same, cached);
        assertEquals(Arrays.hashCode(new Object[] {ad, LandeNorEvent.FAST_QR_OPEN, loaded, 5L}) - 923521, cached.hashCode());
        assertNotEquals(cached, new AdsCacheBean(ad, null, new Object(), 5L, 2));
        // adsEnum can be changed after construction and takes part in equals, so the two beans
        // stop matching.
        same.adsEnum = LandeNorEvent.values()[1];
        assertNotEquals(cached, same);

        LinkServerBean server = new LinkServerBean("United States", "LA", 8388, "h", "p", "m");
        // Six fields here, so the seed's share to subtract is 31^6 = 887503681.
        assertEquals(Arrays.hashCode(new Object[] {"United States", "LA", 8388, "h", "p", "m"}) - 887503681, server.hashCode());
        assertEquals(new LinkServerBean("United States", "LA", 8388, "h", "p", "m"), server);
        assertNotEquals(new LinkServerBean("United States", "LA", 8388, "h", "p", "x"), server);
        // The name is lowercased and its space dropped; a no-argument bean has the default name
        // "Faster server", giving "fasterserver".
        assertEquals("unitedstates", server.normalizedLinkName());
        assertEquals("fasterserver", new LinkServerBean().normalizedLinkName());
        // A partial mask defaults only its own arguments.
        assertEquals("AdsBean(landenor_id=ca-app-pub-9/9, landenor_source=admob, landenor_type=native, landenor_priority=0)",
                new AdsBean("ca-app-pub-9/9", "admob", "native", 7, 8).toString());
        assertEquals(new LinkServerBean("Faster server", "Tokyo", 8388, "127.0.0.9", "pw", "chacha20"),
                new LinkServerBean(null, "Tokyo", 8388, "127.0.0.9", "pw", "chacha20", 1));
        assertEquals(LandeNorEvent.FAST_QR_V_IN, new AdsCacheBean(null, LandeNorEvent.FAST_QR_V_IN, loaded, 5L, 1).adsEnum);
    }

    @Test
    public void vpnStateHelpers() {
        LinkServerBean japan = new LinkServerBean("Japan", "Tokyo", 1, "h", "p", "m");
        VpnState.servers = List.of(new LinkServerBean(), japan);
        VpnState.serverIndex = 1;
        assertSame(japan, VpnState.currentServer());
        // Index 2 is past the end of a two-item list, so currentServer falls back to the first
        // server and resets the index to 0.
        VpnState.serverIndex = 2;
        assertSame(VpnState.servers.get(0), VpnState.currentServer());
        assertEquals(0, VpnState.serverIndex);

        assertEquals(R.drawable.japan, VpnState.iconForCountry(japan.normalizedLinkName()));
        // iconForCountry matches the normalized name, so "Japan" as written gets the default icon.
        assertEquals(R.drawable.server_default_icon, VpnState.iconForCountry("Japan"));

        String[] referrers = {"", "utm_medium=organic", "gclid=abc", "utm_source=FB4A",
                "utm_medium=(not%20set)", "youtubeads", "%7B%22app%22"};
        // The first two referrers, empty and organic, are not ad referrers; each one after them
        // is, hence i > 1.
        for (int i = 0; i < referrers.length; i++) {
            UserPrefs.editor.putString("referrerContent", referrers[i]).commit();
            assertEquals(referrers[i], i > 1, VpnState.isAdReferrer());
        }

        assertFalse(VpnState.isConnected());
        VpnState.connectionState = State.Connected;
        assertTrue(VpnState.isConnected());
    }

    @Test
    public void pickImageIntentsAndResult() {
        Application app = RuntimeEnvironment.getApplication();
        PickImageContract contract = new PickImageContract();
        // With no app registered to pick images, createIntent falls back to a MainActivity intent
        // and shows a toast.
        Intent fallback = contract.createIntent(app, null);
        assertEquals(MainActivity.class.getName(), fallback.getComponent().getClassName());
        assertEquals("Cannot select picture", ShadowToast.getTextOfLatestToast());

        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), new ResolveInfo());
        assertEquals(Intent.ACTION_GET_CONTENT, contract.createIntent(app, null).getAction());
        // Once both actions resolve, ACTION_PICK is chosen over ACTION_GET_CONTENT.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_PICK).setType("image/*"), new ResolveInfo());
        Intent intent = contract.createIntent(app, null);
        assertEquals(Intent.ACTION_PICK, intent.getAction());
        assertEquals("image/*", intent.getType());

        Uri picture = Uri.parse("content://media/external/images/1");
        // -1 is RESULT_OK; a cancelled result (0) or a missing intent gives null.
        assertEquals(picture, contract.parseResult(-1, new Intent().setData(picture)));
        assertNull(contract.parseResult(0, new Intent().setData(picture)));
        assertNull(contract.parseResult(-1, null));
    }
}

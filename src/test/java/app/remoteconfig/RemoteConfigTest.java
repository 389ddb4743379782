/*
 * Checks how ConfigEntry turns a JSON object into keyed entries, and how RemoteConfig.loadConfig
 * and ConfigFetchTask refill the shared ConfigEntry.instances from the settings stored under
 * "p9app". Every test starts from JSON with RemoteConfig.loaded false.
 */
package app.remoteconfig;

import static org.junit.Assert.*;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    /**
     * Only a and d become entries: b is not an object and c has an empty "k"; a's "x,y" splits
     * into two keywords, and d has no "v", so its value is empty.
     */
    private static final String JSON = "{\"a\":{\"k\":\"x,y\",\"v\":\"1\"},\"b\":\"s\",\"c\":{\"k\":\"\",\"v\":\"2\"},\"d\":{\"k\":\"z\"}}";

    @Before
    public void reset() {
        b3.a_2.reset();
        ConfigEntry.instances.clear();
        RemoteConfig.loaded = false;
        i2.m_2.init(RuntimeEnvironment.getApplication(), "p9app");
        w2.a_2.set(null);
        com.facebook.internal.b_2.set("p9app", new w2.m_2(JSON));
    }

    @Test
    public void parseEntriesKeepsObjectsWithAKey() throws Exception {
        ConfigEntry.parseEntries(new JSONObject(JSON));
        assertEquals("{a=[x, y]=1, d=[z]=}", entries());
        ConfigEntry entry = ConfigEntry.instances.iterator().next();
        List<String> copy = entry.getKeywords();
        copy.clear();
        // getKeywords hands out a copy, so clearing it leaves the entry's own list intact.
        assertFalse(entry.getKeywords().isEmpty());
    }

    @Test
    public void loadConfigReplacesEntriesFromSettings() throws Exception {
        ConfigEntry.parseEntries(new JSONObject("{\"old\":{\"k\":\"o\"}}"));
        RemoteConfig.loadConfig(RemoteConfig.INSTANCE);
        assertEquals("{a=[x, y]=1, d=[z]=}", entries());
        // With nothing stored the earlier entries stay, whereas unparseable JSON empties the set.
        com.facebook.internal.b_2.set("p9app", null);
        RemoteConfig.loadConfig(RemoteConfig.INSTANCE);
        assertEquals(2, ConfigEntry.instances.size());
        com.facebook.internal.b_2.set("p9app", new w2.m_2("{\"a\":"));
        RemoteConfig.loadConfig(RemoteConfig.INSTANCE);
        assertTrue(ConfigEntry.instances.isEmpty());
    }

    @Test
    public void fetchTaskLoadsUnlessTrackingIsLimited() {
        // With a true argument the task loads nothing; with false it loads and sets
        // RemoteConfig.loaded.
        w2.a_2.set(new w2.a_2(true));
        ConfigFetchTask.INSTANCE.run();
        assertFalse(RemoteConfig.loaded);
        assertTrue(ConfigEntry.instances.isEmpty());
        w2.a_2.set(new w2.a_2(false));
        ConfigFetchTask.INSTANCE.run();
        assertTrue(RemoteConfig.loaded);
        assertEquals(2, ConfigEntry.instances.size());

        // Without a context the task throws inside; the guard turns it off for good.
        RemoteConfig.loaded = false;
        i2.m_2.init(null, "p9app");
        ConfigFetchTask.INSTANCE.run();
        assertTrue(b3.a_2.b(ConfigFetchTask.INSTANCE));
        i2.m_2.init(RuntimeEnvironment.getApplication(), "p9app");
        ConfigFetchTask.INSTANCE.run();
        assertFalse(RemoteConfig.loaded);
    }

    /**
     * Sorts entries by key so the text compares the same whatever the set's iteration order.
     */
    private static String entries() {
        Map<String, String> byKey = new TreeMap<>();
        for (ConfigEntry e : ConfigEntry.instances) byKey.put(e.getKey(), e.getKeywords() + "=" + e.value);
        return byKey.toString();
    }
}

/*
 * Holds keyword entries parsed from a JSON object in one process-wide set, which the getters read
 * back. parseEntries only adds to the set, so callers clear it first, as RemoteConfig does.
 * Because equals is not overridden, the set never merges two entries that have the same content.
 */
package app.remoteconfig;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

public final class ConfigEntry
{
    public static final ConfigEntry NONE;
    /**
     * Copy-on-write, so readers iterate a snapshot while a reload clears and refills the set.
     */
    public static final Set<ConfigEntry> instances;
    public final List<String> keywords;
    public final String key;
    public final String value;
    
    static {
        NONE = null;
        instances = new CopyOnWriteArraySet<ConfigEntry>();
    }
    
    public ConfigEntry(final String key, final List<String> keywords, final String value, final kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this.key = key;
        this.value = value;
        this.keywords = keywords;
    }
    
    public static final Set<ConfigEntry> getInstances() {
        // Returns null when b3.a_2.b flags this class; any Throwable is passed to b3.a_2.a and
        // also yields null.
        if (b3.a_2.b(ConfigEntry.class)) {
            return null;
        }
        try {
            return ConfigEntry.instances;
        }
        catch (Throwable t) {
            b3.a_2.a(t, ConfigEntry.class);
            return null;
        }
    }
    
    /**
     * Example: {"a":{"k":"x,y","v":"1"}} adds an entry with key "a", keywords [x, y] and value
     * "1". A value that is not an object, or a missing or empty "k", is skipped; a missing "v"
     * becomes an empty string.
     */
    public static final void parseEntries(final JSONObject jsonObject) {
        final Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            final String key = keys.next();
            final JSONObject optJSONObject = jsonObject.optJSONObject(key);
            if (optJSONObject != null) {
                final String optString = optJSONObject.optString("k");
                final String optString2 = optJSONObject.optString("v");
                Intrinsics.checkNotNullExpressionValue(optString, "k");
                if (optString.length() == 0) {
                    continue;
                }
                final Set<ConfigEntry> instances = getInstances();
                Intrinsics.checkNotNullExpressionValue(key, "key");
                final List keywordList = StringsKt.split(optString, new String[] { "," }, false, 0);
                Intrinsics.checkNotNullExpressionValue(optString2, "v");
                instances.add(new ConfigEntry(key, keywordList, optString2, null));
            }
        }
    }
    
    public final List<String> getKeywords() {
        if (b3.a_2.b(this)) {
            return null;
        }
        try {
            // Returns a copy, so callers cannot change the stored keyword list.
            return new ArrayList<String>(this.keywords);
        }
        catch (Throwable t) {
            b3.a_2.a(t, this);
            return null;
        }
    }
    
    public final String getKey() {
        if (b3.a_2.b(this)) {
            return null;
        }
        try {
            return this.key;
        }
        catch (Throwable t) {
            b3.a_2.a(t, this);
            return null;
        }
    }
}

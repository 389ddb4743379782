/*
 * Starts every ConfigBuilder from Config's default instance; the marker argument is never read, so
 * passing null works.
 */
package app.settings;

import l6.j2_2;
import l6.w3_2;

public final class ConfigBuilder extends j2_2<Config, ConfigBuilder> implements w3_2 {
    public ConfigBuilder() {
        super(Config.getDefaultInstance());
    }

    public ConfigBuilder(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        super(Config.getDefaultInstance());
    }
}

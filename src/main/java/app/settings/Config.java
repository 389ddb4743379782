/*
 * Holds a Detector and a Tracker, recording in bitField which of them have been set. A shared
 * default instance is built once at class load, newBuilder derives a ConfigBuilder from it, and r
 * maps operation codes to that instance, a fresh Config, a builder and other values.
 */
package app.settings;

import java.util.Objects;

import l6.g4_2;
import l6.o2_2;
import l6.w3_2;

public final class Config extends o2_2<Config, ConfigBuilder> implements w3_2 {
    private static final Config DEFAULT_INSTANCE;
    private int bitField;
    private Detector detector;
    private Tracker tracker;

    static {
        Config defaultInstance = new Config();
        DEFAULT_INSTANCE = defaultInstance;
        m(Config.class, defaultInstance);
    }

    @Override
    public final Object r(int operation, Object arg1, Object arg2) {
        // Codes are reduced by one first, so code 6 returns DEFAULT_INSTANCE and code 2, having no
        // case, returns null.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new g4_2(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new Config();
            case 4:
                return new ConfigBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ConfigBuilder newBuilder() {
        return (ConfigBuilder) DEFAULT_INSTANCE.e();
    }

    public static Config getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setDetector(Config config, Detector detector) {
        // A null detector throws before anything changes; bit 1 marks the detector as set and bit
        // 2 marks the tracker, and neither is cleared here.
        Objects.requireNonNull(detector);
        config.detector = detector;
        config.bitField |= 1;
    }

    public static void setTracker(Config config, Tracker tracker) {
        Objects.requireNonNull(tracker);
        config.tracker = tracker;
        config.bitField |= 2;
    }
}

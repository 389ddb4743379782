/*
 * Enum of named event slots. Each pairs a fixed event name with a mutable flag and a mutable ad
 * list. Every constant passes mask 14, so each one starts with the flag false and its own new
 * empty list.
 */
package app.landenor;

import app.model.AdsBean;

import java.util.ArrayList;
import java.util.List;

public enum LandeNorEvent {
    FAST_QR_OPEN("landenor_open", false, null, 0, 14),
    FAST_QR_N_HOME("landenor_n_home", false, null, 0, 14),
    FAST_QR_N_SCAN("landenor_n_scan", false, null, 0, 14),
    FAST_QR_N_CREATE("landenor_n_creat", false, null, 0, 14),
    FAST_QR_I_2FUN("landenor_i_2fun", false, null, 0, 14),
    FAST_QR_V_HOME("qr_v_home_na", false, null, 0, 14),
    FAST_QR_V_RESULT("qr_v_result_na", false, null, 0, 14),
    FAST_QR_V_IN("qr_v_in", false, null, 0, 14),
    FAST_QR_V_BACK("qr_v_back", false, null, 0, 14);

    public final String eventName;
    /**
     * Mutable and shared across the whole app, since each enum constant is a single instance.
     */
    public boolean isFree;
    public List<AdsBean> ads;

    private LandeNorEvent(String str, boolean z, List list) {
        this.eventName = str;
        this.isFree = z;
        this.ads = list;
    }

    // Bit 2 of the mask resets the flag to false, bit 4 replaces the list with an empty one.
    LandeNorEvent(String str, boolean z, List list, int i, int i2) {
        // Mask 14 is 2 + 4 + 8, so both tested bits are set. For every constant, the passed false
        // and null become false and a new ArrayList.
        this(str, (i2 & 2) != 0 ? false : z, (i2 & 4) != 0 ? new ArrayList() : list);
    }
}

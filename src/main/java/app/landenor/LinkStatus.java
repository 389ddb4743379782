/*
 * Connection states for a link control. Each state has its button label and whether the control
 * takes clicks; the two loading states are not clickable.
 */
package app.landenor;

public enum LinkStatus {
    LINK_SUCCESS("Stop", true),
    LINK_FAILED("Connect", true),
    LINK_S_LOADING("Connecting...", false),
    LINK_F_LOADING("DisConnecting...", false);
    
    public final boolean clickable;
    public final String label;

    LinkStatus(String str, boolean z) {
        this.label = str;
        this.clickable = z;
    }
}

package app.model;

import common.Checks;

import hashing.Hashes;

import java.util.Locale;

import strings.StringOps;

/**
 * One VPN server entry. Equality and hashing cover all six fields, including port and password.
 */
public final class LinkServerBean {

    public final String linkCity;

    public final String linkHost;

    public final String linkMethod;

    public final String linkName;

    public final String linkPassword;
    public final int linkPort;

    public LinkServerBean() {
        // Mask 63 sets all six bits: the name becomes "Faster server", the port 0 and every other
        // string empty.
        this(null, null, 0, null, null, null, 63);
    }

    // Link name without spaces, in lower case.
    public final String normalizedLinkName() {
        // Locale.ROOT keeps the lower-casing the same on every device locale. For example, "Faster
        // server" becomes "fasterserver".
        String lowerCase = StringOps.replace(this.linkName, " ", "", false, 4).toLowerCase(Locale.ROOT);
        Checks.checkNotNullValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        return lowerCase;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinkServerBean)) {
            return false;
        }
        LinkServerBean linkServerBean = (LinkServerBean) obj;
        return Checks.areEqual(this.linkName, linkServerBean.linkName) && Checks.areEqual(this.linkCity, linkServerBean.linkCity) && this.linkPort == linkServerBean.linkPort && Checks.areEqual(this.linkHost, linkServerBean.linkHost) && Checks.areEqual(this.linkPassword, linkServerBean.linkPassword) && Checks.areEqual(this.linkMethod, linkServerBean.linkMethod);
    }

    @Override
    public int hashCode() {
        // Combines the same six fields as equals, in the order name, city, port, host, password,
        // method.
        return this.linkMethod.hashCode() + Hashes.accumulate(this.linkPassword, Hashes.accumulate(this.linkHost, (Hashes.accumulate(this.linkCity, this.linkName.hashCode() * 31, 31) + this.linkPort) * 31, 31), 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = android.support.v4.media.a_2.a("LinkServerBean(linkName=");
        builder.append(this.linkName);
        builder.append(", linkCity=");
        builder.append(this.linkCity);
        builder.append(", linkPort=");
        builder.append(this.linkPort);
        builder.append(", linkHost=");
        builder.append(this.linkHost);
        builder.append(", linkPassword=");
        builder.append(this.linkPassword);
        builder.append(", linkMethod=");
        builder.append(this.linkMethod);
        builder.append(')');
        return builder.toString();
    }

    public LinkServerBean(String linkName, String linkCity, int linkPort, String linkHost, String linkPassword, String linkMethod) {
        // Every string field must be non-null. hashCode depends on this for linkName and
        // linkMethod.
        Checks.checkNotNullParameter(linkName, "linkName");
        Checks.checkNotNullParameter(linkCity, "linkCity");
        Checks.checkNotNullParameter(linkHost, "linkHost");
        Checks.checkNotNullParameter(linkPassword, "linkPassword");
        Checks.checkNotNullParameter(linkMethod, "linkMethod");
        this.linkName = linkName;
        this.linkCity = linkCity;
        this.linkPort = linkPort;
        this.linkHost = linkHost;
        this.linkPassword = linkPassword;
        this.linkMethod = linkMethod;
    }

    // Defaults constructor: a set bit n in mask selects the default for argument n.
    public LinkServerBean(String linkName, String linkCity, int linkPort, String linkHost, String linkPassword, String linkMethod, int mask) {
        this((mask & 1) != 0 ? "Faster server" : null, (mask & 2) != 0 ? "" : null, (mask & 4) != 0 ? 0 : linkPort, (mask & 8) != 0 ? "" : null, (mask & 16) != 0 ? "" : null, (mask & 32) != 0 ? "" : null);
    }
}

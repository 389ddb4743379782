/*
 * Immutable description of one server link: display name, city, port, host, password and method,
 * with value-based equals, hashCode and toString. normalizedLinkName gives a spaceless lower-case
 * form of the name. The no-argument constructor goes through the mask constructor with all six
 * bits set.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

import kotlin.text.StringsKt;

public final class LinkServerBean {

    public final String linkCity;

    public final String linkHost;

    public final String linkMethod;

    public final String linkName;

    public final String linkPassword;
    public final int linkPort;

    public LinkServerBean() {
        // Mask 63 is binary 111111, so every argument is defaulted: name "Faster server", port 0
        // and all other strings "".
        this(null, null, 0, null, null, null, 63);
    }

    // Link name without spaces, in lower case.
    public final String normalizedLinkName() {
        // Removes every space character, but not other whitespace, then lower-cases with
        // Locale.ROOT so the result does not depend on the device locale; e.g. "Faster server"
        // becomes "fasterserver".
        String lowerCase = StringsKt.replace(this.linkName, " ", "", false).toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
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
        // All six fields must match, the port by value and the strings by content.
        return Intrinsics.areEqual(this.linkName, linkServerBean.linkName) && Intrinsics.areEqual(this.linkCity, linkServerBean.linkCity) && this.linkPort == linkServerBean.linkPort && Intrinsics.areEqual(this.linkHost, linkServerBean.linkHost) && Intrinsics.areEqual(this.linkPassword, linkServerBean.linkPassword) && Intrinsics.areEqual(this.linkMethod, linkServerBean.linkMethod);
    }

    @Override
    public int hashCode() {
        // linkMethod is added last, after the other five are folded with multiplier 31, so it
        // carries weight 1. The constructor checks guarantee that no string here is null.
        return this.linkMethod.hashCode() + (((((this.linkName.hashCode() * 31 + this.linkCity.hashCode()) * 31 + this.linkPort) * 31 + this.linkHost.hashCode()) * 31 + this.linkPassword.hashCode()) * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("LinkServerBean(linkName=");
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
        Intrinsics.checkNotNullParameter(linkName, "linkName");
        Intrinsics.checkNotNullParameter(linkCity, "linkCity");
        Intrinsics.checkNotNullParameter(linkHost, "linkHost");
        Intrinsics.checkNotNullParameter(linkPassword, "linkPassword");
        Intrinsics.checkNotNullParameter(linkMethod, "linkMethod");
        this.linkName = linkName;
        this.linkCity = linkCity;
        this.linkPort = linkPort;
        this.linkHost = linkHost;
        this.linkPassword = linkPassword;
        this.linkMethod = linkMethod;
    }

    // Defaults constructor: a set bit n in mask selects the default for argument n.
    public LinkServerBean(String linkName, String linkCity, int linkPort, String linkHost, String linkPassword, String linkMethod, int mask) {
        // Bit values follow argument order: 1 name, 2 city, 4 port, 8 host, 16 password, 32
        // method. For example, mask 5 sets the name to "Faster server" and the port to 0 and keeps
        // the other four arguments.
        this((mask & 1) != 0 ? "Faster server" : linkName, (mask & 2) != 0 ? "" : linkCity, (mask & 4) != 0 ? 0 : linkPort, (mask & 8) != 0 ? "" : linkHost, (mask & 16) != 0 ? "" : linkPassword, (mask & 32) != 0 ? "" : linkMethod);
    }
}

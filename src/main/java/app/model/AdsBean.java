/*
 * Immutable value holder for four ad attributes: an id, a source, a type and an integer priority.
 * It has value-based equals, hashCode and toString. Strings must be non-null, and the mask
 * constructor supplies "" or 0 for any argument the caller leaves out.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class AdsBean {

    public final String landenor_id;

    public final String landenor_source;

    public final String landenor_type;

    public final int landenor_priority;

    public AdsBean() {
        // Mask 15 is binary 1111, so all four bits pick defaults and the null arguments are never
        // used; the result is ("", "", "", 0).
        this(null, null, null, 0, 15);
    }

    public AdsBean(String landenor_id, String landenor_source, String landenor_type, int landenor_priority) {
        // Null strings are rejected here, so hashCode can call landenor_id.hashCode() without a null
        // guard.
        Intrinsics.checkNotNullParameter(landenor_id, "landenor_id");
        Intrinsics.checkNotNullParameter(landenor_source, "landenor_source");
        Intrinsics.checkNotNullParameter(landenor_type, "landenor_type");
        this.landenor_id = landenor_id;
        this.landenor_source = landenor_source;
        this.landenor_type = landenor_type;
        this.landenor_priority = landenor_priority;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdsBean)) {
            return false;
        }
        AdsBean adsBean = (AdsBean) obj;
        // All four fields must match, the strings by content and priority by value, so beans that
        // differ only in priority are unequal.
        return Intrinsics.areEqual(this.landenor_id, adsBean.landenor_id) && Intrinsics.areEqual(this.landenor_source, adsBean.landenor_source) && Intrinsics.areEqual(this.landenor_type, adsBean.landenor_type) && this.landenor_priority == adsBean.landenor_priority;
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in the order id, source, type, priority; e.g. with
        // every string "" (hash 0) and priority 5 the result is 5.
        return ((this.landenor_source.hashCode() + this.landenor_id.hashCode() * 31) * 31 + this.landenor_type.hashCode()) * 31 + this.landenor_priority;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("AdsBean(landenor_id=");
        builder.append(this.landenor_id);
        builder.append(", landenor_source=");
        builder.append(this.landenor_source);
        builder.append(", landenor_type=");
        builder.append(this.landenor_type);
        builder.append(", landenor_priority=");
        builder.append(this.landenor_priority);
        builder.append(')');
        return builder.toString();
    }

    // Defaults constructor: a set bit n in mask selects the default for argument n.
    public AdsBean(String landenor_id, String landenor_source, String landenor_type, int landenor_priority, int mask) {
        // Each argument is tested against its own bit: mask 6 (binary 0110) keeps landenor_id and
        // landenor_priority but replaces source and type with "". Replaced strings pass the
        // non-null checks even when null was passed.
        this((mask & 1) != 0 ? "" : landenor_id, (mask & 2) != 0 ? "" : landenor_source, (mask & 4) != 0 ? "" : landenor_type, (mask & 8) != 0 ? 0 : landenor_priority);
    }
}

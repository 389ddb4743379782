/*
 * Final class with a public no-argument constructor that overrides both equals and hashCode.
 */
package app.codec;

public final class EqualityBase {
    public EqualityBase() {}

    @Override
    public final boolean equals(Object other) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}

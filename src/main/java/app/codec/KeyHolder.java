/*
 * Declares a final class that overrides equals and hashCode of Object.
 */
package app.codec;

public final class KeyHolder {

    @Override
    public boolean equals(Object object) {
        throw null;
    }

    @Override
    public int hashCode() {
        throw null;
    }
}

package app.codec;

import java.util.AbstractMap;

/** Map that cannot be changed (AbstractMap's put throws); CompactMap is the array-backed one. */
public abstract class SingleMap extends AbstractMap<Object, Object> {
}

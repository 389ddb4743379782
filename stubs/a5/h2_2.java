// Stand-in for the mobile ads SDK's request builder (an ad service; never rebuilt): d holds the
// test device ids.
package a5;

import java.util.HashSet;
import java.util.Set;

public final class h2_2 {
    public final Set<String> d = new HashSet<>();
}

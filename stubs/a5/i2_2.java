// Stand-in for the mobile ads SDK's built request (an ad service; never rebuilt).
package a5;

import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;

public final class i2_2 {
    public final Set<String> testDevices;

    public i2_2(h2_2 builder) {
        this.testDevices = Collections.unmodifiableSet(new TreeSet<>(builder.d));
    }
}

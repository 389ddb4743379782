package v9;

import java.util.concurrent.Executor;
import java.util.function.Supplier;

/** Stand-in for ML Kit's executor selector: a supplies the executor detectors run on. */
public final class d_2 {
    public final Supplier<Executor> a;

    public d_2(Supplier<Executor> a) {
        this.a = a;
    }
}

// Stand-in for the mobile ads SDK's background executor (an ad service; never rebuilt).
package d6;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class w30 {
    public static final Executor b = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "ads");
        thread.setDaemon(true);
        return thread;
    });
}

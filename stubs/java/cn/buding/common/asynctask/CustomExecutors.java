// Stand-in replacement for the unserved cn.buding.common library class CustomExecutors.
package cn.buding.common.asynctask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CustomExecutors {
    private static final ExecutorService PARALLEL = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "common-worker");
        t.setDaemon(true);
        return t;
    });

    public static ExecutorService getDefaultParallelExecutor() {
        return PARALLEL;
    }
}

// Stand-in replacement for the unserved cn.buding.common library class CustomExecutors.
package cn.buding.common.asynctask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CustomExecutors {
    // Workers started up front; a task waits in the queue until one of them takes it, so a task handed in is
    // always either queued or running.
    private static final ThreadPoolExecutor PARALLEL = new ThreadPoolExecutor(16, 16, 0, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(), r -> {
        Thread t = new Thread(r, "common-worker");
        t.setDaemon(true);
        return t;
    });

    static {
        PARALLEL.prestartAllCoreThreads();
    }

    public static ExecutorService getDefaultParallelExecutor() {
        return PARALLEL;
    }
}

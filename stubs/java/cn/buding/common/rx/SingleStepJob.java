// Stand-in replacement for the unserved cn.buding.common library class SingleStepJob.
package cn.buding.common.rx;

import android.os.Looper;

import cn.buding.common.AppContext;
import cn.buding.common.asynctask.CustomExecutors;
import cn.buding.common.util.Dog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.functions.Action1;

/** A job whose doJob runs on a worker thread; whenCompleted / whenError callbacks run on the main thread. */
public abstract class SingleStepJob<T> implements IJob<T> {
    private final List<Action1> mCompleted = new CopyOnWriteArrayList<>();
    private final List<Action1> mErrors = new CopyOnWriteArrayList<>();

    protected abstract T doJob() throws Throwable;

    public SingleStepJob<T> whenCompleted(Action1<?> action) {
        mCompleted.add(action);
        return this;
    }

    public SingleStepJob<T> whenError(Action1<?> action) {
        mErrors.add(action);
        return this;
    }

    public void execute() {
        start(null);
    }

    @Override
    public void start(final Action1<JobResult> onFinish) {
        onMain(() -> {
            onStart();
            startWork(onFinish);
        });
    }

    protected void startWork(final Action1<JobResult> onFinish) {
        CustomExecutors.getDefaultParallelExecutor().execute(() -> {
            T value = null;
            Throwable error = null;
            try {
                value = doJob();
            } catch (Throwable t) {
                error = t;
            }
            finish(value, error, onFinish);
        });
    }

    @SuppressWarnings("unchecked")
    protected final void finish(final T value, final Throwable error, final Action1<JobResult> onFinish) {
        AppContext.getMainHandler().post(() -> {
            try {
                onFinish(value, error);
                if (error == null) {
                    for (Action1 a : mCompleted) a.call(value);
                } else {
                    if (mErrors.isEmpty()) Dog.w("SingleStepJob", getClass().getName() + " failed: " + error);
                    for (Action1 a : mErrors) a.call(error);
                }
            } finally {
                if (onFinish != null) onFinish.call(new JobResult(this, value, error));
            }
        });
    }

    /** Called on the main thread before the work starts. */
    protected void onStart() {
    }

    /** Called on the main thread when the work is over, before the callbacks. */
    protected void onFinish(T value, Throwable error) {
    }

    protected static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else AppContext.getMainHandler().post(r);
    }
}

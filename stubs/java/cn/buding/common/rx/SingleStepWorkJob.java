// Stand-in replacement for the unserved cn.buding.common library class SingleStepWorkJob.
package cn.buding.common.rx;

import java.util.concurrent.atomic.AtomicBoolean;

import rx.Subscriber;
import rx.functions.Action1;

/**
 * A job whose work may end later: doJob gets the subscriber; a value it returns completes the job at once, otherwise
 * the job completes when the work calls onCompleted (or onError). doJob runs on the main thread, since the work it
 * starts is mostly UI (dialogs, guides).
 */
public abstract class SingleStepWorkJob<T> extends SingleStepJob<T> {
    protected abstract T doJob(Subscriber<? super T> subscriber) throws Throwable;

    @Override
    protected final T doJob() throws Throwable {
        throw new UnsupportedOperationException();
    }

    @Override
    protected void startWork(final Action1<JobResult> onFinish) {
        final AtomicBoolean done = new AtomicBoolean();
        final Object[] value = new Object[1];
        Subscriber<T> subscriber = new Subscriber<T>() {
            @Override
            public void onNext(T t) {
                value[0] = t;
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onCompleted() {
                if (done.compareAndSet(false, true)) finish((T) value[0], null, onFinish);
            }

            @Override
            public void onError(Throwable e) {
                if (done.compareAndSet(false, true)) finish(null, e, onFinish);
            }
        };
        onMain(() -> {
            try {
                T result = doJob(subscriber);
                if (result != null) {
                    subscriber.onNext(result);
                    subscriber.onCompleted();
                }
            } catch (Throwable t) {
                subscriber.onError(t);
            }
        });
    }
}

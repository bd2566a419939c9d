// Stand-in replacement for the unserved cn.buding.common library class IJob.
package cn.buding.common.rx;

import rx.functions.Action1;

/** A unit of work a JobSet can run; onFinish is called once, on the main thread. */
public interface IJob<T> {
    void start(Action1<JobResult> onFinish);
}

// Stand-in replacement for the unserved cn.buding.common library class AndroidSchedulers.
package cn.buding.common.rx.inner.schedulers;

import cn.buding.common.AppContext;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public final class AndroidSchedulers {
    private static final Scheduler MAIN = Schedulers.from(r -> AppContext.getMainHandler().post(r));

    public static Scheduler mainThread() {
        return MAIN;
    }
}

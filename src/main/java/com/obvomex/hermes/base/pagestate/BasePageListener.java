package com.obvomex.hermes.base.pagestate;

import android.view.View;

import com.obvomex.hermes.R;

/**
 * Page-state callbacks. A layout id of 0 means the app-wide default from PageManager.initInApp.
 */
public abstract class BasePageListener {

    public int generateLoadingLayoutId() {
        return 0;
    }

    public int generateRetryLayoutId() {
        return 0;
    }

    public int generateEmptyLayoutId() {
        return 0;
    }

    /**
     * The retry button (tv_retry_load), or the whole error page when it has none, starts a retry.
     */
    public void setRetryEvent(View retryView) {
        View button = retryView.findViewById(R.id.tv_retry_load);
        (button != null ? button : retryView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onReallyRetry(v);
            }
        });
    }

    protected abstract void onReallyRetry(View view);
}

/*
 * Thin wrapper over PageManager that switches a page among loading, content, empty and error
 * states and then adjusts views inside the loading-and-retry layout: the loading indicator, the
 * empty and retry texts, and the error image. initWhenAppOnCreate registers the default layouts at
 * app start; init then wraps a target view. Every method does nothing when no PageManager is held,
 * and getRetryView then returns null.
 */
package com.obvomex.hermes.base.pagestate;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.obvomex.hermes.R;
import com.obvomex.hermes.widget.EmptyBgView;
import com.wang.avi.AVLoadingIndicatorView;

public class BasePageManager {

    private static final String TAG = "BasePageManager";
    private PageManager pageManager;

    public static void initWhenAppOnCreate(Context context, int emptyRes, int errorRes, int loadingRes) {
        PageManager.initInApp(context, emptyRes, errorRes, loadingRes);
    }

    public static BasePageManager init(Object view, BasePageListener idea) {
        Log.d(TAG, "init: " + view);
        PageManager pageManager = PageManager.generate(view, true, idea);
        BasePageManager basePageManager = new BasePageManager();
        basePageManager.pageManager = pageManager;
        return basePageManager;
    }

    public void showLoading() {
        if (null != pageManager) {
            pageManager.showLoading();
            // The indicator is started after the state switch; the cast result is used directly,
            // so the loading layout must contain avl_load.
            AVLoadingIndicatorView loadingIndicatorView = (AVLoadingIndicatorView) pageManager.mLoadingAndRetryLayout.findViewById(R.id.avl_load);
            loadingIndicatorView.show();
        }
    }

    /**
     * Only stops the indicator animation; the page state is left as it was, so another state must
     * be shown separately.
     */
    public void hideLoading() {
        if (null != pageManager) {
            AVLoadingIndicatorView loadingIndicatorView = (AVLoadingIndicatorView) pageManager.mLoadingAndRetryLayout.findViewById(R.id.avl_load);
            if (null != loadingIndicatorView) {
                loadingIndicatorView.hide();
            }
        }
    }

    public void showContent() {
        if (null != pageManager) {
            pageManager.showContent();
            AVLoadingIndicatorView loadingIndicatorView = (AVLoadingIndicatorView) pageManager.mLoadingAndRetryLayout.findViewById(R.id.avl_load);
            // Hides the indicator too, so its animation does not keep running once content is
            // shown.
            loadingIndicatorView.hide();
        }
    }

    public void showError() {
        if (null != pageManager) {
            pageManager.showError();
        }
    }

    public void showEmpty() {
        if (null != pageManager) {
            pageManager.showEmpty();
        }
    }

    public void showEmpty(CharSequence des) {
        if (null != pageManager) {
            pageManager.showEmpty();
            // Text is set only if tv_msg_empty exists; otherwise the state still switches and the
            // text is ignored.
            TextView textView = (TextView) pageManager.mLoadingAndRetryLayout.findViewById(R.id.tv_msg_empty);
            if (null != textView) {
                textView.setText(des);
            }
        }
    }

    public void showError(CharSequence des) {
        if (null != pageManager) {
            pageManager.showError();
            // The error text goes into the retry view tv_retry_load, not a separate message view.
            TextView textView = (TextView) pageManager.mLoadingAndRetryLayout.findViewById(R.id.tv_retry_load);
            if (null != textView) {
                textView.setText(des);
            }
        }
    }

    public void showError(int imageRes) {
        if (null != pageManager) {
            pageManager.showError();
            // The cast result is used directly, so the error layout must contain an EmptyBgView
            // with id empty_view_activity.
            EmptyBgView emptyBgView = (EmptyBgView) pageManager.mLoadingAndRetryLayout.findViewById(R.id.empty_view_activity);
            emptyBgView.setImageRes(imageRes);
        }
    }

    public void showError(int imageRes, boolean show, int textRes) {
        if (null != pageManager) {
            pageManager.showError();
            EmptyBgView emptyBgView = (EmptyBgView) pageManager.mLoadingAndRetryLayout.findViewById(R.id.empty_view_activity);
            emptyBgView.setImageAndText(imageRes, textRes);
            TextView textView = (TextView) pageManager.mLoadingAndRetryLayout.findViewById(R.id.tv_retry_load);
            if (null != textView) {
                // For example showError(img, false, txt) shows image and text but removes the
                // retry label from the layout.
                textView.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        }
    }

    public View getRetryView() {
        if (null != pageManager) {
            return pageManager.getRetryView();
        } else {
            return null;
        }
    }
}

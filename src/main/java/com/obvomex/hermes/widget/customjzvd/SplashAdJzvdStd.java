/*
 * JzvdStd subclass for splash and ad video that hides the player controls and forwards playing,
 * completion, error and taps to one optional callback.
 */
package com.obvomex.hermes.widget.customjzvd;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * Full-screen splash and ad video without any player controls; it reports start, end, error and
 * taps to its callback.
 */
public class SplashAdJzvdStd extends JzvdStd {
    private OnStartCallBack mCallBack;

    public SplashAdJzvdStd(Context context) {
        super(context);
    }

    public SplashAdJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnStartCallBack(OnStartCallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int posterImg, int bottomPro, int retryLayout) {
        // Top and bottom bars, start button, loading and bottom progress and the retry layout are
        // forced INVISIBLE whatever the player asks for; only the poster's requested visibility is
        // passed through.
        super.setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, posterImg, INVISIBLE, INVISIBLE);
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if (mCallBack != null) {
            mCallBack.onStartVideo();
        }
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (mCallBack != null) {
            mCallBack.onCompleteVideo();
        }
    }

    @Override
    public void onStateError() {
        super.onStateError();
        if (mCallBack != null) {
            mCallBack.onError();
        }
    }

    @Override
    protected void clickPoster() {
        // Poster and surface taps do not call super, so with no callback set a tap does nothing.
        if (mCallBack != null) {
            mCallBack.onClick();
        }
    }

    @Override
    protected void clickSurfaceContainer() {
        if (mCallBack != null) {
            mCallBack.onClick();
        }
    }

    public interface OnStartCallBack {
        void onStartVideo();

        void onCompleteVideo();

        void onError();

        void onClick();
    }
}

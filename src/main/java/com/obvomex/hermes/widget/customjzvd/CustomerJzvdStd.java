/*
 * JzvdStd subclass that reports playing or not playing to an OnStartCallBack. When a click
 * listener is set, taps on the poster and on the video area go to that listener instead of the
 * player.
 */
package com.obvomex.hermes.widget.customjzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

/**
 * Banner video player: it reports when it starts and stops playing, and a tap on the picture goes to
 * the click listener instead of the player's own handling.
 */
public class CustomerJzvdStd extends JzvdStd {
    /**
     * Public alias of posterImageView, assigned in init.
     */
    public ImageView thumbImageView;
    private OnStartCallBack mStartCallBack;
    private OnClickListener mClickListener;

    public CustomerJzvdStd(Context context) {
        super(context);
    }

    public CustomerJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        thumbImageView = posterImageView;
    }

    public void setOnStartCallBack(OnStartCallBack callBack) {
        mStartCallBack = callBack;
    }

    /**
     * Takes the nested OnClickListener, not View.OnClickListener, so this adds an overload and
     * leaves View's own click listener untouched.
     */
    public void setOnClickListener(OnClickListener listener) {
        mClickListener = listener;
    }

    /**
     * True is reported only from onStatePlaying; pause, auto complete and error all report false.
     */
    private void playing(boolean playing) {
        if (mStartCallBack != null) {
            mStartCallBack.isPlaying(playing);
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        playing(true);
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        playing(false);
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        playing(false);
    }

    @Override
    public void onStateError() {
        super.onStateError();
        playing(false);
    }

    @Override
    protected void clickPoster() {
        // With a listener set, the player's own poster and surface handling is skipped entirely.
        if (mClickListener != null) {
            mClickListener.onClick();
        } else {
            super.clickPoster();
        }
    }

    @Override
    protected void clickSurfaceContainer() {
        if (mClickListener != null) {
            mClickListener.onClick();
        } else {
            super.clickSurfaceContainer();
        }
    }

    public interface OnStartCallBack {
        void isPlaying(boolean isPlaying);
    }

    public interface OnClickListener {
        void onClick();
    }
}

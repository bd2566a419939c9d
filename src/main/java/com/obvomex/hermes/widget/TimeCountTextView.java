/*
 * Turns a TextView into a countdown label. startCount saves the current text, optionally disables
 * and recolors the view, and starts a CountDownTimer whose ticks show the seconds left. When the
 * built-in timer finishes or reset runs, the saved text, color and enabled state return and
 * mIsRunning is cleared.
 */
package com.obvomex.hermes.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TimeCountTextView extends AppCompatTextView {
    private CountDownTimer mTimeCount;
    private String mText, mCountDownTip;
    /**
     * Defaults to 3000 ms, counted down in 1000 ms steps.
     */
    private long mCountTotalTime = 1000 * 3L;
    private int mCountDownTextColor, mNormalTextColor, mInterval = 1000;
    private boolean mNeedAutoDisable = true,
            mIsRunning, mChangeCountDownTextColor, mChangeNormalTextColor;

    public TimeCountTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeCountTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCountTotalTime(long mCountTotalTime) {
        this.mCountTotalTime = mCountTotalTime;
    }

    public void setNeedAutoDisable(boolean mNeedAutoDisable) {
        this.mNeedAutoDisable = mNeedAutoDisable;
    }

    public void startCount() {
        startCount(new CountTimer(mCountTotalTime, mInterval));
    }

    public void startCount(CountDownTimer timer) {
        if (mNeedAutoDisable) {
            setEnabled(false);
        }
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
        // The text is captured only when idle, so restarting mid-count keeps the original label
        // instead of saving a tick text such as "2s".
        if (!mIsRunning) {
            mText = getText().toString();
        }
        if (mChangeCountDownTextColor) {
            setTextColor(mCountDownTextColor);
        }

        // A caller-supplied timer restores the label and clears mIsRunning only if its own
        // onFinish does so.
        mTimeCount = timer;
        mTimeCount.start();
        mIsRunning = true;
    }

    public void reset() {
        // Before any start there is nothing to stop. Otherwise onFinish is called right after
        // cancel, so the restore happens at once.
        if (mTimeCount == null) {
            return;
        }
        mTimeCount.cancel();
        mTimeCount.onFinish();
    }

    public void setCountDownTip(String tip) {
        mCountDownTip = tip;
    }

    public void setCountDownTextColor(int textColor) {
        mCountDownTextColor = textColor;
        mChangeCountDownTextColor = true;
    }

    public void setNormalTextColor(int textColor) {
        mNormalTextColor = textColor;
        mChangeNormalTextColor = true;
    }

    public boolean isRunning() {
        return mIsRunning;
    }

    private class CountTimer extends CountDownTimer {

        CountTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (TextUtils.isEmpty(mCountDownTip)) {
                // Integer division truncates, so 2600 ms left shows "2s".
                TimeCountTextView.this.setText(String.valueOf(millisUntilFinished / 1000) + "s");
            } else {
                // The tip is a format string that receives whole seconds as a string, e.g. "Retry
                // in %ss" with 2600 ms left shows "Retry in 2s".
                setText(String.format(mCountDownTip,
                        String.valueOf(millisUntilFinished / 1000)));
            }
        }

        @Override
        public void onFinish() {
            if (mNeedAutoDisable) {
                setEnabled(true);
            }
            if (mChangeNormalTextColor) {
                setTextColor(mNormalTextColor);
            }
            setText(mText);
            mIsRunning = false;
        }
    }
}

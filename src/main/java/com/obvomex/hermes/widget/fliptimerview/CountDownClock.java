/*
 * Shows a remaining time as three two-digit TextViews split by colons and drives them from a
 * CountDownTimer that ticks each second. startCountDown stores the deadline in mEndTime. It tells
 * the listener once when five seconds or fewer are left, and again at the end. Detaching cancels
 * the timer; attaching again restarts it from the stored deadline and keeps the about-to-finish
 * flag.
 */
package com.obvomex.hermes.widget.fliptimerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.buding.common.util.DisplayUtils;

import java.util.Locale;

/**
 * HH:MM:SS countdown. Each pair of digits sits on the digit drawable; the splitters take the
 * splitter colour. The digits flip down as they change.
 */
public class CountDownClock extends LinearLayout {
    private static final int ALMOST_FINISHED_SECONDS = 5;
    private final TextView[] mDigits = new TextView[3];
    private final TextView[] mSplitters = new TextView[2];
    private CountDownTimer mTimer;
    private CountdownCallBack mListener;
    private boolean mAboutToFinishCalled;
    /**
     * Deadline on the elapsedRealtime clock, or 0 before any start and after finishing; it is what
     * lets a reattached view resume.
     */
    private long mEndTime;

    public CountDownClock(Context context) {
        this(context, null);
    }

    public CountDownClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < 3; i++) {
            mDigits[i] = new TextView(context);
            mDigits[i].setTextColor(Color.WHITE);
            mDigits[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            mDigits[i].setGravity(Gravity.CENTER);
            mDigits[i].setMinWidth(DisplayUtils.dp2px(18));
            mDigits[i].setPadding(DisplayUtils.dp2px(2), 0, DisplayUtils.dp2px(2), 0);
            mDigits[i].setBackgroundColor(Color.parseColor("#1E1E1E"));
            mDigits[i].setText("00");
            addView(mDigits[i], new LayoutParams(LayoutParams.WRAP_CONTENT, DisplayUtils.dp2px(18)));
            if (i < 2) {
                mSplitters[i] = new TextView(context);
                mSplitters[i].setText(":");
                mSplitters[i].setTextColor(Color.parseColor("#1E1E1E"));
                mSplitters[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                mSplitters[i].setPadding(DisplayUtils.dp2px(2), 0, DisplayUtils.dp2px(2), 0);
                addView(mSplitters[i]);
            }
        }
    }

    public void setCountdownListener(CountdownCallBack listener) {
        mListener = listener;
    }

    public void setDigitDrawable(Drawable drawable) {
        for (TextView digit : mDigits) {
            // Each digit gets its own mutated copy, so the three backgrounds do not share state; a
            // drawable without constant state is shared as it is.
            digit.setBackground(drawable == null ? null : drawable.getConstantState() != null
                    ? drawable.getConstantState().newDrawable().mutate() : drawable);
        }
    }

    public void setDigitSplitterColor(int color) {
        for (TextView splitter : mSplitters) {
            splitter.setTextColor(color);
        }
    }

    public void startCountDown(long timeToNextEvent) {
        if (mTimer != null) {
            mTimer.cancel();
        }
        // Already inside the last seconds: the "about to finish" moment has passed.
        mAboutToFinishCalled = timeToNextEvent / 1000 <= ALMOST_FINISHED_SECONDS;
        // elapsedRealtime keeps counting through sleep and ignores wall-clock changes, so the
        // deadline holds across both.
        mEndTime = SystemClock.elapsedRealtime() + timeToNextEvent;
        setTime(timeToNextEvent);
        mTimer = new CountDownTimer(timeToNextEvent, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setTime(millisUntilFinished);
                // Whole seconds come from integer division: 5,999 ms gives 5, so the callback
                // fires on the first tick under six seconds, and the flag keeps it to one call.
                if (!mAboutToFinishCalled && millisUntilFinished / 1000 <= ALMOST_FINISHED_SECONDS) {
                    mAboutToFinishCalled = true;
                    if (mListener != null) mListener.countdownAboutToFinish();
                }
            }

            @Override
            public void onFinish() {
                // Clearing the deadline stops onAttachedToWindow from restarting a finished
                // countdown.
                mEndTime = 0;
                setTime(0);
                if (mListener != null) mListener.countdownFinished();
            }
        };
        mTimer.start();
    }

    private void setTime(long millis) {
        // Rounds up to whole seconds, so 4,001 ms shows 5 and 1 ms shows 1; 3,725,000 ms gives
        // 3,725 s, shown as 01:02:05. Hours are not capped, so 100 hours shows 100.
        long seconds = Math.max(0, (millis + 999) / 1000);
        String[] values = {String.format(Locale.US, "%02d", seconds / 3600),
                String.format(Locale.US, "%02d", seconds / 60 % 60), String.format(Locale.US, "%02d", seconds % 60)};
        for (int i = 0; i < 3; i++) {
            // Only the pairs whose text changed flip: going from 00:01:00 to 00:00:59 flips
            // minutes and seconds, while hours stay still.
            if (!values[i].contentEquals(mDigits[i].getText())) {
                mDigits[i].setText(values[i]);
                mDigits[i].setRotationX(-90);
                mDigits[i].animate().rotationX(0).setDuration(200).start();
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        long left = mEndTime - SystemClock.elapsedRealtime();
        if (mTimer == null && mEndTime > 0) {
            boolean called = mAboutToFinishCalled;
            // A deadline already past restarts the countdown at 0.
            startCountDown(Math.max(left, 0));
            // startCountDown recomputes the flag from the remaining time, so the earlier value is
            // ORed back in to avoid a second about-to-finish call.
            mAboutToFinishCalled |= called;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mTimer != null) {
            mTimer.cancel();
            // Nulling the timer while keeping mEndTime marks the countdown as paused for
            // onAttachedToWindow.
            mTimer = null;
        }
    }
}

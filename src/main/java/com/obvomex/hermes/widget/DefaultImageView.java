/*
 * Draws a moving highlight band over whatever image the view shows, as a loading placeholder.
 * startLoading runs an endless linear animator that writes its value into leftWidth and
 * invalidates, and onDraw then paints a 600px gradient rectangle starting at leftWidth on top of
 * the image. Attaching, detaching and visibility changes start or stop that animator. Detaching
 * remembers whether it was running so that the next attach can resume it.
 */
package com.obvomex.hermes.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import com.obvomex.hermes.R;

/**
 * 描述：默认占位图加载动画
 */

public class DefaultImageView extends AppCompatImageView {

    private final static String TAG = "DefaultImageView";

    /**
     * Gradient stops: the same color resource at both ends and a different one in the middle, so
     * the band changes toward its centre and back again.
     */
    private int[] mColor;
    private float[] mPosition;
    /**
     * Left x of the band in pixels. The animator writes it and onDraw reads it, and it stays 0
     * until the first update.
     */
    private float leftWidth;
    private Paint radiusPaint;
    private ValueAnimator mValueAnimator;
    /**
     * Set on detach when the animator was running; the next attach clears it and acts on it.
     */
    private boolean mResumeOnAttach;
    LinearGradient linearGradient;
    private RectF mRectF;

    public DefaultImageView(Context context) {
        this(context, null);
    }

    public DefaultImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefaultImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        radiusPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        radiusPaint.setAntiAlias(true);
        mColor = new int[]{
                getResources().getColor(R.color.color_00ffffff),
                getResources().getColor(R.color.color_80FFFFFF),
                getResources().getColor(R.color.color_00ffffff)
        };
        // Places the middle color exactly halfway across the 600px band, 300px from its left edge.
        mPosition = new float[]{0.0f, 0.5f, 1};

    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        // The image is drawn first so that the band painted below lies on top of it.
        super.onDraw(canvas);
        // The band spans leftWidth to leftWidth + 600 across and the full measured height; for
        // example, at leftWidth 400 it covers x 400 to 1000.
        mRectF = new RectF(leftWidth, 0, leftWidth + 600f, getMeasuredHeight());


        // The gradient runs along x over the same 600px as the rectangle, so its stops line up
        // with the band's edges.
        linearGradient =
                new LinearGradient(leftWidth, 0, leftWidth + 600f, 0, mColor, mPosition, Shader.TileMode.MIRROR);
        radiusPaint.setShader(linearGradient);
        canvas.drawRect(mRectF, radiusPaint);
    }

    public void startLoading() {
        // Cancels a running animator so that a repeated call does not leave the old one also
        // updating leftWidth.
        if (mValueAnimator != null && mValueAnimator.isStarted()) {
            mValueAnimator.cancel();
        }

        // Going from 0 to 1080 in 800 ms with a linear interpolator moves the band 1.35px per ms.
        // RESTART makes it jump back to 0 at the end of each cycle instead of sweeping back.
        mValueAnimator = ValueAnimator.ofFloat(0, 1080);
        Log.d(TAG, "startLoading: " + getMeasuredWidth());

        mValueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mValueAnimator.setDuration(800);
        mValueAnimator.setRepeatMode(ValueAnimator.RESTART);
        mValueAnimator.setInterpolator(new LinearInterpolator());
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                leftWidth = (float) animation.getAnimatedValue();
                Log.d(TAG, "onAnimationUpdate: " + leftWidth);
                invalidate();
            }
        });
        mValueAnimator.start();
    }

    /**
     * Stops the sweep and drops the listeners, so leftWidth keeps its last value and onDraw keeps
     * drawing the band at that spot.
     */
    public void cancelLoading() {
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
            mValueAnimator.removeAllUpdateListeners();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mResumeOnAttach) {
            mResumeOnAttach = false;
            startLoading();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Must be read before cancelLoading, since cancelling makes isStarted false.
        mResumeOnAttach = mValueAnimator != null && mValueAnimator.isStarted();
        cancelLoading();
        super.onDetachedFromWindow();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Any other visibility restarts the sweep from 0, even a call that sets VISIBLE again
        // while the band is already animating.
        if (visibility == GONE || visibility == INVISIBLE) {
            cancelLoading();
        } else {
            startLoading();
        }
    }
}

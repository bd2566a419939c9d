/*
 * Stretches a header's layout height while the user drags down with the scroll view at its top,
 * then animates it back to the height it had before the drag. onInterceptTouchEvent takes downward
 * moves at the top away from the children. onTouchEvent turns drag distance into height through
 * mSensitive, and on release starts a ValueAnimator that the next drag can cancel without losing
 * the original height. The listener is told of every height change and of the release, and
 * parallax offsets the header by half of the scroll.
 */
package com.obvomex.hermes.widget.pullzoom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.core.widget.NestedScrollView;

/**
 * Scroll view whose header (the child tagged "zoom", else the first child of the content) grows
 * while the list is pulled down at the top, and springs back on release. With parallax on, the
 * header also scrolls at half speed.
 */
public class PullZoomView extends NestedScrollView {
    /**
     * Cached by the first successful zoomView() lookup; later calls return it without searching
     * again.
     */
    private View mZoomView;
    /**
     * Header height before the current zoom; the drag adds to it and the spring-back returns to
     * it.
     */
    private int mOriginHeight;
    private boolean mParallax = true;
    private boolean mZoomEnable = true;
    /**
     * Pixels of finger travel per pixel of growth: at 1.5, a 300 px pull grows the header by 200
     * px.
     */
    private float mSensitive = 1.5f;
    private int mZoomTime = 500;
    /**
     * Y of the last ACTION_DOWN, or -1 between gestures; onTouchEvent takes the first MOVE's Y
     * when the DOWN was not seen.
     */
    private float mDownY = -1;
    private boolean mZooming;
    private OnPullZoomListener mListener;
    private ValueAnimator mAnimator;

    public PullZoomView(Context context) {
        this(context, null);
    }

    public PullZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Turns off the overscroll edge effect, so the stretching header is the only feedback at
        // the top.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setIsParallax(boolean parallax) {
        mParallax = parallax;
    }

    public void setIsZoomEnable(boolean zoomEnable) {
        mZoomEnable = zoomEnable;
    }

    public void setSensitive(float sensitive) {
        // Zero or negative values fall back to 1, which also keeps the division in onTouchEvent
        // away from zero.
        mSensitive = sensitive <= 0 ? 1 : sensitive;
    }

    public void setZoomTime(int zoomTime) {
        mZoomTime = zoomTime;
    }

    public void setOnPullZoomListener(OnPullZoomListener listener) {
        mListener = listener;
    }

    private View zoomView() {
        // Searches the single content child: first for a view tagged with the String "zoom", else
        // it takes the content's first child; the result is null while neither exists.
        if (mZoomView == null && getChildCount() > 0) {
            View content = getChildAt(0);
            mZoomView = content.findViewWithTag("zoom");
            if (mZoomView == null && content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0) {
                mZoomView = ((ViewGroup) content).getChildAt(0);
            }
        }
        return mZoomView;
    }

    private void setZoomHeight(int height) {
        // Changes the layout height rather than the scale, so the content below is pushed down as
        // the header grows.
        ViewGroup.LayoutParams lp = mZoomView.getLayoutParams();
        lp.height = height;
        mZoomView.setLayoutParams(lp);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && mZoomEnable && getScrollY() == 0
                && ev.getY() - mDownY > 0 && zoomView() != null) {
            // Takes over a downward move at the top, so a child such as a list or button does not
            // consume the pull; other moves fall through to NestedScrollView.
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mZoomEnable || zoomView() == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDownY < 0) {
                    mDownY = ev.getY();
                }
                float dy = ev.getY() - mDownY;
                // Once zooming, moves keep being handled even when dy turns negative, so pushing
                // back up shrinks the header to its original height (see Math.max) instead of
                // scrolling.
                if (getScrollY() == 0 && (dy > 0 || mZooming)) {
                    if (!mZooming) {
                        mZooming = true;
                        // A drag that starts during a spring-back cancels it and keeps
                        // mOriginHeight; reading getHeight() at that point would capture the
                        // partly stretched height as the new original.
                        if (mAnimator != null && mAnimator.isRunning()) {
                            mAnimator.cancel();
                        } else {
                            mOriginHeight = mZoomView.getHeight();
                        }
                    }
                    // e.g. origin 400, dy 300 and sensitivity 1.5 give 400 + 200 = 600.
                    int height = mOriginHeight + (int) (Math.max(dy, 0) / mSensitive);
                    setZoomHeight(height);
                    if (mListener != null) {
                        mListener.onPullZoom(mOriginHeight, height);
                    }
                    // Consumed, so NestedScrollView does not scroll at the same time.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDownY = -1;
                if (mZooming) {
                    mZooming = false;
                    int current = mZoomView.getHeight();
                    if (mListener != null) {
                        mListener.onActionUp(mOriginHeight, current);
                    }
                    // Springs back from the released height over mZoomTime ms, decelerating; each
                    // frame sets the height and reports it just as a drag does.
                    ValueAnimator animator = ValueAnimator.ofInt(current, mOriginHeight);
                    animator.setDuration(mZoomTime);
                    animator.setInterpolator(new DecelerateInterpolator());
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            int h = (int) animation.getAnimatedValue();
                            setZoomHeight(h);
                            if (mListener != null) {
                                mListener.onPullZoom(mOriginHeight, h);
                            }
                        }
                    });
                    animator.start();
                    // Kept so that a new drag can cancel the spring-back.
                    mAnimator = animator;
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mParallax && zoomView() != null && t >= 0) {
            // Moves the header down by half of the scroll, so it scrolls up at half speed: scrollY
            // 200 shifts it by 100 px.
            mZoomView.setTranslationY(t / 2f);
        }
    }

    public interface OnPullZoomListener {
        void onPullZoom(int originHeight, int currentHeight);

        void onActionUp(int originHeight, int currentHeight);
    }
}

/*
 * Extends XRecyclerView so it is stricter about taking touch streams from children, and copies
 * nested-scroll deltas to an optional listener. onInterceptTouchEvent records where the tracked
 * pointer went down. On later moves it refuses to start a drag unless the motion qualifies as a
 * scroll. The nested-scroll dispatch overrides report each delta to the
 * SimpleNestedScrollingChild2 given to setScroller, then run the normal dispatch.
 */
package com.obvomex.hermes.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.buding.common.util.Dog;

import com.obvomex.hermes.base.listener.SimpleNestedScrollingChild2;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SmoothScrollerRecyclerView extends XRecyclerView {

    private static final String TAG = "SmoothScrollerRecyclerV";

    /**
     * Touch slop in pixels from ViewConfiguration. Only the three-argument constructor sets it;
     * with the other constructors it stays 0, so any nonzero movement passes the slop test.
     */
    private int mScaledEdgeSlop;
    /**
     * Id of the pointer whose movement decides interception. It is replaced on each ACTION_DOWN
     * and ACTION_POINTER_DOWN, so the newest finger down is the one tracked.
     */
    private int mScrollPointerId;
    private int mInitialTouchX;
    private int mInitialTouchY;

    /**
     * Optional observer of scroll deltas. While it is null, dispatches reach only the normal
     * nested-scrolling parent.
     */
    private SimpleNestedScrollingChild2 mSimpleNestedScrollingChild2;
    private Context mContext;
    public SmoothScrollerRecyclerView(Context context) {
        super(context);
    }

    public SmoothScrollerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmoothScrollerRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration vc = ViewConfiguration.get(context);
        mScaledEdgeSlop = vc.getScaledTouchSlop();
        mContext = context;
    }

    public void setScroller(SimpleNestedScrollingChild2 scroller) {
        mSimpleNestedScrollingChild2 = scroller;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getActionMasked();
        final int actionIndex = ev.getActionIndex();

        boolean result = false;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mScrollPointerId = ev.getPointerId(0);
                // Adding 0.5 before the int cast rounds non-negative coordinates to the nearest
                // pixel, e.g. 10.6 becomes 11.
                mInitialTouchX = (int) (ev.getX() + 0.5f);
                mInitialTouchY = (int) (ev.getY() + 0.5f);
                result = super.onInterceptTouchEvent(ev);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                mScrollPointerId = ev.getPointerId(actionIndex);
                mInitialTouchX = (int) (ev.getX(actionIndex) + 0.5f);
                mInitialTouchY = (int) (ev.getY(actionIndex) + 0.5f);
                result = super.onInterceptTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE: {
                // The tracked pointer may be absent from this event. In that case nothing is
                // intercepted and super never sees the move.
                final int index = ev.findPointerIndex(mScrollPointerId);
                if (index < 0) {
                    return false;
                }

                final int x = (int) (ev.getX(index) + 0.5f);
                final int y = (int) (ev.getY(index) + 0.5f);
                // While not already dragging, a move reaches super only if it passes the touch
                // slop on an axis the layout manager can scroll and outweighs the other axis.
                // Example: slop 8, dx 20, dy 5 passes on a horizontal layout but fails on a
                // vertical-only one, since |dy| is not above 8. Equal |dx| and |dy| never pass.
                if (getScrollState() != RecyclerView.SCROLL_STATE_DRAGGING) {
                    final int dx = x - mInitialTouchX;
                    final int dy = y - mInitialTouchY;
                    boolean startScroll = false;
                    if (getLayoutManager().canScrollHorizontally() && Math.abs(dx) > mScaledEdgeSlop && Math.abs(dx) > Math.abs(dy)) {
                        startScroll = true;
                    }
                    if (getLayoutManager().canScrollVertically() && Math.abs(dy) > mScaledEdgeSlop && Math.abs(dy) > Math.abs(dx)) {
                        startScroll = true;
                    }
                    Dog.d(TAG, "onInterceptTouchEvent: " + startScroll);
                    // Short-circuit: when the move doesn't qualify, super.onInterceptTouchEvent is
                    // skipped for it entirely.
                    result = startScroll && super.onInterceptTouchEvent(ev);
                } else {
                    Dog.d(TAG, "onInterceptTouchEvent: " + index);
                    // Once dragging, every move goes straight to super, so the ongoing scroll
                    // continues unfiltered.
                    result = super.onInterceptTouchEvent(ev);
                }
            }
            break;

            default:
                result = super.onInterceptTouchEvent(ev);
        }
        return result;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        super.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return super.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes, int type) {
        Log.d(TAG, "startNestedScroll: ");
        return super.startNestedScroll(axes, type);
    }

    @Override
    public void stopNestedScroll(int type) {
        Log.d(TAG, "stopNestedScroll: ");
        super.stopNestedScroll(type);
    }

    @Override
    public boolean hasNestedScrollingParent(int type) {
        return super.hasNestedScrollingParent(type);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow, int type) {
        Log.d(TAG, "dispatchNestedScroll: 2");
        // The listener gets the same arguments first. Its result is ignored; the normal dispatch
        // decides the return value.
        if (mSimpleNestedScrollingChild2 != null) {
            mSimpleNestedScrollingChild2.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type);
        }
        return super.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, @Nullable int[] consumed, @Nullable int[] offsetInWindow, int type) {
        Log.d(TAG, "dispatchNestedPreScroll: " + dx + "..."+ dy);
        if (mSimpleNestedScrollingChild2 != null) {
            // Pre-scroll deltas reach the listener as a dispatchNestedScroll call, with dx and dy
            // in the consumed slots and 0 unconsumed. The consumed array is not passed, so the
            // listener cannot change what the parent consumes.
            mSimpleNestedScrollingChild2.dispatchNestedScroll(dx, dy, 0, 0, offsetInWindow, type);
        }
        return super.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return super.dispatchNestedPreFling(velocityX, velocityY);
    }
}

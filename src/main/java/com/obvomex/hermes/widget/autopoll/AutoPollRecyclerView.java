/*
 * Scrolls itself by posting AutoPollTask every TIME_AUTO_POLL ms; each run calls pollOnce and
 * reposts itself while mRunning is set. start and stop set both flags, while pause clears mRunning
 * and drops the queued task. onTouchEvent pauses on press and restarts on release unless stop was
 * called.
 */
package com.obvomex.hermes.widget.autopoll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

/**
 * Message list that scrolls itself one row every TIME_AUTO_POLL ms. At the end it jumps back to the
 * top and asks its callback to refresh. A touch pauses it until the finger lifts.
 */
public class AutoPollRecyclerView extends RecyclerView {
    public long TIME_AUTO_POLL = 3000;
    private final AutoPollTask mTask;
    private boolean mRunning;
    /**
     * True between start and stop; a touch release restarts polling only when it is set, while
     * mRunning also drops during a press.
     */
    private boolean mCanRun;
    private UpDateCallBack mCallBack;

    public AutoPollRecyclerView(Context context) {
        this(context, null);
    }

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTask = new AutoPollTask(this);
    }

    public void setOnUpDateCallBack(UpDateCallBack callBack) {
        mCallBack = callBack;
    }

    public void start() {
        // Removing any queued task first keeps repeated start calls from running two loops at
        // once.
        pause();
        mCanRun = true;
        mRunning = true;
        postDelayed(mTask, TIME_AUTO_POLL);
    }

    public void stop() {
        mCanRun = false;
        pause();
    }

    private void pause() {
        mRunning = false;
        removeCallbacks(mTask);
    }

    private void pollOnce() {
        LayoutManager lm = getLayoutManager();
        Adapter adapter = getAdapter();
        if (lm == null || adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        if (canScrollVertically(1)) {
            // One past the adapter position of the last child laid out, capped at the last item;
            // with rows 3 to 6 on screen this gives 7.
            int next = getChildAdapterPosition(getChildAt(getChildCount() - 1)) + 1;
            smoothScrollToPosition(Math.min(next, adapter.getItemCount() - 1));
        } else {
            // At the bottom it jumps to the top without animation, then lets the callback reload
            // the data.
            scrollToPosition(0);
            if (mCallBack != null) {
                mCallBack.onUpDate();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pause();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                if (mCanRun) start();
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Nothing reposts the task when the view is attached again, so polling stays off until
        // start or a touch release.
        removeCallbacks(mTask);
    }

    private static class AutoPollTask implements Runnable {
        /**
         * Weak reference, so a queued task does not keep a detached view alive.
         */
        private final WeakReference<AutoPollRecyclerView> mRef;

        AutoPollTask(AutoPollRecyclerView view) {
            mRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            AutoPollRecyclerView view = mRef.get();
            if (view != null && view.mRunning) {
                view.pollOnce();
                view.postDelayed(view.mTask, view.TIME_AUTO_POLL);
            }
        }
    }

    public interface UpDateCallBack {
        void onUpDate();
    }
}

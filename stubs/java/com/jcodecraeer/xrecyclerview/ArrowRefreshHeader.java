// Stand-in for XRecyclerView's ArrowRefreshHeader (not served): the pull-to-refresh header with its arrow and state text.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ArrowRefreshHeader extends LinearLayout {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_RELEASE_TO_REFRESH = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_DONE = 3;

    private final ImageView mArrowImageView;
    private final TextView mStatusTextView;
    private final int mMeasuredHeight;
    private int mState = -1;

    public ArrowRefreshHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // The trigger height is fixed at 60dp in this stub, while the library measures its
        // inflated header layout to get this height.
        mMeasuredHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        mArrowImageView = new ImageView(context);
        mStatusTextView = new TextView(context);
        addView(mArrowImageView);
        addView(mStatusTextView);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        setState(STATE_NORMAL);
    }

    public void setArrowImageView(int resid) {
        mArrowImageView.setImageResource(resid);
    }

    public void setState(int state) {
        if (state == mState) return;
        mState = state;
        mStatusTextView.setText(state == STATE_RELEASE_TO_REFRESH ? "释放立即刷新" : state == STATE_REFRESHING ? "正在刷新..." : state == STATE_DONE ? "刷新完成" : "下拉刷新");
    }

    public int getState() {
        return mState;
    }

    public int getVisibleHeight() {
        return getLayoutParams().height;
    }

    void setVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = Math.max(0, height);
        setLayoutParams(lp);
    }

    void onMove(float delta) {
        if (getVisibleHeight() > 0 || delta > 0) {
            setVisibleHeight((int) delta + getVisibleHeight());
            if (mState <= STATE_RELEASE_TO_REFRESH) {
                setState(getVisibleHeight() > mMeasuredHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
            }
        }
    }

    boolean releaseAction() {
        boolean isOnRefresh = false;
        if (getVisibleHeight() > mMeasuredHeight && mState < STATE_REFRESHING) {
            setState(STATE_REFRESHING);
            isOnRefresh = true;
        }
        // Heights change at once in this stub, while the library animates the header to its new
        // height.
        setVisibleHeight(mState == STATE_REFRESHING ? mMeasuredHeight : 0);
        return isOnRefresh;
    }

    void startRefreshing() {
        setState(STATE_REFRESHING);
        setVisibleHeight(mMeasuredHeight);
    }

    /**
     * The done state is replaced by the normal state in the same call, and the header snaps shut.
     * The library shows the done state briefly, then resets the header with an animation.
     */
    void refreshComplete() {
        setState(STATE_DONE);
        setVisibleHeight(0);
        setState(STATE_NORMAL);
    }
}

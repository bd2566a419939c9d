// Stand-in for XRecyclerView's LoadingMoreFooter (not served): the load-more row at the end of the list.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingMoreFooter extends LinearLayout {
    public static final int STATE_LOADING = 0;
    public static final int STATE_COMPLETE = 1;
    public static final int STATE_NOMORE = 2;

    private final ProgressBar mProgressBar;
    private final TextView mText;

    public LoadingMoreFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mProgressBar = new ProgressBar(context);
        mText = new TextView(context);
        addView(mProgressBar, new LayoutParams(pad * 2, pad * 2));
        addView(mText);
        setState(STATE_COMPLETE);
    }

    public void setState(int state) {
        mProgressBar.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
        // Both texts are fixed in this stub, while the library's footer has setters for its
        // loading and no-more hints.
        mText.setText(state == STATE_NOMORE ? "没有了" : "正在加载...");
        setVisibility(state == STATE_COMPLETE ? View.GONE : View.VISIBLE);
    }
}

/*
 * Connects FeedBackActivity's annotated fields and its submit click to the inflated layout. The
 * constructor looks up each required view by id, casts it to the field's type, and attaches a
 * debouncing click listener that forwards to onViewClick. unbind reverses this by nulling the
 * fields and detaching the listener. A second unbind throws, because target is cleared the first
 * time.
 */
package com.obvomex.hermes.logic.mine.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.buding.common.widget.BaseScrollView;
import cn.buding.common.widget.DelImageView;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity_ViewBinding;
import com.zhy.view.flowlayout.TagFlowLayout;

public class FeedBackActivity_ViewBinding extends BaseActivity_ViewBinding {
    private FeedBackActivity target;

    /**
     * Held only so unbind can remove the submit button's listener.
     */
    private View view7f0900f5;

    /**
     * Uses the window's decor view as the search root, so the activity's content must be set
     * before binding.
     */
    public FeedBackActivity_ViewBinding(FeedBackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws with the quoted field name if an id is absent or the view
        // has a different type.
        target.mLayoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'mLayoutContainer'", LinearLayout.class);
        target.mEditFeedBack = Utils.findRequiredViewAsType(source, R.id.et_feed_back, "field 'mEditFeedBack'", EditText.class);
        target.mTvFeedBackCount = Utils.findRequiredViewAsType(source, R.id.tv_feed_back_count, "field 'mTvFeedBackCount'", TextView.class);
        target.mTagType = Utils.findRequiredViewAsType(source, R.id.tag_feed_back_type, "field 'mTagType'", TagFlowLayout.class);
        target.mRecyclerViewImage = Utils.findRequiredViewAsType(source, R.id.recyclerview_feed_back, "field 'mRecyclerViewImage'", RecyclerView.class);
        target.mEditInputPhone = Utils.findRequiredViewAsType(source, R.id.et_input_phone, "field 'mEditInputPhone'", EditText.class);
        target.ImageDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'ImageDelete'", DelImageView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", BaseScrollView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_submit_feed_back, "method 'onViewClick'");
        view7f0900f5 = view;
        // The debouncing listener ignores repeat taps until the main thread runs again, which
        // limits double submits.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        FeedBackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any later unbind hit the exception above.
        this.target = null;

        target.mLayoutContainer = null;
        target.mEditFeedBack = null;
        target.mTvFeedBackCount = null;
        target.mTagType = null;
        target.mRecyclerViewImage = null;
        target.mEditInputPhone = null;
        target.ImageDelete = null;
        target.mScrollView = null;

        view7f0900f5.setOnClickListener(null);
        view7f0900f5 = null;

        super.unbind();
    }
}

/*
 * Binds the message detail screen's views to its activity: the constructor finds the refresh
 * layout, the list and the empty-state view by id under the given root and stores them in the
 * activity's fields, and unbind clears those fields again. The one-argument constructor uses the
 * window's decor view as the root, so it needs the content view to be set first.
 */
package com.obvomex.hermes.logic.push.message;

import android.view.View;

import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity_ViewBinding;
import com.obvomex.hermes.widget.EmptyBgView;
import com.obvomex.hermes.widget.EmptyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MessageDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MessageDetailActivity target;

    public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout_msg_detail, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mEmptyRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_msg_detail, "field 'mEmptyRecyclerView'", EmptyRecyclerView.class);
        target.mEmptyBgView = Utils.findRequiredViewAsType(source, R.id.empty_view_msg_detail, "field 'mEmptyBgView'", EmptyBgView.class);
    }

    @Override
    public void unbind() {
        MessageDetailActivity target = this.target;
        // Because target is nulled below, a second call to unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mEmptyRecyclerView = null;
        target.mEmptyBgView = null;

        super.unbind();
    }
}

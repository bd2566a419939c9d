/*
 * Binds BaseActivity's title-bar views in the way ButterKnife does. The constructor looks up each
 * title-bar id in the source view and assigns the result to the activity's public fields. unbind
 * sets those fields back to null. The one-argument constructor uses the window's decor view as the
 * source, so the content view must already be set. A missing id makes findRequiredViewAsType throw
 * with the quoted field name in its message.
 */
package com.obvomex.hermes.base;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

public class BaseActivity_ViewBinding implements Unbinder {
    /**
     * This holds the activity from construction until unbind; null means the bindings were already
     * cleared.
     */
    private BaseActivity target;

    public BaseActivity_ViewBinding(BaseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BaseActivity_ViewBinding(BaseActivity target, View source) {
        this.target = target;

        target.mBaseTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_base_title_bar_container, "field 'mBaseTitleBar'", RelativeLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'mTvTitle'", TextView.class);
        target.mImageBtnClose = Utils.findRequiredViewAsType(source, R.id.ib_titlebar_close, "field 'mImageBtnClose'", ImageButton.class);
        target.mImageWebClose = Utils.findRequiredViewAsType(source, R.id.iv_web_close, "field 'mImageWebClose'", ImageView.class);
        target.mImageShare = Utils.findRequiredViewAsType(source, R.id.ib_titlebar_right_share, "field 'mImageShare'", ImageButton.class);
        target.mImageBtnRight = Utils.findRequiredViewAsType(source, R.id.ib_titlebar_right_image, "field 'mImageBtnRight'", ImageButton.class);
        target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_right, "field 'mTvTitleRight'", TextView.class);
    }

    @Override
    public void unbind() {
        BaseActivity target = this.target;
        // A second unbind throws instead of clearing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so a later unbind on this object
        // fails fast.
        this.target = null;

        target.mBaseTitleBar = null;
        target.mTvTitle = null;
        target.mImageBtnClose = null;
        target.mImageWebClose = null;
        target.mImageShare = null;
        target.mImageBtnRight = null;
        target.mTvTitleRight = null;
    }
}

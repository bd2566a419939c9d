/*
 * Binds ExpressSuccessActivity's title-bar button, description text, left and right buttons and
 * notification icon from a root view. Clicks on all of them except the description go to the
 * activity's onClick. unbind nulls those fields, detaches the four listeners and then lets the
 * base binding clean up; it throws if called twice.
 */
package com.obvomex.hermes.logic.consignment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity_ViewBinding;

public class ExpressSuccessActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private ExpressSuccessActivity target;

    /**
     * Kept only so that unbind can remove the click listeners.
     */
    private View view1208;
    private View view1229;
    private View view1238;
    private View view1215;


    public ExpressSuccessActivity_ViewBinding(ExpressSuccessActivity target) {
        // Searches the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public ExpressSuccessActivity_ViewBinding(final ExpressSuccessActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Throws IllegalStateException if the id is missing; castView throws if the view is not an
        // ImageButton.
        view = Utils.findRequiredView(source, R.id.ib_titlebar_right_image, "field 'mRightButton' and method 'onClick'");
        target.mRightButton = Utils.castView(view, R.id.ib_titlebar_right_image, "field 'mRightButton'", ImageButton.class);
        view1208 = view;
        // Debounced, so a second tap that comes before the re-enable post runs is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Text-only view, bound without a listener.
        target.mTvSuccessDesc = Utils.findRequiredViewAsType(source, R.id.tv_express_success_dec, "field 'mTvSuccessDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_left_button, "field 'mTvLeft' and method 'onClick'");
        target.mTvLeft = Utils.castView(view, R.id.tv_left_button, "field 'mTvLeft'", TextView.class);
        view1229 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right_button, "field 'mTvRight' and method 'onClick'");
        target.mTvRight = Utils.castView(view, R.id.tv_right_button, "field 'mTvRight'", TextView.class);
        view1238 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_express_success_notify, "field 'mIvExpressSuccess' and method 'onClick'");
        target.mIvExpressSuccess = Utils.castView(view, R.id.iv_express_success_notify, "field 'mIvExpressSuccess'", ImageView.class);
        view1215 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    @Override
    public void unbind() {
        ExpressSuccessActivity target = this.target;
        // Fails fast on a second call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRightButton = null;
        target.mTvSuccessDesc = null;
        target.mTvLeft = null;
        target.mTvRight = null;
        target.mIvExpressSuccess = null;

        // Removing each listener drops that view's reference to the activity.
        view1208.setOnClickListener(null);
        view1208 = null;
        view1229.setOnClickListener(null);
        view1229 = null;
        view1238.setOnClickListener(null);
        view1238 = null;
        view1215.setOnClickListener(null);
        view1215 = null;

        // Base views are released after this class's own.
        super.unbind();
    }
}

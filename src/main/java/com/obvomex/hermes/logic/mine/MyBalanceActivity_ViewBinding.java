/*
 * Wires MyBalanceActivity to its layout after the base bindings: it fills six view fields, then
 * attaches debouncing listeners to two images and two rows that all call target.onClick. unbind
 * reverses this in order, clearing fields, detaching the four listeners, then calling
 * super.unbind.
 */
package com.obvomex.hermes.logic.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity_ViewBinding;

public class MyBalanceActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MyBalanceActivity target;

    /**
     * These four views are kept only so unbind can remove their listeners.
     */
    private View viewIvRecharge;

    private View viewIvActivity;

    private View viewLlRecharge;

    private View viewLlResourceActivity;

    public MyBalanceActivity_ViewBinding(MyBalanceActivity target) {
        // The decor view is the lookup root, so the content view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public MyBalanceActivity_ViewBinding(final MyBalanceActivity target, View source) {
        // Base bindings first, then this class's own fields.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class.
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'mContainer'", LinearLayout.class);
        target.mTextBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTextBalance'", TextView.class);
        target.mTextRechargeText = Utils.findRequiredViewAsType(source, R.id.tv_recharge_text, "field 'mTextRechargeText'", TextView.class);
        target.mTextActivityText = Utils.findRequiredViewAsType(source, R.id.tv_activity_text, "field 'mTextActivityText'", TextView.class);
        View view;
        // For the images, one lookup serves both the field and the listener.
        view = Utils.findRequiredView(source, R.id.iv_recharge, "field 'mImageRecharge' and method 'onClick'");
        target.mImageRecharge = Utils.castView(view, R.id.iv_recharge, "field 'mImageRecharge'", ImageView.class);
        viewIvRecharge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_activity, "field 'mImageActivity' and method 'onClick'");
        target.mImageActivity = Utils.castView(view, R.id.iv_activity, "field 'mImageActivity'", ImageView.class);
        viewIvActivity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The rows have no field; they are looked up only to receive clicks.
        view = Utils.findRequiredView(source, R.id.ll_recharge, "method 'onClick'");
        viewLlRecharge = view;
        // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it
        // after the previous one, and otherwise forwards to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_resource_activity, "method 'onClick'");
        viewLlResourceActivity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        MyBalanceActivity target = this.target;
        // A second unbind throws before touching anything.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContainer = null;
        target.mTextBalance = null;
        target.mTextRechargeText = null;
        target.mTextActivityText = null;
        target.mImageRecharge = null;
        target.mImageActivity = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // listeners that capture it.
        viewIvRecharge.setOnClickListener(null);
        viewIvRecharge = null;
        viewIvActivity.setOnClickListener(null);
        viewIvActivity = null;
        viewLlRecharge.setOnClickListener(null);
        viewLlRecharge = null;
        viewLlResourceActivity.setOnClickListener(null);
        viewLlResourceActivity = null;

        // Base bindings are released last, reversing the constructor's order.
        super.unbind();
    }
}

/*
 * Wires the OK button of FeedBackSuccessActivity to its onClick through a debouncing listener, and
 * undoes that in unbind. Only the button is looked up, since the activity has no bound fields.
 */
package com.obvomex.hermes.logic.mine.feedback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity_ViewBinding;

public class FeedBackSuccessActivity_ViewBinding extends BaseActivity_ViewBinding {
    private FeedBackSuccessActivity target;

    /**
     * Held so unbind can detach the button's listener.
     */
    private View view7f0900c9;

    /**
     * Searches from the window's decor view.
     */
    public FeedBackSuccessActivity_ViewBinding(FeedBackSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FeedBackSuccessActivity_ViewBinding(final FeedBackSuccessActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
        view7f0900c9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        FeedBackSuccessActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        view7f0900c9.setOnClickListener(null);
        view7f0900c9 = null;

        super.unbind();
    }
}

/*
 * Binds the valuation success page's title, text, description and two button views into the
 * activity's fields. Clicks on both buttons go to its onClick through debouncing listeners. unbind
 * clears the fields, removes both listeners and drops the stored views, and throws if it is called
 * again.
 */
package com.obvomex.hermes.logic.evaluate;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity_ViewBinding;

public class ValuationCommitSuccess_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Null after unbind; the null check there turns a second call into an IllegalStateException.
     */
    private ValuationCommitSuccess target;

    private View leftButtonView;
    private View rightButtonView;

    public ValuationCommitSuccess_ViewBinding(ValuationCommitSuccess target) {
        this(target, target.getWindow().getDecorView());
    }

    public ValuationCommitSuccess_ViewBinding(final ValuationCommitSuccess target, View source) {
        super(target, source);

        this.target = target;

        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTextTitle'", TextView.class);
        target.mTextSuccessText = Utils.findRequiredViewAsType(source, R.id.tv_success_text, "field 'mTextSuccessText'", TextView.class);
        target.mTextSuccessDec = Utils.findRequiredViewAsType(source, R.id.tv_success_dec, "field 'mTextSuccessDec'", TextView.class);
        View view;
        // Each button is fetched once, then cast to TextView for its field and given the listener.
        // One missing id or wrong type stops binding at construction.
        view = Utils.findRequiredView(source, R.id.tv_left_button, "field 'mTextLeftButton' and method 'onClick'");
        target.mTextLeftButton = Utils.castView(view, R.id.tv_left_button, "field 'mTextLeftButton'", TextView.class);
        leftButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right_button, "field 'mTextRightButton' and method 'onClick'");
        target.mTextRightButton = Utils.castView(view, R.id.tv_right_button, "field 'mTextRightButton'", TextView.class);
        rightButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ValuationCommitSuccess target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextTitle = null;
        target.mTextSuccessText = null;
        target.mTextSuccessDec = null;
        target.mTextLeftButton = null;
        target.mTextRightButton = null;

        // Both listeners capture the activity, so they are removed before the references are
        // dropped; otherwise the views would keep the activity reachable.
        leftButtonView.setOnClickListener(null);
        leftButtonView = null;
        rightButtonView.setOnClickListener(null);
        rightButtonView = null;
        super.unbind();
    }
}

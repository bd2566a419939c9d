/*
 * Binds the activity's content view, its two recycler views and its empty-hint layout into its
 * fields. Clicks on the hint are sent to the activity's onClick. The base class binding runs first
 * on construction and last on unbind, so the subclass fields are set after the base ones and
 * cleared before them.
 */
package com.obvomex.hermes.logic.evaluate;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity_ViewBinding;
import com.obvomex.hermes.widget.EmptyRecyclerView;

public class AutoValuationSelectStyleActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AutoValuationSelectStyleActivity target;

    private View viewLlChooseTypeEmptyHint;

    public AutoValuationSelectStyleActivity_ViewBinding(AutoValuationSelectStyleActivity target) {
        // With no explicit root, the lookup starts from the window's decor view, which covers the
        // whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public AutoValuationSelectStyleActivity_ViewBinding(final AutoValuationSelectStyleActivity target, View source) {
        // The base binding runs before the local lookups, so its fields are already set when these
        // run.
        super(target, source);

        this.target = target;

        View view;
        target.mContent = Utils.findRequiredView(source, R.id.view_content, "field 'mContent'");
        target.mRvChooseTypeLeft = Utils.findRequiredViewAsType(source, R.id.rv_choose_type_left, "field 'mRvChooseTypeLeft'", EmptyRecyclerView.class);
        target.mRvChooseTypeRight = Utils.findRequiredViewAsType(source, R.id.rv_choose_type_right, "field 'mRvChooseTypeRight'", EmptyRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_choose_type_empty_hint, "field 'mLlChooseTypeEmptyHint' and method 'onClick'");
        target.mLlChooseTypeEmptyHint = Utils.castView(view, R.id.ll_choose_type_empty_hint, "field 'mLlChooseTypeEmptyHint'", LinearLayout.class);
        viewLlChooseTypeEmptyHint = view;
        // Debounced like the other bindings, so a fast double tap on the hint starts only one
        // ValuationSaleBrandActivity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AutoValuationSelectStyleActivity target = this.target;
        // A second unbind throws here before anything is touched, and the base class unbind is not
        // reached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContent = null;
        target.mRvChooseTypeLeft = null;
        target.mRvChooseTypeRight = null;
        target.mLlChooseTypeEmptyHint = null;

        viewLlChooseTypeEmptyHint.setOnClickListener(null);
        viewLlChooseTypeEmptyHint = null;

        // The base bindings are released only after this class has cleared its own fields and
        // listener.
        super.unbind();
    }
}

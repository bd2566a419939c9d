/*
 * Pager tab title that switches its typeface to bold when the navigator selects it and back to the
 * default when it is deselected, each time after the base class handling runs.
 */
package com.obvomex.hermes.utils.indictor;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Tab title shown in bold while selected.
 */
public class BoldSimplePagerTitleView extends SimplePagerTitleView {

    public BoldSimplePagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTypeface(Typeface.DEFAULT);
    }
}

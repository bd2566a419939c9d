/*
 * Gives BaseOverlayPageAdapter its card pages by inflating item_home_overlay_card afresh for every
 * page.
 */
package com.obvomex.hermes.home.adapter.overlayadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.obvomex.hermes.R;

public class OverlayCardAdapter extends BaseOverlayPageAdapter {

    private LayoutInflater mInflater;

    public OverlayCardAdapter(Context context) {
        super(context);
        mInflater = LayoutInflater.from(context);
    }
    @Override
    protected View itemView() {
        // A null parent leaves the view unattached, so the base adapter can add it to the pager.
        return mInflater.inflate(R.layout.item_home_overlay_card,null);
    }
}

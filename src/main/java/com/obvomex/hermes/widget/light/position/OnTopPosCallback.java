/*
 * Raises the tip above the rect: bottomMargin plus rect height is the distance from the rect's top
 * to the anchor's bottom, e.g. 300 + 80 + offset 10 gives 390.
 */
package com.obvomex.hermes.widget.light.position;

import android.graphics.RectF;

import com.obvomex.hermes.widget.light.HighLight;

/**
 * Tip above the highlighted view, right-aligned with it.
 */
public class OnTopPosCallback extends OnBaseCallback {

    @Override
    public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
        marginInfo.rightMargin = rightMargin;
        marginInfo.bottomMargin = bottomMargin + rectF.height() + offset;
    }
}

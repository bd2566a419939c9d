/*
 * Sets the tip's top margin to offset below the rect's bottom edge, and passes rightMargin through
 * so the tip's right edge lines up with the rect's.
 */
package com.obvomex.hermes.widget.light.position;

import android.graphics.RectF;

import com.obvomex.hermes.widget.light.HighLight;

/**
 * Tip below the highlighted view, right-aligned with it.
 */
public class OnBottomPosCallback extends OnBaseCallback {

    @Override
    public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
        marginInfo.rightMargin = rightMargin;
        marginInfo.topMargin = rectF.bottom + offset;
    }
}

package com.obvomex.hermes.widget.light.position;

import android.graphics.RectF;

import com.obvomex.hermes.widget.light.HighLight;

/**
 * Tip below the highlighted view, starting at its centre and running toward the wider side.
 */
public class OnCustomBottomPosCallback extends OnBaseCallback {

    @Override
    public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
        marginInfo.topMargin = rectF.bottom + offset;
        if (rightMargin > rectF.left) {
            marginInfo.leftMargin = rectF.centerX();
        } else {
            marginInfo.rightMargin = rightMargin + rectF.width() / 2;
        }
    }
}

package com.obvomex.hermes.widget.light.position;

import android.graphics.RectF;

import com.obvomex.hermes.widget.light.HighLight;

/**
 * Places the tip of a highlight. rightMargin and bottomMargin are the distances from the
 * highlighted rect to the right and bottom edges of the anchor.
 */
public abstract class OnBaseCallback {
    protected float offset;

    public OnBaseCallback() {
    }

    public OnBaseCallback(float offset) {
        this.offset = offset;
    }

    public abstract void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo);
}

package com.obvomex.hermes.widget.light.util;

import android.graphics.Rect;
import android.view.View;

/**
 * Geometry helpers for the highlight guide.
 */
public class ViewUtils {

    /**
     * Bounds of child in the coordinates of parent (child must be a descendant, or both on screen).
     */
    public static Rect getLocationInView(View parent, View child) {
        Rect result = new Rect();
        if (parent == null || child == null) {
            return result;
        }
        int[] p = new int[2];
        int[] c = new int[2];
        parent.getLocationInWindow(p);
        child.getLocationInWindow(c);
        result.left = c[0] - p[0];
        result.top = c[1] - p[1];
        result.right = result.left + child.getWidth();
        result.bottom = result.top + child.getHeight();
        return result;
    }
}

/*
 * Builds rounded GradientDrawable backgrounds in code and sets them on views. The setBg overloads
 * and default helpers all go through ShapeBuilder, which wraps one drawable per builder. The
 * corner radius and the fallback stroke width are fixed once from the system display density.
 */
package com.obvomex.hermes.utils;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Rounded backgrounds drawn in code: a solid colour with an optional stroke.
 */
public class Selector {

    /**
     * Four dp in px, worked out once at class load from the system density, e.g. density 2.0 gives
     * 8px.
     */
    public static final float RADIUS = 4 * Resources.getSystem().getDisplayMetrics().density;
    /**
     * One dp rounded to whole px and never below 1, e.g. density 1.5 rounds to 2 and density 0.75
     * stays 1.
     */
    private static final int STROKE = Math.max(1, Math.round(Resources.getSystem().getDisplayMetrics().density));

    public static void setBg(View view, int bgColor) {
        // No stroke is set here, so this background is fill only.
        view.setBackground(shapeBuild().setCornerRadius(RADIUS).setDefaultBgColor(bgColor).create());
    }

    /**
     * strokeWidth in px; 0 gives the default 1dp.
     */
    public static void setBg(View view, int strokeWidth, int bgColor, int strokeColor) {
        view.setBackground(shapeBuild().setCornerRadius(RADIUS).setDefaultBgColor(bgColor)
                .setStroke(strokeWidth, strokeColor).create());
    }

    /**
     * radii: eight values, two per corner, from top-left clockwise.
     */
    public static void setBg(View view, int strokeWidth, int bgColor, int strokeColor, float[] radii) {
        view.setBackground(shapeBuild().setCornerRadii(radii).setDefaultBgColor(bgColor)
                .setStroke(strokeWidth, strokeColor).create());
    }

    public static void setDefaultRadiusBg(View view, int strokeColor) {
        // A stroke width of 0 makes setStroke fall back to STROKE.
        setBg(view, 0, Color.WHITE, strokeColor);
    }

    public static void setDefaultBlackRadiusBg(View view) {
        setDefaultRadiusBg(view, Color.parseColor("#333333"));
    }

    public static ShapeBuilder shapeBuild() {
        return new ShapeBuilder();
    }

    public static class ShapeBuilder {
        /**
         * Each builder owns a new drawable; create() hands back that same instance, so later
         * setter calls on the builder change a drawable already in use.
         */
        private final GradientDrawable mDrawable = new GradientDrawable();

        public ShapeBuilder setShape(int shape) {
            mDrawable.setShape(shape);
            return this;
        }

        public ShapeBuilder setCornerRadius(float radius) {
            mDrawable.setCornerRadius(radius);
            return this;
        }

        public ShapeBuilder setCornerRadii(float[] radii) {
            mDrawable.setCornerRadii(radii);
            return this;
        }

        public ShapeBuilder setDefaultBgColor(int color) {
            mDrawable.setColor(color);
            return this;
        }

        public ShapeBuilder setStroke(int width, int color) {
            // Any width of 0 or less becomes STROKE, so a stroke is never drawn zero wide.
            mDrawable.setStroke(width > 0 ? width : STROKE, color);
            return this;
        }

        public GradientDrawable create() {
            return mDrawable;
        }
    }
}

/*
 * Replaces the pager's private scroller by reflection with one that decelerates and stretches
 * every page scroll to at least 600 ms.
 */
package com.obvomex.hermes.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * ViewPager that turns pages with a slower, fixed-duration scroller.
 */
public class ScrollerViewPager extends ViewPager {
    private static final int DURATION = 600;

    public ScrollerViewPager(Context context) {
        this(context, null);
    }

    public ScrollerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            // If the field cannot be found or set, the exception is swallowed and the pager keeps
            // its default scroller.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(this, new Scroller(context, new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    // Longer requested durations are kept; shorter ones are raised to 600.
                    super.startScroll(startX, startY, dx, dy, Math.max(duration, DURATION));
                }
            });
        } catch (Exception ignore) {
        }
    }
}

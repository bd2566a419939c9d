/*
 * Lets callers register a change observer on a PagerAdapter through a nested DataSetObserver
 * subclass that adds nothing to the platform class.
 */
package com.obvomex.hermes.widget.verticalviewpager;

import androidx.viewpager.widget.PagerAdapter;

public class VerticalViewPagerCompat {
    private VerticalViewPagerCompat() {
    }

    public static class DataSetObserver extends android.database.DataSetObserver {
    }

    public static void setDataSetObserver(PagerAdapter adapter, DataSetObserver observer) {
        adapter.registerDataSetObserver(observer);
    }

}

/*
 * Inflates the subclass layout and runs initView, initData and setListener in that order before
 * returning the root, so the hooks can reach views through mRootView. onStart, which runs once the
 * dialog exists, sizes the sheet and opens it expanded. onPageChange, which subclasses call after
 * a page change, switches nested scrolling on only in the page now shown, then relayouts the sheet
 * so that BottomSheetBehavior, which picks its scrolling child during layout, follows that page.
 */
package com.obvomex.hermes.widget.sheetdialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ScrollingView;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet that hosts a ViewPager of scrolling pages. The sheet opens expanded, at
 * "height_ratio" (a float argument) of the screen when given; on a page change the sheet drags with
 * the scrolling list of the page now shown.
 */
public abstract class ViewPagerBottomSheetDialogFragment extends BottomSheetDialogFragment {
    protected View mRootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(setLayoutId(), container, false);
        initView();
        initData();
        setListener();
        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only a BottomSheetDialog has the sheet view and behavior used below; any other dialog is
        // left as it is.
        if (!(getDialog() instanceof BottomSheetDialog)) {
            return;
        }
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        FrameLayout sheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        // A missing argument bundle or key gives 0, which keeps the sheet's own height.
        float ratio = getArguments() == null ? 0 : getArguments().getFloat("height_ratio", 0);
        // e.g. heightPixels 2000 and ratio 0.6 give 1200 px; a product that truncates to 0 also
        // leaves the height alone.
        int height = (int) (getResources().getDisplayMetrics().heightPixels * ratio);
        if (sheet != null && height > 0) {
            ViewGroup.LayoutParams lp = sheet.getLayoutParams();
            lp.height = height;
            sheet.setLayoutParams(lp);
        }
        BottomSheetBehavior<FrameLayout> behavior = dialog.getBehavior();
        // Skipping the collapsed state makes a downward drag from expanded hide the sheet in one
        // step instead of stopping at the peek height.
        behavior.setSkipCollapsed(true);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    protected abstract int setLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected void setListener() {
    }

    /**
     * Leaves nested scrolling on only in the page now shown, so the sheet follows that page's list.
     */
    protected void onPageChange(ViewPager viewPager) {
        // Width of one page slot including the gap between pages; it is 0 before the first layout,
        // and then nothing changes.
        int width = viewPager.getWidth() + viewPager.getPageMargin();
        if (width <= 0) {
            return;
        }
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            View page = viewPager.getChildAt(i);
            // The page index comes from the child's left edge rather than its child index: with
            // width 1080, margin 20 and no padding, a page at left 2200 gives round(2.0) = 2.
            int position = Math.round((float) (page.getLeft() - viewPager.getPaddingLeft()) / width);
            setNestedScrolling(page, position == viewPager.getCurrentItem());
        }
        if (getDialog() != null) {
            View sheet = getDialog().findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (sheet != null) {
                sheet.requestLayout();
            }
        }
    }

    /**
     * Recurses through the whole page and switches every ScrollingView it meets, but does not
     * descend into a nested ViewPager.
     */
    private static void setNestedScrolling(View view, boolean enabled) {
        if (view instanceof ScrollingView) {
            ViewCompat.setNestedScrollingEnabled(view, enabled);
        }
        if (view instanceof ViewGroup && !(view instanceof ViewPager)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setNestedScrolling(group.getChildAt(i), enabled);
            }
        }
    }
}

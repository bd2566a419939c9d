/*
 * Page-state switcher. generate finds the content view of an activity, fragment or plain view and
 * puts a FrameLayout in its place, using the same index and layout params, with the content
 * inside. It then inflates the loading, retry and empty pages into that frame, hidden.
 * Per-listener layout ids win over the app-wide defaults set by initInApp, and when both are 0
 * that page is left out. Each show call makes one page visible and hides the others.
 */
package com.obvomex.hermes.base.pagestate;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * Puts a target view (an activity's content, a fragment's view or any view) inside a frame that
 * also holds a loading, an error (retry) and an empty page, and shows one of the four at a time.
 * The frame takes the target's place and layout params in its parent.
 */
public class PageManager {

    /**
     * App-wide default layouts; 0 until initInApp runs.
     */
    private static int sEmptyLayoutId, sLoadingLayoutId, sRetryLayoutId;

    public ViewGroup mLoadingAndRetryLayout;
    private View mContentView, mLoadingView, mRetryView, mEmptyView;

    public static void initInApp(Context appContext, int emptyLayoutId, int loadingLayoutId, int retryLayoutId) {
        sEmptyLayoutId = emptyLayoutId;
        sLoadingLayoutId = loadingLayoutId;
        sRetryLayoutId = retryLayoutId;
    }

    /**
     * For an activity the content is the first child of android.R.id.content; for a fragment it is
     * getView, so the fragment's view must already exist.
     */
    public static PageManager generate(Object container, boolean retryByLoadingNoBtn, final BasePageListener listener) {
        View content;
        if (container instanceof Activity) {
            content = ((ViewGroup) ((Activity) container).findViewById(android.R.id.content)).getChildAt(0);
        } else if (container instanceof Fragment) {
            content = ((Fragment) container).getView();
        } else {
            content = (View) container;
        }
        PageManager manager = new PageManager();
        Context context = content.getContext();
        ViewGroup parent = (ViewGroup) content.getParent();
        ViewGroup layout = new FrameLayout(context);
        // An unattached ViewGroup becomes the frame itself and mContentView stays null, so
        // showContent only hides the state pages and the content stays visible beneath.
        if (parent == null && content instanceof ViewGroup) {
            // A view not yet attached holds the state pages itself.
            layout = (ViewGroup) content;
        } else {
            // Same index and layout params keep the parent's layout unchanged after the swap.
            int index = parent.indexOfChild(content);
            ViewGroup.LayoutParams lp = content.getLayoutParams();
            parent.removeView(content);
            parent.addView(layout, index, lp);
            // Content fills the frame; state pages added later are drawn above it.
            layout.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            manager.mContentView = content;
        }
        manager.mLoadingAndRetryLayout = layout;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated in the order loading, retry, empty; in the frame, later pages draw on top.
        manager.mLoadingView = manager.add(inflater, pick(listener.generateLoadingLayoutId(), sLoadingLayoutId));
        manager.mRetryView = manager.add(inflater, pick(listener.generateRetryLayoutId(), sRetryLayoutId));
        manager.mEmptyView = manager.add(inflater, pick(listener.generateEmptyLayoutId(), sEmptyLayoutId));
        // The retry click is wired up only when a retry page exists.
        if (manager.mRetryView != null) {
            listener.setRetryEvent(manager.mRetryView);
        }
        return manager;
    }

    /**
     * Example: own 0 and global L gives L; own M gives M whatever the global value is.
     */
    private static int pick(int own, int global) {
        return own != 0 ? own : global;
    }

    private View add(LayoutInflater inflater, int layoutId) {
        // With id 0 there is no page, and showing it hides every other view: show(null) sets all
        // non-null views to GONE.
        if (layoutId == 0) {
            return null;
        }
        // The frame supplies the layout params, but the page is added explicitly and starts
        // hidden.
        View view = inflater.inflate(layoutId, mLoadingAndRetryLayout, false);
        view.setVisibility(View.GONE);
        mLoadingAndRetryLayout.addView(view);
        return view;
    }

    private void show(View shown) {
        // Exactly the view passed in becomes visible; null entries are skipped.
        for (View view : new View[]{mContentView, mLoadingView, mRetryView, mEmptyView}) {
            if (view != null) {
                view.setVisibility(view == shown ? View.VISIBLE : View.GONE);
            }
        }
    }

    public void showLoading() {
        show(mLoadingView);
    }

    public void showError() {
        show(mRetryView);
    }

    public void showEmpty() {
        show(mEmptyView);
    }

    public void showContent() {
        show(mContentView);
    }

    public View getRetryView() {
        return mRetryView;
    }
}

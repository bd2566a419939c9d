/*
 * Builds a guide overlay over an anchor view. addHighLight collects ViewPosInfo entries. show
 * measures each target relative to the anchor, lets each position callback fill in tip margins and
 * puts a HightLightView over the anchor. Taps on the overlay go to the click callback and, with
 * autoRemove, take the overlay down again. next asks the overlay for its next tip, and
 * sendNextMessage forwards that step to the next callback.
 */
package com.obvomex.hermes.widget.light;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.obvomex.hermes.widget.light.interfaces.HighLightInterface;
import com.obvomex.hermes.widget.light.position.OnBaseCallback;
import com.obvomex.hermes.widget.light.shape.RectLightShape;
import com.obvomex.hermes.widget.light.util.ViewUtils;
import com.obvomex.hermes.widget.light.view.HightLightView;

import java.util.ArrayList;
import java.util.List;

/**
 * Guide overlay: dims the anchor (the activity content by default), leaves the added views lit and
 * shows a tip layout beside each. With enableNext the views are shown one at a time through next().
 */
public class HighLight implements HighLightInterface {

    /**
     * One highlighted target: its view, its rectangle in anchor coordinates, the tip margins from
     * its position callback, the tip layouts and the shape of the lit area.
     */
    public static class ViewPosInfo {
        public int layoutId;
        public int bottomLayoutId;
        public RectF rectF;
        public MarginInfo marginInfo;
        public View view;
        public OnBaseCallback onPosCallback;
        public RectLightShape lightShape;
    }

    public static class MarginInfo {
        public float topMargin;
        public float leftMargin;
        public float rightMargin;
        public float bottomMargin;
    }

    private final Context mContext;
    private View mAnchor;
    private final List<ViewPosInfo> mViewRects = new ArrayList<>();
    private boolean mIntercept = true;
    private boolean mAutoRemove = true;
    private boolean mNext;
    private boolean mShowing;
    private final int mMaskColor = 0xCC000000;
    private HightLightView mHightLightView;
    private OnClickCallback mClickCallback;
    private OnShowCallback mShowCallback;
    private OnNextCallback mNextCallback;

    public HighLight(Context context) {
        mContext = context;
        // The context must be an Activity, because it is cast to look up the content view.
        mAnchor = ((Activity) context).findViewById(android.R.id.content);
    }

    public HighLight anchor(View anchor) {
        mAnchor = anchor;
        return this;
    }

    public HighLight intercept(boolean intercept) {
        mIntercept = intercept;
        return this;
    }

    public HighLight autoRemove(boolean autoRemove) {
        mAutoRemove = autoRemove;
        return this;
    }

    public HighLight enableNext() {
        mNext = true;
        return this;
    }

    public HighLight addHighLight(int viewId, int decorLayoutId, OnBaseCallback onPosCallback, RectLightShape lightShape) {
        // The id is looked up under the anchor at call time, so set the anchor first; an id that
        // finds no view is skipped.
        return addHighLight(mAnchor.findViewById(viewId), decorLayoutId, onPosCallback, lightShape, 0);
    }

    public HighLight addHighLight(View view, int decorLayoutId, OnBaseCallback onPosCallback, RectLightShape lightShape) {
        return addHighLight(view, decorLayoutId, onPosCallback, lightShape, 0);
    }

    public HighLight addHighLight(View view, int decorLayoutId, OnBaseCallback onPosCallback, RectLightShape lightShape, int bottomLayoutId) {
        if (view == null) {
            return this;
        }
        ViewPosInfo info = new ViewPosInfo();
        info.view = view;
        info.layoutId = decorLayoutId;
        info.bottomLayoutId = bottomLayoutId;
        info.onPosCallback = onPosCallback;
        // A null shape becomes a RectLightShape built from zeros.
        info.lightShape = lightShape == null ? new RectLightShape(0, 0, 0) : lightShape;
        mViewRects.add(info);
        return this;
    }

    public HighLight setClickCallback(OnClickCallback clickCallback) {
        mClickCallback = clickCallback;
        return this;
    }

    public HighLight setOnShowCallback(OnShowCallback showCallback) {
        mShowCallback = showCallback;
        return this;
    }

    public HighLight setOnNextCallback(OnNextCallback nextCallback) {
        mNextCallback = nextCallback;
        return this;
    }

    public boolean isShowing() {
        return mShowing;
    }

    public HightLightView getHightLightView() {
        return mHightLightView;
    }

    private void measurePositions() {
        for (ViewPosInfo info : mViewRects) {
            // Rectangles are taken at show time, not when targets are added.
            Rect rect = ViewUtils.getLocationInView(mAnchor, info.view);
            info.rectF = new RectF(rect);
            info.marginInfo = new MarginInfo();
            if (info.onPosCallback != null) {
                // The callback gets the space to the right of and below the target: with a 1080 px
                // wide anchor and a target whose right edge is at 900, the space to the right is
                // 180.
                info.onPosCallback.getPosition(mAnchor.getWidth() - rect.right, mAnchor.getHeight() - rect.bottom,
                        info.rectF, info.marginInfo);
            }
        }
    }

    @Override
    public HighLight show() {
        // Showing twice, or with nothing added, does nothing.
        if (mHightLightView != null || mViewRects.isEmpty()) {
            return this;
        }
        measurePositions();
        HightLightView view = new HightLightView(mContext, this, mMaskColor, mViewRects, mNext);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (mAnchor instanceof FrameLayout) {
            ((ViewGroup) mAnchor).addView(view, lp);
        } else {
            // An anchor that is not a FrameLayout is swapped in its parent for a new FrameLayout
            // at the same index, with the anchor's layout params; the anchor fills that frame and
            // the overlay is stacked above it.
            ViewGroup parent = (ViewGroup) mAnchor.getParent();
            FrameLayout frame = new FrameLayout(mContext);
            int index = parent.indexOfChild(mAnchor);
            ViewGroup.LayoutParams anchorLp = mAnchor.getLayoutParams();
            // The anchor must leave its parent before the frame can take it, since a view has one
            // parent at a time.
            parent.removeView(mAnchor);
            frame.addView(mAnchor, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            frame.addView(view, lp);
            parent.addView(frame, index, anchorLp);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickCallback != null) {
                    mClickCallback.onClick();
                }
                if (mAutoRemove) {
                    remove();
                }
            }
        });
        // This is set after setOnClickListener, which marks a view clickable, so intercept(false)
        // still lets touches pass through the overlay.
        view.setClickable(mIntercept);
        mHightLightView = view;
        mShowing = true;
        // addViewForTip runs once here and again on each next() call.
        view.addViewForTip();
        if (mShowCallback != null) {
            mShowCallback.onShow(view);
        }
        return this;
    }

    @Override
    public HighLight next() {
        if (mHightLightView != null) {
            mHightLightView.addViewForTip();
        }
        return this;
    }

    public void sendNextMessage(View targetView, View tipView) {
        if (mNextCallback != null) {
            mNextCallback.onNext(mHightLightView, targetView, tipView);
        }
    }

    @Override
    public HighLight remove() {
        // Only the overlay is removed; a FrameLayout that show wrapped around the anchor stays in
        // place. show can run again afterwards, because mHightLightView is cleared.
        if (mHightLightView != null && mHightLightView.getParent() != null) {
            ((ViewGroup) mHightLightView.getParent()).removeView(mHightLightView);
        }
        mHightLightView = null;
        mShowing = false;
        return this;
    }
}

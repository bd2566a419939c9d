/*
 * Fills the whole view with the mask colour, then clears each shown entry's rect through its light
 * shape, and adds that entry's tip and bottom layouts as children placed by the margins stored in
 * its MarginInfo. With isNext false, every entry is shown at once. With isNext true, only the
 * entry at mPosition is shown: each addViewForTip call moves to the next entry and reports it to
 * the HighLight, and a call after the last entry asks the HighLight to remove the guide.
 */
package com.obvomex.hermes.widget.light.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.obvomex.hermes.widget.light.HighLight;

import java.util.List;

/**
 * The mask of a HighLight: a dimmed layer with the highlighted rects cleared, plus the tip (and
 * optional bottom) layouts of the current step.
 */
@SuppressLint("ViewConstructor")
public class HightLightView extends FrameLayout {
    private final HighLight mHighLight;
    private final int mMaskColor;
    private final List<HighLight.ViewPosInfo> mViewRects;
    private final boolean mNext;
    /**
     * -1 means no step has been shown yet; the first step-mode call to addViewForTip moves it to
     * 0.
     */
    private int mPosition = -1;

    public HightLightView(Context context, HighLight highLight, int maskColor, List<HighLight.ViewPosInfo> viewRects, boolean isNext) {
        super(context);
        mHighLight = highLight;
        mMaskColor = maskColor;
        mViewRects = viewRects;
        mNext = isNext;
        // A ViewGroup skips onDraw by default; without this call the mask would never be drawn.
        setWillNotDraw(false);
        // Renders into an offscreen software layer, so the CLEAR paint erases only this view's
        // mask, and BlurMaskFilter, which hardware rendering does not support, takes effect.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void addViewForTip() {
        if (!mNext) {
            removeAllViews();
            for (HighLight.ViewPosInfo info : mViewRects) {
                addViewForEveryTip(info);
            }
            invalidate();
            return;
        }
        // With 3 entries, a call made while mPosition is 2 removes the guide instead of advancing;
        // an empty list removes it on the first call.
        if (mPosition >= mViewRects.size() - 1) {
            mHighLight.remove();
            return;
        }
        mPosition++;
        removeAllViews();
        HighLight.ViewPosInfo info = mViewRects.get(mPosition);
        View tip = addViewForEveryTip(info);
        invalidate();
        // Reported after the tip is added, so the receiver can reach the tip view; tip is null
        // when the entry has no layoutId.
        mHighLight.sendNextMessage(info.view, tip);
    }

    private View addViewForEveryTip(HighLight.ViewPosInfo info) {
        // The bottom layout spans the full width and is pinned to the bottom, whatever the tip
        // margins are.
        if (info.bottomLayoutId != 0) {
            View bottom = LayoutInflater.from(getContext()).inflate(info.bottomLayoutId, this, false);
            LayoutParams blp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            addView(bottom, blp);
        }
        // With no tip layout, only the bottom layout (if any) is added, and the caller gets null.
        if (info.layoutId == 0) {
            return null;
        }
        View tip = LayoutInflater.from(getContext()).inflate(info.layoutId, this, false);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        HighLight.MarginInfo m = info.marginInfo;
        lp.leftMargin = (int) m.leftMargin;
        lp.topMargin = (int) m.topMargin;
        lp.rightMargin = (int) m.rightMargin;
        lp.bottomMargin = (int) m.bottomMargin;
        // Gravity follows the margins the position callback filled: if only rightMargin and
        // topMargin are non-zero, as after OnBottomPosCallback when the others stay 0, the result
        // is RIGHT|TOP. Margins are truncated to whole pixels.
        lp.gravity = (lp.rightMargin != 0 && lp.leftMargin == 0 ? Gravity.RIGHT : Gravity.LEFT)
                | (lp.bottomMargin != 0 && lp.topMargin == 0 ? Gravity.BOTTOM : Gravity.TOP);
        addView(tip, lp);
        return tip;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(mMaskColor);
        if (mNext) {
            // The bounds check keeps a draw made before the first step (mPosition -1) to a plain
            // mask.
            if (mPosition >= 0 && mPosition < mViewRects.size()) {
                HighLight.ViewPosInfo info = mViewRects.get(mPosition);
                info.lightShape.shape(canvas, info.rectF);
            }
        } else {
            for (HighLight.ViewPosInfo info : mViewRects) {
                info.lightShape.shape(canvas, info.rectF);
            }
        }
    }
}

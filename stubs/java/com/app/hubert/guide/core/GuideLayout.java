// Stand-in for NewbieGuide's GuideLayout (not served): the dimmed overlay of one guide page, with its highlights cut out and its tip views placed beside them.
package com.app.hubert.guide.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.RelativeGuide;

import java.util.ArrayList;
import java.util.List;

class GuideLayout extends FrameLayout {
    private final GuidePage page;
    private final List<View> tips = new ArrayList<>();
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    GuideLayout(Context context, GuidePage page) {
        super(context);
        this.page = page;
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setClickable(true);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        LayoutInflater inflater = LayoutInflater.from(context);
        if (page.layoutResId != 0) inflater.inflate(page.layoutResId, this, true);
        for (RelativeGuide guide : page.relativeGuides) {
            View tip = inflater.inflate(guide.layout, this, false);
            tips.add(tip);
            addView(tip);
        }
    }

    private RectF rectOf(View view) {
        int[] mine = new int[2], theirs = new int[2];
        getLocationOnScreen(mine);
        view.getLocationOnScreen(theirs);
        float left = theirs[0] - mine[0], top = theirs[1] - mine[1];
        return new RectF(left, top, left + view.getWidth(), top + view.getHeight());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        for (int i = 0; i < tips.size(); i++) {
            RelativeGuide guide = page.relativeGuides.get(i);
            RectF rect = rectOf(page.highLights.get(i));
            View tip = tips.get(i);
            int x = (int) rect.left, y = (int) rect.top;
            if (guide.gravity == Gravity.BOTTOM) y = (int) rect.bottom + guide.padding;
            else if (guide.gravity == Gravity.TOP) y = (int) rect.top - guide.padding - tip.getMeasuredHeight();
            else if (guide.gravity == Gravity.LEFT) x = (int) rect.left - guide.padding - tip.getMeasuredWidth();
            else if (guide.gravity == Gravity.RIGHT) x = (int) rect.right + guide.padding;
            tip.layout(x, y, x + tip.getMeasuredWidth(), y + tip.getMeasuredHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(page.backgroundColor);
        for (View view : page.highLights) canvas.drawRect(rectOf(view), clearPaint);
    }
}

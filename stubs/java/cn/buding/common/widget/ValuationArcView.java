// Stand-in replacement for the unserved cn.buding.common library class ValuationArcView.
package cn.buding.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** An ArcView that fills to amount / maximum, counting the amount up when animated. */
public class ValuationArcView extends FrameLayout {
    private final ArcView mArcView;
    private ValueAnimator mAnimator;

    public ValuationArcView(Context context) {
        this(context, null);
    }

    public ValuationArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mArcView = new ArcView(context);
        addView(mArcView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ArcView getArcView() {
        return mArcView;
    }

    public void setCurrentCount(int maxCount, double currentCount, boolean animate) {
        setCurrentCount(maxCount, null, currentCount, animate);
    }

    /** text, when given, is shown in place of the amount. */
    public void setCurrentCount(int maxCount, final String text, final double currentCount, boolean animate) {
        if (mAnimator != null) mAnimator.cancel();
        final float target = maxCount <= 0 ? 0 : (float) (currentCount / maxCount);
        if (!animate) {
            mArcView.setProgress(target, text != null ? text : format(currentCount));
            return;
        }
        mAnimator = ValueAnimator.ofFloat(0, 1).setDuration(1000);
        mAnimator.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            mArcView.setProgress(target * f, text != null ? text : format(f < 1 ? Math.floor(currentCount * f) : currentCount));
        });
        mAnimator.start();
    }

    private static String format(double amount) {
        return "¥" + (amount == Math.rint(amount) ? String.valueOf((long) amount) : String.format("%.2f", amount));
    }
}

// Stand-in replacement for the unserved cn.buding.common library class ArcView.
package cn.buding.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/** A 270 degree gauge: the share of the amount in the maximum as a gradient arc, the amount (or a step text) in the middle. */
public class ArcView extends View {
    public interface OnPriceDescClickBack {
        void onPriceDescClick();
    }

    private static final float START = 135, SWEEP = 270;
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int[] mArcColors = {Color.WHITE, Color.WHITE};
    private int mBorderColor = 0x33ffffff;
    private String mBottomText = "", mStepNumber, mMoneyText = "";
    private boolean mMoneyTextShow = true;
    private float mProgress;
    private OnPriceDescClickBack mPriceDescClickBack;

    public ArcView(Context context) {
        this(context, null);
    }

    public ArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(Color.WHITE);
        setOnClickListener(v -> {
            if (mPriceDescClickBack != null) mPriceDescClickBack.onPriceDescClick();
        });
    }

    public void setArcColors(int[] colors) {
        mArcColors = colors.length == 1 ? new int[]{colors[0], colors[0]} : colors;
        invalidate();
    }

    public void setBorderColor(int color) {
        mBorderColor = color;
        invalidate();
    }

    public void setBottomText(String text) {
        mBottomText = text == null ? "" : text;
        invalidate();
    }

    /** A text shown in the middle instead of the amount (e.g. while valuing). */
    public void setStepNumber(String text) {
        mStepNumber = text;
        invalidate();
    }

    public void setMoneyTextShow(boolean show) {
        mMoneyTextShow = show;
        if (show) mStepNumber = null;
        invalidate();
    }

    public void setOnPriceDescClickBack(OnPriceDescClickBack callBack) {
        mPriceDescClickBack = callBack;
    }

    /** progress 0..1 of the arc, and the amount text. */
    public void setProgress(float progress, String moneyText) {
        mProgress = Math.max(0, Math.min(1, progress));
        mMoneyText = moneyText == null ? "" : moneyText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), size = Math.min(w, h), stroke = size / 16;
        if (size <= 0) return;
        mArcPaint.setStrokeWidth(stroke);
        mOval.set((w - size) / 2 + stroke, (h - size) / 2 + stroke, (w + size) / 2 - stroke, (h + size) / 2 - stroke);
        mArcPaint.setShader(null);
        mArcPaint.setColor(mBorderColor);
        canvas.drawArc(mOval, START, SWEEP, false, mArcPaint);
        if (mProgress > 0) {
            SweepGradient g = new SweepGradient(w / 2, h / 2, mArcColors, null);
            Matrix m = new Matrix();
            m.setRotate(START - 10, w / 2, h / 2);
            g.setLocalMatrix(m);
            mArcPaint.setShader(g);
            canvas.drawArc(mOval, START, SWEEP * mProgress, false, mArcPaint);
        }
        String center = mStepNumber != null ? mStepNumber : mMoneyTextShow ? mMoneyText : "";
        mTextPaint.setTextSize(size / 8);
        canvas.drawText(center, w / 2, h / 2 + size / 24, mTextPaint);
        mTextPaint.setTextSize(size / 16);
        canvas.drawText(mBottomText, w / 2, h / 2 + size / 4, mTextPaint);
    }
}

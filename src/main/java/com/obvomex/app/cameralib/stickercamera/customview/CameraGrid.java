/*
 * View that overlays a rule-of-thirds grid and records how much taller than wide it is.
 */
package com.obvomex.app.cameralib.stickercamera.customview;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class CameraGrid extends View {
    /**
     * 分割线画笔
     */
    private Paint paint;


    private int topWidth = 0;
    private boolean showGrid = true;

    public CameraGrid(android.content.Context context) {
        this(context, null);
    }


    public CameraGrid(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(Color.WHITE);
        // Semi-transparent white, at alpha 120 of 255, with one-pixel strokes.
        paint.setAlpha(120);
        paint.setStrokeWidth(1);
    }

    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width < height) {
            // Recorded only during drawing and only when the view is taller than wide; for
            // example, 1080 by 1920 gives 840. getTopWidth returns 0 before the first such draw.
            topWidth = height - width;
        }

        if (showGrid) {
            // Integer division places the lines at the thirds; for example, a width of 1080 gives
            // vertical lines at x 360 and 720.
            canvas.drawLine(width / 3, 0, width / 3, height, paint);
            canvas.drawLine(width * 2 / 3, 0, width * 2 / 3, height, paint);
            canvas.drawLine(0, height / 3, width, height / 3, paint);
            canvas.drawLine(0, height * 2 / 3, width, height * 2 / 3, paint);
        }

    }

    public boolean isShowGrid() {
        return showGrid;
    }

    /**
     * Does not invalidate the view, so the change appears only on the next redraw.
     */
    public void setShowGrid(boolean showGrid) {
        this.showGrid = showGrid;
    }

    public int getTopWidth() {
        return topWidth;
    }
}

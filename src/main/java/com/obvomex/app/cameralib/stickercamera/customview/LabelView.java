/*
 * A tag marker view, inflated from view_label, that shows an icon with the tag name on one side
 * and is placed inside a parent view by margins. bindTagItem copies a TagItem's name, id and type
 * into the view's own copy and fills both texts. showInGroup or showAtPosition then decides which
 * text is visible, records the container width and adds the view to the parent. Both call
 * layoutAt, which clamps the position against that width and sets RelativeLayout params, so
 * margins and rules only take effect in a RelativeLayout parent. hideText and playPulseAnimation
 * change only the texts and the icon.
 */
package com.obvomex.app.cameralib.stickercamera.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvomex.app.cameralib.stickercamera.DisplayHelper;
import com.obvomex.app.cameralib.stickercamera.app.R;
import com.obvomex.app.cameralib.stickercamera.app.model.TagItem;

public class LabelView extends LinearLayout {
    private static final int DELAY_MS = 600;
    private ImageView iconView;
    private TextView leftTextView, rightTextView;

    /**
     * The view's own tag copy: bindTagItem copies fields into it instead of keeping the caller's
     * object, and getTagInfo returns this instance.
     */
    private TagItem tagInfo = new TagItem();
    /**
     * Width of the parent at the last show call, or the screen width when the parent reported 0
     * because it had not been laid out yet.
     */
    private float containerWidth = 0f;
    private float savedContainerWidth = 0f;
    /**
     * The last position set by layoutAt, after clamping. Both are -1 until the first call.
     */
    private int offsetX = -1, offsetY = -1;

    public LabelView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_label, this);
        iconView = findViewById(R.id.label_icon);
        leftTextView = findViewById(R.id.label_text_left);
        rightTextView = findViewById(R.id.label_text_right);
    }

    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_label, this);
        iconView = findViewById(R.id.label_icon);
        leftTextView = findViewById(R.id.label_text_left);
        rightTextView = findViewById(R.id.label_text_right);
    }

    public TagItem getTagInfo() {
        return tagInfo;
    }

    /**
     * Both texts get the name because the show methods decide later which one is visible.
     */
    public void bindTagItem(TagItem item) {
        tagInfo.setName(item.getName());
        tagInfo.setId(item.getId());
        tagInfo.setType(item.getType());
        leftTextView.setText(item.getName());
        rightTextView.setText(item.getName());
        // type 1 is a point of interest
        if (item.getType() == 1) {
            iconView.setImageResource(R.drawable.point_poi);
        }
    }

    /**
     * facePipLeft true shows the right-hand text and false shows the left-hand one. Unlike
     * showAtPosition, this ignores textHidden and tagInfo's side, and it places the view at (x, y)
     * at once with no posted step.
     */
    public void showInGroup(ViewGroup parentView, int x, int y, boolean facePipLeft) {
        containerWidth = parentView.getWidth();
        // A parent that has not been laid out reports width 0, so the screen width is used. This
        // value is what layoutAt later clamps against.
        if (containerWidth <= 0) {
            containerWidth = DisplayHelper.getInstance().getWidthPixels();
        }
        setImageWidth((int) containerWidth);
        savedContainerWidth = containerWidth;
        if (facePipLeft) {
            rightTextView.setVisibility(VISIBLE);
            leftTextView.setVisibility(GONE);
            // layoutAt runs before addView, so getWidth() and getHeight() inside it are still 0 on
            // a first show and the clamp only accounts for the position.
            layoutAt(x, y);
            parentView.addView(this);
        } else {
            rightTextView.setVisibility(GONE);
            leftTextView.setVisibility(VISIBLE);
            layoutAt(x, y);
            parentView.addView(this);
        }
    }

    private boolean textHidden = false;

    public void showAtPosition(final ViewGroup parentView, final int posX, final int posY) {
        //设置tag的朝向，根据点击点在图片的左侧或右侧决定是否朝右
        if (posX > (parentView.getWidth() / 2)) {
            tagInfo.setLeft(false);
        }
        containerWidth = parentView.getWidth();
        if (containerWidth <= 0) {
            containerWidth = DisplayHelper.getInstance().getWidthPixels();
        }
        setImageWidth((int) containerWidth);
        savedContainerWidth = containerWidth;
        // textHidden, set by hideText, takes priority over the side and hides both texts.
        if (textHidden) {
            rightTextView.setVisibility(GONE);
            leftTextView.setVisibility(GONE);
            layoutAt(posX, posY);
            parentView.addView(this);
        } else if (tagInfo.isLeft()) {
            rightTextView.setVisibility(VISIBLE);
            leftTextView.setVisibility(GONE);
            layoutAt(posX, posY);
            parentView.addView(this);
        } else {
            rightTextView.setVisibility(GONE);
            // INVISIBLE rather than GONE, so the left text still counts in the measured width that
            // the posted runnable reads.
            leftTextView.setVisibility(INVISIBLE);
            // A temporary spot while the text is invisible. The runnable below moves the view to
            // its real position.
            layoutAt(20, 20);
            parentView.addView(this);
            // once measured, shift left so the icon stays at the touch point
            post(new Runnable() {
                @Override
                public void run() {
                    // Example: posX 700, view width 300 and icon width 40 give left = 700 - 300 +
                    // 40 = 440. layoutAt may still clamp that value.
                    int left = posX - LabelView.this.getWidth() + iconView.getWidth();
                    layoutAt(left, posY);
                    leftTextView.setVisibility(VISIBLE);
                }
            });
        }
    }

    /**
     * imageWidth bounds both axes, so the view's right edge and its bottom edge are each kept
     * within that one value. Example: imageWidth 1080, x 900 and view width 300 give 1080 - 900 -
     * 300 = -120, which is below 0, so x becomes 780.
     */
    private void layoutAt(int x, int y) {
        offsetX = x;
        offsetY = y;

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        if (getImageWidth() - offsetX - getWidth() < 0) {
            offsetX = getImageWidth() - getWidth();
        }
        if (getImageWidth() - offsetY - getHeight() < 0) {
            offsetY = getImageWidth() - getHeight();
        }
        // A coordinate that is still negative after clamping is centred on its axis instead. When
        // both are negative, the view is centred in the parent. Example: x -1 with y 200 gives
        // CENTER_HORIZONTAL and a top margin of 200.
        if (offsetX >= 0 || offsetY >= 0) {
            if (offsetX < 0) {
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                params.setMargins(0, offsetY, 0, 0);
            } else if (offsetY < 0) {
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                params.setMargins(offsetX, 0, 0, 0);
            } else {
                params.setMargins(offsetX, offsetY, 0, 0);
            }
        } else {
            //middle
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
        }
        // Replacing the params is what moves the view; any earlier margins and rules are dropped.
        setLayoutParams(params);
    }

    /**
     * 0 means unset, and getImageWidth then falls back to the screen width.
     */
    private int imageWidthValue = 0;

    private void setImageWidth(int widthPixels) {
        imageWidthValue = widthPixels;
    }

    private int getImageWidth() {
        return imageWidthValue > 0 ? imageWidthValue : DisplayHelper.getInstance().getWidthPixels();
    }

    /**
     * The setting persists: later showAtPosition calls also keep both texts hidden, though
     * showInGroup does not check this flag.
     */
    public void hideText() {
        textHidden = true;
        leftTextView.setVisibility(GONE);
        rightTextView.setVisibility(GONE);
    }

    /**
     * Scales the icon from 1x to 1.5x around its centre while fading alpha from 1 to 0.1, with
     * 1800 ms per run. The set shares one interpolator, and its duration applies to both children;
     * each child is set to repeat 10 times.
     */
    public void playPulseAnimation() {
        AnimationSet animSet = new AnimationSet(true);
        Animation scaleAnimation = new ScaleAnimation(1f, 1.5f, 1f, 1.5f
                , Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        scaleAnimation.setDuration(1800);
        scaleAnimation.setRepeatCount(10);
        Animation alphaAnimation = new AlphaAnimation(1f, .1f);
        alphaAnimation.setRepeatCount(10);
        animSet.setDuration(1800);
        animSet.addAnimation(scaleAnimation);
        animSet.addAnimation(alphaAnimation);
        iconView.startAnimation(animSet);
    }

    public void moveAndPulse(int posX, int posY) {
        // Negative inputs are raised to 0, so layoutAt starts from margins instead of centring,
        // though its clamp can still change them.
        layoutAt(posX < 0 ? 0 : posX, posY < 0 ? 0 : posY);
        playPulseAnimation();
    }
}

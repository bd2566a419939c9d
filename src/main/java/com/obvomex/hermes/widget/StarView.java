/*
 * Shows a horizontal row of star icons, built as ImageView children by setNumberStar.
 */
package com.obvomex.hermes.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.buding.common.util.DisplayUtils;

import com.obvomex.hermes.R;

public class StarView extends LinearLayout {

    private Context mContext;

    public StarView(Context context) {
        this(context, null);
    }

    public StarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(context);
    }

    public void init(Context context) {
        this.mContext = context;
        this.setOrientation(HORIZONTAL);
    }

    /**
     * Appends numberStar selected icons, then numUnStar unselected ones. Existing children are
     * kept, so a second call lengthens the row rather than replacing it. Example: (3, 2) on an
     * empty view gives five stars, three filled then two empty. Zero or negative counts add
     * nothing.
     */
    public void setNumberStar(int numberStar, int numUnStar) {
        for (int j = 0; j < numberStar; j++) {
            ImageView oneImageView = new ImageView(mContext);
            oneImageView.setImageResource(R.drawable.ic_star_selected);
            LayoutParams lp = new LayoutParams(DisplayUtils.dp2px(13), DisplayUtils.dp2px(13));
            // These margins are raw pixel values, while width and height go through
            // DisplayUtils.dp2px.
            lp.leftMargin = 7;
            lp.rightMargin = 7;
            oneImageView.setLayoutParams(lp);
            addView(oneImageView);
        }
        for (int j = 0; j < numUnStar; j++) {
            ImageView oneImageView = new ImageView(mContext);
            oneImageView.setImageResource(R.drawable.icon_star_unselected);
            LayoutParams lp = new LayoutParams(DisplayUtils.dp2px(13), DisplayUtils.dp2px(13));
            lp.leftMargin = 7;
            lp.rightMargin = 7;
            oneImageView.setLayoutParams(lp);
            addView(oneImageView);
        }
    }
}

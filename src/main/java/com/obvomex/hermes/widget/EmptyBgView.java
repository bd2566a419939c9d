/*
 * A placeholder block for empty content. It inflates layout_empty_bg into itself and binds the
 * image and hint views through ButterKnife. It fills them from the EmptyBgView attributes at
 * construction, or later from the setters. The hint line is shown only when its text is non-empty;
 * otherwise it is GONE.
 */
package com.obvomex.hermes.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvomex.hermes.R;

/**
 * desc   : 空白占位布局
 */
public class EmptyBgView extends FrameLayout {

    private int mBgViewId;
    private String mBgHint;
    @BindView(R.id.iv_empty_bg)
    ImageView mIvEmptyBg;
    @BindView(R.id.tv_empty_hint)
    TextView mTvEmptyHint;

    public EmptyBgView(Context context) {
        this(context, null);
    }

    public EmptyBgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyBgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EmptyBgView);
        // -1 marks a missing image attribute; index 1 holds the image and index 0 the hint.
        mBgViewId = typedArray.getResourceId(1, -1);
        mBgHint = typedArray.getString(0);
        typedArray.recycle();

        // Binding must follow inflation because the bound fields are found among the inflated
        // children, and initView relies on both fields being set.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_empty_bg, this, true);
        ButterKnife.bind(this, view);
        initView();
    }

    private void initView() {
        if (mBgViewId != -1) {
            mIvEmptyBg.setImageResource(mBgViewId);
        }
        if (!TextUtils.isEmpty(mBgHint)) {
            mTvEmptyHint.setVisibility(VISIBLE);
            mTvEmptyHint.setText(mBgHint);
        } else {
            mTvEmptyHint.setVisibility(GONE);
        }
    }

    public void setImageRes(int resId) {
        // -1 keeps the current image, matching the marker used for a missing attribute.
        if (resId != -1) {
            mIvEmptyBg.setImageResource(resId);
        }
    }

    public void setHintText(String hint) {
        if (!TextUtils.isEmpty(hint)) {
            mTvEmptyHint.setVisibility(VISIBLE);
            mTvEmptyHint.setText(hint);
        } else {
            mTvEmptyHint.setVisibility(GONE);
        }
    }

    public void setImageAndText(int imageResId, int hintStrId) {
        // hintStrId must be a valid string resource: getString throws for an unknown id before the
        // image is touched.
        setHintText(getResources().getString(hintStrId));
        setImageRes(imageResId);
    }
}

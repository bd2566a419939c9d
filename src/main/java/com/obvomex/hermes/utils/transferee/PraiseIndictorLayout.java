/*
 * Builds the header bar of a full-screen image viewer and keeps its picture counter in step with
 * the viewer's ViewPager. attach inflates the bar, binds its views through ButterKnife and adds it
 * to the viewer's FrameLayout below the status bar. onShow fills the total and current labels and
 * then follows page changes, while onHide and onRemove hide or detach the same bar. attach must
 * run before onShow, because onShow uses the inflated bar and the bound labels.
 */
package com.obvomex.hermes.utils.transferee;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.buding.common.util.DisplayUtils;

import com.hitomi.tilibrary.style.IIndexIndicator;
import com.hitomi.tilibrary.transfer.Transferee;
import com.obvomex.hermes.R;

/**
 * 圈子大图查看页面的 顶部布局
 */
public class PraiseIndictorLayout implements IIndexIndicator {
    @BindView(R.id.ib_titlebar_close)
    ImageView mIvClose;
    @BindView(R.id.tv_titlebar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_picture_total)
    TextView mTvPicTotal;
    @BindView(R.id.tv_picture_current)
    TextView mTvPicCurrent;
    private Transferee mTransferee;
    private View mViewHead;

    public PraiseIndictorLayout(Transferee transferee) {
        mTransferee = transferee;
    }

    @Override
    public void attach(FrameLayout parent) {
        // Inflated with attachToRoot false so that its layout params can be replaced before
        // addView below.
        mViewHead = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_indictor_praise, parent, false);
        ButterKnife.bind(this,mViewHead);
        // The bar is full width, 48dp tall and pinned to the top; a top margin equal to the system
        // status bar height places it just under that bar.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(48));
        layoutParams.gravity = Gravity.TOP;
        int statusBarHeightId = parent.getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        int topHeight = parent.getContext().getResources().getDimensionPixelSize(statusBarHeightId);
        layoutParams.topMargin = topHeight;
        mViewHead.setLayoutParams(layoutParams);
        parent.addView(mViewHead);
    }

    @Override
    public void onShow(ViewPager viewPager) {
        mViewHead.setVisibility(View.VISIBLE);
        // The pager needs an adapter here. With item 2 of 5 current, the labels read "3" and " /
        // 5", because the pager index is zero-based.
        int totalCount = viewPager.getAdapter().getCount();
        mTvPicTotal.setText(" / " + String.valueOf(totalCount));
        int currentIndex = viewPager.getCurrentItem();
        mTvPicCurrent.setText(String.valueOf(currentIndex + 1));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                int currentIndex = viewPager.getCurrentItem();
                mTvPicCurrent.setText(String.valueOf(currentIndex + 1));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onHide() {
        if (mViewHead != null) {
            // INVISIBLE keeps the bar's space in the layout, and onShow makes it visible again.
            mViewHead.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onRemove() {
        // Does nothing if attach never ran or the bar is already detached.
        if (mViewHead != null) {
            ViewGroup parent = (ViewGroup) mViewHead.getParent();
            if (parent != null) {
                parent.removeView(mViewHead);
            }
        }
    }

    /**
     * Reached through the binding's listener on the close button; dismissal also needs a non-null
     * Transferee.
     */
    @OnClick(R.id.ib_titlebar_close)
    public void onClick(View view) {
        if (view.getId() == R.id.ib_titlebar_close) {
            if (mTransferee != null) {
                mTransferee.dismiss();
            }
        }
    }
}

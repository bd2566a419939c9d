/*
 * Image-viewer indicator hooks for a list of items of type T and the Transferee viewer that shows
 * them. attach runs initView and logs, and onShow registers a page-change listener on the viewer's
 * ViewPager and logs. A click on a view whose id is the title-bar close button dismisses the
 * viewer.
 */
package com.obvomex.hermes.utils.transferee;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import cn.buding.common.util.Dog;

import com.hitomi.tilibrary.style.IIndexIndicator;
import com.hitomi.tilibrary.transfer.Transferee;
import com.obvomex.hermes.R;

import java.util.ArrayList;

/**
 * 显示图片的顶部布局
 */
public class IndictorLayout<T> implements View.OnClickListener, IIndexIndicator {
    private final static String TAG = "IndictorLayout";

    /**
     * May be null; onClick checks it before calling dismiss.
     */
    private Transferee mTransferee;

    private ArrayList<T> mSaleImages;

    /**
     * Both arguments are stored as given, with no null check here.
     */
    public IndictorLayout(ArrayList<T> saleImages, Transferee transferee) {
        mSaleImages = saleImages;
        mTransferee = transferee;
    }

    @Override
    public void attach(FrameLayout parent) {
        initView();
        Dog.d(TAG, "attach: ");
    }

    private void initView() {

    }

    @Override
    public void onShow(ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                int currentIndex = viewPager.getCurrentItem();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        Dog.d(TAG, "onShow: ");
    }

    @Override
    public void onHide() {

    }

    @Override
    public void onRemove() {

    }

    @Override
    public void onClick(View v) {
        // Only the close button's id leads to dismissal; clicks from any other view reach just the
        // log line below.
        if (v.getId() == R.id.ib_titlebar_close) {
            if (mTransferee != null) {
                mTransferee.dismiss();
            }
        }
        Log.d(TAG, "onClick: ");
    }
}

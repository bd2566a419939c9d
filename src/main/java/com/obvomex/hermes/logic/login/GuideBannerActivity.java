/*
 * Runs a paged guide of full-screen images and then hands off to MainActivity. initData records
 * the installed version code in preferences; initView inflates one page per drawable from
 * getImageList into the ViewPager and keeps currentSelect in step with the selected page through a
 * page-change listener. Each tap on the click layout moves one page forward or, on the last page,
 * starts MainActivity and finishes this activity. The single-image view is hidden at the start of
 * initView, so its branches run only if its visibility is changed before they are checked.
 */
package com.obvomex.hermes.logic.login;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.buding.common.AppContext;
import cn.buding.common.pref.PrefHelper;
import cn.buding.common.util.DisplayUtils;
import cn.buding.common.util.PackageUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.obvomex.hermes.MainActivity;
import com.obvomex.hermes.R;
import com.obvomex.hermes.base.FullScreenBaseActivity;
import com.obvomex.hermes.logic.wash.adapter.WashTyeViewPagerAdapter;
import com.obvomex.hermes.utils.JumpActivityAnimation;

import java.util.ArrayList;
import java.util.List;

public class GuideBannerActivity extends FullScreenBaseActivity {

    @BindView(R.id.view_pager_guide_banner)
    ViewPager mViewPagerGuide;
    @BindView(R.id.guide_click_layout)
    LinearLayout clickLayout;
    @BindView(R.id.image_view)
    ImageView mImageView;
    /**
     * Index of the page now shown; it starts at 0 to match the pager's first page and is updated
     * only by onPageSelected.
     */
    int currentSelect = 0;

    @Override
    protected int getContentView() {
        // The fullscreen window flag is set while the layout id is fetched, so this screen hides
        // the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_guide_banner;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(false).keyboardEnable(shouldAdaptKeyboard())
                .navigationBarDarkIcon(true).navigationBarColor(R.color.color_fbfbfb).fullScreen(true).init();
    }

    @Override
    protected void initData() {
        // Stores the current version code under the key is_first_init each time this screen's data
        // is initialized.
        PrefHelper.put("is_first_init", PackageUtils.getVersionCode(AppContext.getAppContext()));
    }

    @Override
    protected void initView() {
        mImageView.setVisibility(View.GONE);
        if (mImageView.getVisibility() == View.VISIBLE) {
            // Disables the swipe-back gesture so a horizontal swipe cannot close the screen while
            // the single image is shown.
            getSwipeBackLayout().setEnableGesture(false);
            // 不要随意改动数值，手机尺寸判断需要
            if (DisplayUtils.getScreenHeight(this) / (float)(DisplayUtils.getScreenWidth(this)) >= 1.8) {
                mImageView.setImageResource(R.drawable.ic_guide);
            } else {
                mImageView.setImageResource(R.drawable.ic_guide_small);
            }
        }

        if (mViewPagerGuide.getVisibility() == View.VISIBLE) {
            List<View> viewList = new ArrayList<>();
            // getImageList builds a new four-entry list on every call, so this loop makes four
            // pages in list order.
            for (int i = 0; i < getImageList().size(); i++) {
                // Inflated with no parent; the adapter is left to attach each page to the pager.
                View currentView = LayoutInflater.from(this).inflate(R.layout.item_guide_banner_item, null);
                ImageView image = currentView.findViewById(R.id.iv_guide_banner);
                image.setBackgroundResource(getImageList().get(i));
                viewList.add(currentView);
            }
            WashTyeViewPagerAdapter adapter = new WashTyeViewPagerAdapter();
            adapter.updatePagerAdapter(viewList);
            mViewPagerGuide.setAdapter(adapter);

            mViewPagerGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    currentSelect = position;
                }

                @Override
                public void onPageScrolled(int pos, float posOffset, int posOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int posState) {
                }
            });

        }
        clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewPagerGuide.getVisibility() == View.VISIBLE) {
                    // With four images the last index is 3: a tap there leaves the guide, and
                    // otherwise the pager moves to currentSelect + 1 (for example 1 to 2), which
                    // fires onPageSelected and updates currentSelect.
                    if (currentSelect == getImageList().size() - 1) {
                        Intent intent = new Intent(GuideBannerActivity.this, MainActivity.class);
                        // CLEAR_TOP together with SINGLE_TOP reuses an existing MainActivity in
                        // the task, drops the activities above it, and delivers the intent to it
                        // instead of creating a new one.
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        JumpActivityAnimation.startRightToLeft(GuideBannerActivity.this);
                        // Finishing removes the guide from the back stack, so pressing back from
                        // MainActivity does not return here.
                        finish();
                    } else {
                        mViewPagerGuide.setCurrentItem(currentSelect + 1);
                    }
                }

                if (mImageView.getVisibility() == View.VISIBLE) {
                    Intent intent = new Intent(GuideBannerActivity.this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    JumpActivityAnimation.startRightToLeft(GuideBannerActivity.this);
                    finish();
                }

            }
        });
    }

    /**
     * The order of this list sets the page order, and its size sets the last-page index used by
     * the click handler.
     */
    public List<Integer> getImageList() {
        List<Integer> imageList = new ArrayList<>();
        imageList.add(R.drawable.img_guide_1);
        imageList.add(R.drawable.img_guide_2);
        imageList.add(R.drawable.img_guide_3);
        imageList.add(R.drawable.img_guide_4);
        return imageList;
    }

}

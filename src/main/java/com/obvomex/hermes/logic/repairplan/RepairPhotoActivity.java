/*
 * Shows a fullscreen, swipeable set of image pairs that the launching intent supplies, opening on
 * a given page. initData reads a serializable list of OrderPictureResponBean.VersusImage under
 * VERSUS_IMAGES and a start index under CURRENT_POSITION. For each entry it inflates one page
 * holding the entry's two images, a page counter and a title, then hands all pages to
 * RepairPhotoPagerAdapter. Tapping a page's backdrop or the title bar back icon closes the screen,
 * and taps on the image area are swallowed.
 */
package com.obvomex.hermes.logic.repairplan;

import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.buding.common.glide.ImageLoaderUtil;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;
import com.obvomex.hermes.logic.repairplan.adapter.RepairPhotoPagerAdapter;
import com.obvomex.hermes.logic.repairplan.model.OrderPictureResponBean;

import java.util.ArrayList;
import java.util.List;

public class RepairPhotoActivity extends BaseActivity {

    /**
     * These fields are filled by RepairPhotoActivity_ViewBinding and are null before binding and
     * after unbind.
     */
    @BindView(R.id.view_pager_repair_photo)
    ViewPager mViewPagerRepairPhoto;
    @BindView(R.id.iv_repair_photo_titlebar_back)
    ImageView mIvRepairPhotoTitleBarBack;
    @BindView(R.id.tv_repair_photo_titlebar_title)
    TextView mTvRepairPhotoTitleBarTitle;
    /**
     * Intent extra key; the caller must store an ArrayList of VersusImage under it, because
     * initData casts the extra to that type.
     */
    public static final String VERSUS_IMAGES = "versus_images";
    /**
     * Intent extra key for the zero-based page to open first; 0 is used when the extra is absent.
     */
    public static final String CURRENT_POSITION = "current_position";

    /**
     * Besides returning the layout id, this hides the status bar by putting the window in
     * fullscreen mode.
     */
    @Override
    protected int getContentView() {
        //去状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        return R.layout.activity_repair_photo;
    }

    @Override
    protected void initData() {
        //接受监修报告的效果图
        ArrayList<OrderPictureResponBean.VersusImage> versusImagesList = (ArrayList<OrderPictureResponBean.VersusImage>) getIntent().getSerializableExtra(VERSUS_IMAGES);
        //接受点击的照片的位置
        int position = getIntent().getIntExtra(CURRENT_POSITION, 0);
        // Holds one inflated page per list entry; when the extra is missing, the list stays empty
        // and the pager shows nothing.
        List<View> data = new ArrayList<>();
        if (versusImagesList != null) {
            for (int i = 0; i < versusImagesList.size(); i++) {

                //inflate 自定义View的加载方法
                View repairPhotos = LayoutInflater.from(this).inflate(R.layout.item_repair_photo, null);
                //对左右文件进行一些操作
                ImageView imageViewLeft = (ImageView) repairPhotos.findViewById(R.id.iv_repair_photo_left);
                ImageView imageViewRight = (ImageView) repairPhotos.findViewById(R.id.iv_repair_photo_right);
                RelativeLayout relativeLayoutRepair = (RelativeLayout) repairPhotos.findViewById(R.id.rl_repair_photo_container);
                ConstraintLayout clim = (ConstraintLayout) repairPhotos.findViewById(R.id.cl_repair_photo_img_container);
                LinearLayout ll = (LinearLayout) repairPhotos.findViewById(R.id.ll_repair_photo);
                // Tapping the page's outer container closes the whole screen, not just the current
                // page.
                relativeLayoutRepair.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // 消费图片区域的点击，避免关闭页面
                clim.setOnClickListener(new View.OnClickListener() {
                    // An empty handler still makes the view clickable, so it consumes the touch
                    // instead of letting it fall through to the outer container, which would close
                    // the screen.
                    @Override
                    public void onClick(View v) {
                    }
                });

                //加载图片
                //将具体照片的地址传入
                ImageLoaderUtil.getInstance().
                        displayImageNoDefault(this, R.drawable.ic_home_brand_placeholder, versusImagesList.get(i).getImage_a_url(), imageViewLeft);
                // The right-hand view shows the same entry's second image, paired with the first
                // image on the left.
                ImageLoaderUtil.getInstance().
                        displayImageNoDefault(this, R.drawable.ic_home_brand_placeholder, versusImagesList.get(i).getImage_b_url(), imageViewRight);
                //配置全屏图标题
                TextView item_repair_photo_curr = (TextView) repairPhotos.findViewById(R.id.tv_item_repair_photo_curr);
                TextView item_repair_photo_count = (TextView) repairPhotos.findViewById(R.id.tv_item_repair_photo_count);
                TextView item_repair_photo_title = (TextView) repairPhotos.findViewById(R.id.tv_item_repair_photo_title);

                // The counter is one-based: with 3 entries, the second page reads "2" beside "/
                // 3".
                item_repair_photo_curr.setText("" + (i + 1));
                item_repair_photo_count.setText("/ " + versusImagesList.size());
                item_repair_photo_title.setText(versusImagesList.get(i).getTitle());

                data.add(repairPhotos);

            }


        }
        // The adapter must be set before setCurrentItem; ViewPager clamps an out-of-range position
        // to the last page and ignores the call when there are no pages.
        RepairPhotoPagerAdapter repairPhotoPagerAdapter = new RepairPhotoPagerAdapter(data);
        mViewPagerRepairPhoto.setAdapter(repairPhotoPagerAdapter);
        mViewPagerRepairPhoto.setCurrentItem(position);
    }

    @Override
    protected void initView() {
        // The title is fixed text and does not come from the intent.
        mTvRepairPhotoTitleBarTitle.setText("效果图");

    }

    /**
     * Only the back icon is routed here, through RepairPhotoActivity_ViewBinding; the id check
     * keeps any other view from closing the screen.
     */
    @OnClick({R.id.iv_repair_photo_titlebar_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_repair_photo_titlebar_back) {
            finish();
        }
    }
}

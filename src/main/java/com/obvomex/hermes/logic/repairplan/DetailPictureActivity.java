/*
 * Shows one image full screen, without a title bar, loaded from the image_url extra, and closes
 * when the surrounding layout is tapped; taps on the image itself reach onClick but do nothing.
 */
package com.obvomex.hermes.logic.repairplan;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.buding.common.glide.ImageLoaderUtil;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;

public class DetailPictureActivity extends BaseActivity {


    @BindView(R.id.iv_detail_titlebar_back)
    ImageView mIvDetailTitleBack;
    @BindView(R.id.tv_detatil_titlebar_title)
    TextView mTvDetailTitle;
    @BindView(R.id.iv_detail_picture)
    ImageView mIvDetailPicture;

    @Override
    protected int getContentView() {
        // Window features must be requested before any content is set, so this method has to run
        // before the base class sets the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_detail_picture;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        mTvDetailTitle.setText("细节图");
        String imageUrl = getIntent().getStringExtra("image_url");
        // The placeholder resource goes to the loader together with the URL, which is null when
        // the extra is absent.
        ImageLoaderUtil.getInstance().displayImageNoDefault(DetailPictureActivity.this,R.drawable.ic_home_banner_placeholder,imageUrl,mIvDetailPicture);
    }

    @OnClick({R.id.iv_detail_picture, R.id.constant_layout_detail_picture})
    public void onClick(View view){
        if (view.getId() == R.id.constant_layout_detail_picture) {
            finish();
        }
    }
}

/*
 * Gives activities a shared title bar. Subclasses supply the layout and data loading. initTitleBar
 * attaches a listener to each bound title-bar view and routes it to an overridable hook: the close
 * button to backClick, share to shareClick, the right image to imageRightClick with a null url,
 * the right text to rightTextClick and the web close icon to closeClick. The show and set methods
 * change the visibility, text and margins of those same views, so the views must already be bound
 * when they run.
 */
package com.obvomex.hermes.base;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.buding.common.util.DisplayUtils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.utils.ServiceUtil;

public abstract class BaseActivity extends FullScreenBaseActivity {

    private static final String TAG = "BaseActivity";

    /**
     * These public fields are filled by BaseActivity_ViewBinding's constructor and set back to
     * null by its unbind.
     */
    @BindView(R.id.rl_base_title_bar_container)
    public RelativeLayout mBaseTitleBar;
    @BindView(R.id.tv_titlebar_title)
    public TextView mTvTitle;
    @BindView(R.id.ib_titlebar_close)
    public ImageButton mImageBtnClose;
    @BindView(R.id.iv_web_close)
    public ImageView mImageWebClose;
    @BindView(R.id.ib_titlebar_right_share)
    public ImageButton mImageShare;
    @BindView(R.id.ib_titlebar_right_image)
    public ImageButton mImageBtnRight;
    @BindView(R.id.tv_titlebar_right)
    public TextView mTvTitleRight;

    @Override
    protected abstract int getContentView();

    @Override
    protected abstract void initData();

    /*
     * 右边文字点击事件
     */
    @Override
    protected void rightTextClick() {

    }

    /*
     * 右边图片点击事件
     * @param url
     */
    @Override
    protected void imageRightClick(String url) {
        // When this is triggered by the title-bar right image, initTitleBar passes null as the
        // url, so overrides must accept null.
        ServiceUtil.getInstance().showService(this, url);
    }

    @Override
    protected void shareClick() {

    }

    @Override
    protected void backClick(View view) {
        // The close image button leads here, so by default it simply finishes the activity.
        finish();
    }

    @Override
    protected void closeClick(View view) {
        // The web close icon leads here and also finishes by default; override it to close
        // something narrower than the whole activity.
        finish();
    }

    /**
     * 初始化标题栏点击事件
     */
    @Override
    protected void initTitleBar() {
        // Each listener is attached only when its view is non-null, so a missing or unbound view
        // is skipped instead of throwing.
        if (mImageBtnClose != null) {
            mImageBtnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    backClick(view);
                }
            });
        }
        if (mImageShare != null) {
            mImageShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shareClick();
                }
            });
        }
        if (mImageBtnRight != null) {
            mImageBtnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The url is always null from this button; a subclass that needs a url must
                    // call imageRightClick itself.
                    imageRightClick(null);
                }
            });
        }
        if (mTvTitleRight != null) {
            mTvTitleRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rightTextClick();
                }
            });
        }
        if (mImageWebClose != null) {
            mImageWebClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeClick(v);
                }
            });
        }
    }

    public void setTitle(String title) {
        // The update is skipped once the activity is finishing, but mTvTitle is used without a
        // null check, so it must be bound.
        if (!isFinishing()) {
            mTvTitle.setText(title);
        }
    }


    /*
     * 是否显示关闭button
     * @param show
     */
    public void showCloseButton(boolean show) {
        if (!isFinishing()) {
            if (mTvTitle != null) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvTitle.getLayoutParams();
                // Showing the close icon widens both of the title's side margins from 48 to 96
                // before conversion to pixels, which keeps the title symmetric; hiding it restores
                // 48.
                float margin = show ? 96f : 48f;
                layoutParams.leftMargin = DisplayUtils.getPixel(this, margin);
                layoutParams.rightMargin = DisplayUtils.getPixel(this, margin);
            }
            // GONE removes the icon from layout rather than just hiding it, and this line runs
            // even when mTvTitle is null.
            mImageWebClose.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /*
     * 显示分享button
     * @param show
     */
    public void showShareButton(boolean show) {
        mImageShare.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /*
     * 设置右边button背景图标
     * @param resId
     */
    public void setRightButtonResource(int resId) {
        // The button is made visible before its background is set, so one call both shows it and
        // styles it.
        mImageBtnRight.setVisibility(View.VISIBLE);
        mImageBtnRight.setBackgroundResource(resId);
    }

    /*
     * 设置textView title
     * @param content
     */
    public void setRightTextViewContent(String content) {
        // Like the image variant, this reveals the right text view first, then sets its text.
        mTvTitleRight.setVisibility(View.VISIBLE);
        mTvTitleRight.setText(content);
    }

    /**
     * The caller's nonRoot is ignored and true is always passed, so the task moves to the
     * background even when this is not its root activity, instead of the call doing nothing.
     */
    @Override
    public boolean moveTaskToBack(boolean nonRoot) {
        //也适用于程序的第一个界面，可以把程序挂起，不做销毁,下次启动还会停留在本界面
        return super.moveTaskToBack(true);
    }
}

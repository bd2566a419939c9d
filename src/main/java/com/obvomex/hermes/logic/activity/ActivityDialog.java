/*
 * Shows a home-screen event as a centered, cancelable dialog holding one large image. The caller
 * passes a HomeEventBean under EVENT_DIALOG_BEAN in the arguments. onCreateView inflates the
 * layout, binds the views and sizes the image from the screen; initData then loads the image and
 * wires its click. Tapping the image opens the event's app_url through UrlJumpPageUtils and
 * dismisses the dialog, while tapping the bottom layout only dismisses it. The binding made in
 * onCreateView is released in onDestroyView.
 */
package com.obvomex.hermes.logic.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.buding.common.AppContext;
import cn.buding.common.glide.ImageLoaderUtil;
import cn.buding.common.util.DisplayUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.activity.bean.HomeEventBean;
import com.obvomex.hermes.utils.UrlJumpPageUtils;

/**
 * 首页 活动弹窗
 */
public class ActivityDialog extends DialogFragment {
    @BindView(R.id.iv_activity_image)
    ImageView mImageActivity;
    @BindView(R.id.iv_close)
    ImageView mImageClose;
    @BindView(R.id.ll_bottom)
    LinearLayout mLayoutBottom;
    private Unbinder mBind;
    private HomeEventBean homeEventBean;

    /**
     * Argument key read by initData; EventDialogControl writes the bean under this same key.
     */
    public static String EVENT_DIALOG_BEAN = "event_dialog_bean";
    public static String IMAGE_URL = "image_url";
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // 构建Dialog，给Dialog设置style
        Dialog dialog = new Dialog(getActivity(), R.style.fullScreenDialog);
        dialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // 设置dialog的宽度为屏幕的宽度
        params.width = DisplayUtils.getScreenWidth(AppContext.getAppContext());
        // Height follows the content, so the window is as tall as the inflated layout.
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(params);
        // 可取消
        dialog.setCancelable(true);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.dialog_activity, container, false);
        ImmersionBar.with(this).init();
        // Views must be bound before the layout params of mImageActivity are read on the next
        // line.
        mBind = ButterKnife.bind(this, mView);
        ViewGroup.LayoutParams layoutParams = mImageActivity.getLayoutParams();
        layoutParams.width = DisplayUtils.getScreenWidth(getContext());
        // Image height is the screen width divided by 0.77, capped at screen height minus 80.
        // Example: a width of 1080 gives 1402; on a 2340-high screen the cap is 2260, so 1402 is
        // used, while on a 1280-high screen the cap of 1200 wins.
        if ((int) (DisplayUtils.getScreenWidth(getContext()) / 0.77f) > DisplayUtils.getScreenHeight(getContext()) - 80) {
            layoutParams.height = DisplayUtils.getScreenHeight(getContext()) - 80;
        } else {
            layoutParams.height = (int) (DisplayUtils.getScreenWidth(getContext()) / 0.77f);
        }
        mImageActivity.setLayoutParams(layoutParams);
        initData();
        mLayoutBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references; a second unbind throws, so each onCreateView must be
        // paired with one onDestroyView.
        mBind.unbind();
    }

    private void initData() {
        Bundle arguments = getArguments();
        // Without arguments or a bean, no image is loaded and the image gets no click action,
        // leaving only the bottom layout to dismiss.
        if (arguments != null) {
            homeEventBean = (HomeEventBean) arguments.getSerializable(EVENT_DIALOG_BEAN);
        }
        if (homeEventBean != null) {
            ImageLoaderUtil.getInstance().displayImage(getContext(), 0, homeEventBean.getImage_url(), mImageActivity);
            mImageActivity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads homeEventBean at click time; initData has already set it non-null by
                    // then.
                    UrlJumpPageUtils.getInstance().jumpLogic(getContext(), homeEventBean.getApp_url());
                    dismiss();
                }
            });
        }
    }
}

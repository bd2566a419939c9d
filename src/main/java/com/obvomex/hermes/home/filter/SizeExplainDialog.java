/*
 * Shows a centered dialog with a title and a zoomable size reference image, and the dialog cancels
 * on an outside touch. initData reads the URL and the name from the arguments, sets the title and
 * starts a Glide bitmap load. When the bitmap arrives, applyBitmap derives a scale from the image
 * width against the available width. It then resizes the dialog window and hands the bitmap to the
 * SubsamplingScaleImageView at that scale. The close icon dismisses the dialog.
 */
package com.obvomex.hermes.home.filter;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.buding.common.AppContext;
import cn.buding.common.util.DisplayUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.obvomex.hermes.R;

public class SizeExplainDialog extends DialogFragment {

    /**
     * Argument keys for the image URL and the title text, both read with getString.
     */
    public static String SIZE_URL = "size_url";
    public static String SIZE_NAME = "size_name";

    @BindView(R.id.tv_size_name)
    TextView mTextSizeName;

    @BindView(R.id.iv_image)
    SubsamplingScaleImageView mImageView;

    @BindView(R.id.iv_close)
    ImageView mImageClose;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        // The first width is the screen width minus 38 converted by getPixel; the height wraps
        // content until applyBitmap sets it from the image.
        Dialog dialog = new Dialog(getActivity(), R.style.dialog_radius_2_style);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = DisplayUtils.getScreenWidth(AppContext.getAppContext()) - DisplayUtils.getPixel(getContext(), 38);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.setCanceledOnTouchOutside(true);
        window.setAttributes(layoutParams);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_size_explain, container, false);
        ButterKnife.bind(this, rootView);
        // initData writes to the bound views, so it must follow bind.
        initData();
        return rootView;
    }

    private void initData() {
        Bundle args = getArguments();

        // Without arguments no image loads and the title keeps its layout text; the close button
        // is wired in either case.
        if (args != null) {
            String size_url = args.getString(SIZE_URL);
            String size_name = args.getString(SIZE_NAME);
            initLoadImage(size_url);
            mTextSizeName.setText(size_name);
        }

        mImageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initLoadImage(final String url) {

        // Glide.with(this) ties the request to this fragment's lifecycle.
        Glide.with(this).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                super.onLoadFailed(placeholder);
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                applyBitmap(resource, transition);
            }

            public void applyBitmap(Bitmap resource, Transition<? super Bitmap> transition) {

                // maxscale becomes imageViewWidth / width in every case except an image narrower
                // than imageViewWidth whose height exactly equals imageViewHeight, where it stays
                // 1; for example, with an imageViewWidth of 966, a 483-wide image gives 2 and a
                // 1932-wide image gives 0.5.
                float maxscale = 1f;

                int width = resource.getWidth();
                int height = resource.getHeight();

                int imageViewWidth = DisplayUtils.getScreenWidth(getContext()) - DisplayUtils.dp2px(38);
                // For example, a 2000px screen height where dp2px(48) is 144 gives 1200 + 144 =
                // 1344.
                int imageViewHeight = (int) (DisplayUtils.getScreenHeight(getContext()) * 0.6f + DisplayUtils.dp2px(48)); // 弹窗上下边距各24

                // 缩放比例设置
                if (width > imageViewWidth) {
                    maxscale = (float) imageViewWidth * 1.0f / width;
                }

                if (width <= imageViewWidth && height > imageViewHeight) {
                    maxscale = (float) imageViewWidth * 1.0f / width;
                }

                if (width < imageViewWidth && height < imageViewHeight) {
                    maxscale = (float) imageViewWidth * 1.0f / width;
                }

                if (width > imageViewWidth && height > imageViewHeight) {
                    maxscale = (float) imageViewWidth * 1.0f / width;
                }

                // 窗口大小设置
                WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
                layoutParams.width = DisplayUtils.getScreenWidth(AppContext.getAppContext()) - DisplayUtils.getPixel(getContext(), 38);
                // The window gets the image height plus 48dp, capped at imageViewHeight, and is
                // then scaled by maxscale; for example, a height of 1000 with the values above
                // gives 1144, and a maxscale of 0.5 makes it 572.
                if (height <= imageViewHeight) {
                    layoutParams.height = height + DisplayUtils.dp2px(48);
                } else {
                    layoutParams.height = imageViewHeight;
                }

                layoutParams.height = (int) (layoutParams.height * maxscale);

                getDialog().getWindow().setAttributes(layoutParams);

                // 刷新显示图片
                mImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM);
                mImageView.setMaxScale(maxscale);
                mImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(maxscale, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
            }
        });
    }
}

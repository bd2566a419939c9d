/*
 * Shows a centered dialog, 85% of the screen wide, that holds one comparison image whose URL comes
 * from remote config. onCreateDialog sizes the window. onCreateView inflates the layout, binds the
 * views with ButterKnife and then calls initData. initData loads the image through Glide as a
 * bitmap. On success the ImageView is resized to keep the bitmap's aspect ratio; on failure it is
 * hidden. The close button dismisses the dialog.
 */
package com.obvomex.hermes.logic.consignment.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.buding.common.AppContext;
import cn.buding.common.util.DisplayUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obvomex.hermes.R;
import com.obvomex.hermes.base.RemoteConfig;

public class AboutRecycleSaleDialog extends DialogFragment {
    private View mView;

    /**
     * Filled in by ButterKnife inside onCreateView, so it is null until then and only usable after
     * binding.
     */
    @BindView(R.id.iv_recycler_sale)
    ImageView mImageRecyclerSale;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The window width is fixed at 0.85 of the screen width, for example 1080 px becomes 918
        // px, and the height wraps the content. Cancelable is true, so Back also closes the
        // dialog.
        Dialog dialog = new Dialog(getActivity(), R.style.fullScreenDialog);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setWindowAnimations(R.style.popupAnimation_alpha);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) (DisplayUtils.getScreenWidth(AppContext.getAppContext()) * 0.85);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(params);
        dialog.setCancelable(true);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_about_recycle_sale, container, false);
        // Binding has to happen before initData, because initData and the Glide callbacks write to
        // mImageRecyclerSale.
        ButterKnife.bind(this, mView);
        initData();
        return mView;
    }

    private void initData() {
        String imageUrl = RemoteConfig.getInstance().getConfig().getSale_recycle_comparison_image_url();
        // A null or empty URL returns before any load starts, so the image view keeps whatever
        // state the layout gave it.
        if (TextUtils.isEmpty(imageUrl)) return;
        // asBitmap makes Glide deliver a decoded Bitmap, and its pixel size drives the sizing in
        // showScaledBitmap.
        Glide.with(getContext()).asBitmap().load(imageUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                showScaledBitmap(resource, transition);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                // Hiding the view on failure keeps an empty image box out of the dialog.
                mImageRecyclerSale.setVisibility(View.GONE);
            }

            public void showScaledBitmap(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                mImageRecyclerSale.setVisibility(View.VISIBLE);
                int width = resource.getWidth();
                int height = resource.getHeight();

                ViewGroup.LayoutParams params = mImageRecyclerSale.getLayoutParams();
                params.width = (int) (DisplayUtils.getScreenWidth(AppContext.getAppContext()) * 0.85);
                // The height is the width divided by the bitmap's width/height ratio. Example: a
                // width of 918 and a 600x300 bitmap give a ratio of 2.0 and a height of 459. The
                // float cast stops integer division from cutting the ratio down.
                params.height = (int) (params.width / ((float) width / height));
                mImageRecyclerSale.setLayoutParams(params);
                mImageRecyclerSale.setImageBitmap(resource);
            }
        });

    }

    /**
     * The close button is the only click target bound for this dialog.
     */
    @OnClick({R.id.close_dialog})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.close_dialog) {
            this.dismiss();
        }
    }

}

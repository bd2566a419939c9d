/*
 * Shows a centered popup with a title and a confirm button over an Activity, and dims the window
 * behind it. The popup, context and button are kept in fields so a later show can close the
 * previous popup and setButtonTextColor can restyle the latest button.
 */
package com.obvomex.hermes.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.buding.common.util.DisplayUtils;

import com.obvomex.app.cameralib.stickercamera.DisplayHelper;
import com.obvomex.hermes.R;
import com.obvomex.hermes.utils.PopupwindowsBgUtils;

public class UpdateWindowUtils {
    private PopupWindow mPopupWindow;
    private Context mContext;
    private TextView mBtnUpdateConfirm;

    public void showUpdateInfoWindow(final Context context, View parentView, String title,
                                     String buttonText, final OnBtnClickCallbackListener listener) {
        mContext = context;
        // Dismissing first fires the old popup's dismiss listener, which resets alpha to 1.0
        // before the window is dimmed again below.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        // context must be an Activity, or this cast throws ClassCastException.
        PopupwindowsBgUtils.setBackGroundAlpha((Activity) context, 0.52f);
        View view = LayoutInflater.from(context).inflate(
                R.layout.popupwindow_repair_plan_update_info, null);
        TextView tvTitle = view.findViewById(R.id.tv_repair_window_title_hint);
        tvTitle.setText(title);
        mBtnUpdateConfirm = view.findViewById(R.id.btn_repair_plan_info_confirm);
        // A null or empty buttonText keeps the label from the layout.
        if (!TextUtils.isEmpty(buttonText)) {
            mBtnUpdateConfirm.setText(buttonText);
        }
        // The width is the screen width from DisplayHelper minus dp2px(100F); the height wraps the
        // content.
        mPopupWindow = new PopupWindow(view, DisplayHelper.getInstance().getWidthPixels()
                - DisplayUtils.dp2px(100F), ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(false);
        mPopupWindow.update();
        mPopupWindow.showAtLocation(parentView, Gravity.CENTER, 0,0);
        mPopupWindow.setAnimationStyle(R.style.popupAnimation_alpha);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopupwindowsBgUtils.setBackGroundAlpha((Activity) context, 1.0f);
            }
        });
        mBtnUpdateConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before the popup closes and must be non-null.
                listener.udateclickListener();
                mPopupWindow.dismiss();
            }
        });
    }

    public interface OnBtnClickCallbackListener {
        void udateclickListener();
    }

    public void setButtonTextColor(int textColorId) {
        if (mBtnUpdateConfirm != null) {
            // textColorId is a color resource id, resolved with the context from the last show.
            // Before any show the button is null and nothing happens.
            mBtnUpdateConfirm.setTextColor(mContext.getResources().getColor(textColorId));
        }
    }
}

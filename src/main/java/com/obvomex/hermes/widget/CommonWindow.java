/*
 * Builds and shows a centred confirm dialog as a PopupWindow, with a title, an optional subtitle
 * and either one or two buttons. WindowParams gathers the settings through chained setters, and
 * build() hands them to a new window. The window copies them in ConfigParams, and
 * configurePonupWindow then fills the views and sets size, focus, background, animation and the
 * dismiss handling. showPopupWindow shows the dialog over the parent view and dims the Activity.
 * The dismiss handler undoes that dimming, hides the keyboard and forwards to the caller's
 * listener.
 */
package com.obvomex.hermes.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.buding.common.util.DisplayUtils;
import cn.buding.common.util.Dog;

import com.obvomex.app.cameralib.stickercamera.DisplayHelper;
import com.obvomex.hermes.R;
import com.obvomex.hermes.utils.PopupwindowsBgUtils;
import com.obvomex.hermes.utils.Selector;

import java.util.Objects;

public class CommonWindow extends PopupWindow {

    /**
     * A width or height of 0 means "use the default" in configurePonupWindow; any other value is
     * passed straight to setWidth or setHeight.
     */
    private int width;
    private int height;
    private boolean outsideTouchable;
    private Drawable drawable;
    private View parent;
    /**
     * Cast to Activity when dimming the background and when restoring it, so it must be an
     * Activity context.
     */
    private Context mContext;
    private boolean focusable;
    private int animStyle;
    private int leftBtnStyle = R.drawable.common_popup_window_btn_white_bg;
    private int rightBtnStyle = R.drawable.comm_popup_window_btn_black_bg;
    private String windowTitle;
    private String leftBtnText;
    private String rightBtnText;
    /**
     * The text and background colour fields hold color resource IDs, not ARGB values; they are
     * resolved through getResources().getColor in configDefaultView.
     */
    private int leftTextColor;
    private int rightTextColor;
    private BtnClickInterface leftClick;
    private BtnClickInterface rightClick;
    private View contentView;

    private String styleSubTitle;
    private int leftBgColor;
    private int rightBgColor;
    private OnDismissListener mDismissListener;
    private int subTextColor;


    /**
     * Receives the button that was clicked; it is called after the window has been dismissed.
     */
    public interface BtnClickInterface {
        void onclick(View view);
    }

    /**
     * Throws NullPointerException on a null context, so WindowParams.context() must be set before
     * build().
     */
    public CommonWindow(Context context) {
        Objects.requireNonNull(context, "context is null");
        WindowParams windowParams = builderParams();
        // No fields are assigned yet, so this snapshot's contentView is null and the default
        // layout is inflated; ConfigParams later swaps in a custom view if one was given.
        if(windowParams.contentView == null){
            this.setContentView(LayoutInflater.from(context).inflate(R.layout.popupwindow_common, null));
        } else {
            this.setContentView(windowParams.contentView);
        }
    }

    /**
     * Copies every setting from the params onto this window and returns this for chaining; it does
     * not touch the views, which configurePonupWindow does afterwards.
     */
    public CommonWindow ConfigParams(WindowParams windowParams) {
        this.width = windowParams.width;
        this.height = windowParams.height;
        this.outsideTouchable = windowParams.outsideTouchable;
        this.drawable = windowParams.drawable;
        this.mContext = windowParams.context;
        this.parent = windowParams.view;
        this.focusable = windowParams.focusable;
        this.animStyle = windowParams.animStyle;
        this.leftBtnStyle = windowParams.leftButtonStyle;
        this.rightBtnStyle = windowParams.rightButtonStyle;
        this.windowTitle = windowParams.windowTitle;
        this.leftBtnText = windowParams.leftButtonText;
        this.rightBtnText = windowParams.rightButtonText;
        this.leftTextColor = windowParams.leftTextColor;
        this.rightTextColor = windowParams.rightTextColor;
        this.leftClick = windowParams.leftClick;
        this.rightClick = windowParams.rightClick;
        this.mDismissListener = windowParams.mDismissListener;
        this.contentView = windowParams.contentView;
        // Only a non-null custom view replaces the inflated default layout; otherwise the default
        // stays in place.
        if (windowParams.contentView != null) {
            this.setContentView(windowParams.contentView);
        }

        this.styleSubTitle = windowParams.styleSubTitle;
        this.leftBgColor = windowParams.leftBgColor;
        this.rightBgColor = windowParams.rightBgColor;

        this.subTextColor = windowParams.subTextColor;

        return this;
    }

    /**
     * Returns a fresh WindowParams that copies this window's current fields, including references
     * to its views and listeners.
     */
    public WindowParams builderParams(){
        return new WindowParams(this);
    }

    /**
     * 该方法必须在ConfigParams之后被调用
     * @return
     */
    public CommonWindow configurePonupWindow(){

        // Reads the contentView that ConfigParams stored; with none, the default layout's views
        // are filled in, otherwise the configInputView hook runs instead.
        if(builderParams().contentView == null){
            configDefaultView();
        } else {
            configInputView();
        }

        if (width != 0) {
            setWidth(width);
            Dog.d("showPopoupWindow " + width);
        } else {
            // Default width is the screen width minus 60dp: with widthPixels 1080 and dp2px(60)
            // returning 180, the window is 900 pixels wide.
            setWidth((DisplayHelper.getInstance().getWidthPixels() - DisplayUtils.dp2px(60)));
        }
        if (height != 0) {
            setHeight(height);
        } else {
            // Height 0 lets the window wrap its content.
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        setFocusable(focusable);
        setOutsideTouchable(outsideTouchable);

        // Applies the size, focus and touch settings above to the window if it is already showing.
        update();
        // 设置背景
        if (drawable == null) {
            // A null drawable falls back to a transparent background.
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            setBackgroundDrawable(drawable);
        }

        // Any non-zero animStyle selects R.style.PopupAnimation; the stored value itself is not
        // passed on.
        if (animStyle != 0) {
            setAnimationStyle(R.style.PopupAnimation);
        }

        // Runs on every dismiss, whether from a button, an outside touch or the toggle in
        // showPopupWindow.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity after showPopupWindow dimmed the Activity to 0.52.
                PopupwindowsBgUtils.setBackGroundAlpha((Activity) mContext, 1f);
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null && imm.isActive()) {
                    // Uses the parent's window token, so parent must be non-null here as well.
                    imm.hideSoftInputFromWindow(parent.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // The caller's listener runs last, after the dimming and the keyboard have been
                // cleared.
                if(mDismissListener != null){
                    mDismissListener.onDismiss();
                }
            }
        });

        return this;
    }

    /**
     * Fills the default layout: it picks one of two title blocks and one of two button layouts,
     * colours them, and wires the clicks.
     */
    private void configDefaultView(){
        TextView title = (TextView) getContentView().findViewById(R.id.tv_common_popupwindow_title);
        Button continuePayButton = (Button) getContentView().findViewById(R.id.btn_popup_continue_payment);
        Button cancelOrderButton = (Button) getContentView().findViewById(R.id.btn_popup_cancel_order);

        TextView styleTitle = (TextView) getContentView().findViewById(R.id.tv_window_style_1_title);
        TextView subTitle = (TextView) getContentView().findViewById(R.id.tv_window_style_1_sub_title);
        Button mButton = (Button) getContentView().findViewById(R.id.btn_common_style_confirm);

        LinearLayout mLayoutSub = (LinearLayout) getContentView().findViewById(R.id.ll_title_container_style1);
        LinearLayout mLayoutBtn = (LinearLayout) getContentView().findViewById(R.id.ll_common_btn_container);

        // A non-empty subtitle switches to the block with a title and a subtitle and hides the
        // plain title; null or "" keeps the plain title only.
        if(!TextUtils.isEmpty(styleSubTitle)){
            mLayoutSub.setVisibility(View.VISIBLE);
            title.setVisibility(View.GONE);

            subTitle.setText(styleSubTitle);
            styleTitle.setText(windowTitle);

        } else {
            mLayoutSub.setVisibility(View.GONE);
            title.setVisibility(View.VISIBLE);

            title.setText(windowTitle);
        }

        // A non-empty left text shows the two-button row, with left text on the cancel button and
        // right text on the continue button; otherwise only the single confirm button shows, with
        // the right text.
        if(!TextUtils.isEmpty(leftBtnText)){
            mLayoutBtn.setVisibility(View.VISIBLE);
            mButton.setVisibility(View.GONE);

            cancelOrderButton.setText(leftBtnText);
            continuePayButton.setText(rightBtnText);

        } else {
            mLayoutBtn.setVisibility(View.GONE);
            mButton.setVisibility(View.VISIBLE);

            mButton.setText(rightBtnText);
        }


        // All colours are resolved even for hidden views, so each colour field needs a valid
        // resource ID; initDefault, reached through context(), supplies them.
        cancelOrderButton.setTextColor(mContext.getResources().getColor(leftTextColor));
        continuePayButton.setTextColor(mContext.getResources().getColor(rightTextColor));
        mButton.setTextColor(mContext.getResources().getColor(rightTextColor));

        // The radius arrays differ only in which slots get RADIUS: the left button rounds slots 6
        // and 7, the right button slots 4 and 5, and the single button slots 4 to 7.
        Selector.setBg(cancelOrderButton, 0, mContext.getResources().getColor(leftBgColor),
                mContext.getResources().getColor(leftBgColor),
                new float[]{0, 0, 0, 0, 0, 0, Selector.RADIUS, Selector.RADIUS});

        Selector.setBg(continuePayButton, 0, mContext.getResources().getColor(rightBgColor),
                mContext.getResources().getColor(rightBgColor),
                new float[]{0, 0, 0, 0, Selector.RADIUS, Selector.RADIUS,0 ,0});
        Selector.setBg(mButton, 0, mContext.getResources().getColor(rightBgColor),
                mContext.getResources().getColor(rightBgColor),
                new float[]{0, 0, 0, 0, Selector.RADIUS, Selector.RADIUS,Selector.RADIUS ,Selector.RADIUS});

        subTitle.setTextColor(mContext.getResources().getColor(subTextColor));

        // dismiss() is called before the callback, so the dismiss handling has finished by the
        // time the callback runs; with no callback set, the button only dismisses.
        cancelOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == leftClick) {
                    dismiss();
                } else {
                    dismiss();
                    leftClick.onclick(v);
                }
            }
        });

        continuePayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == rightClick) {
                    dismiss();
                } else {
                    dismiss();
                    rightClick.onclick(v);
                }
            }
        });

        // Same behaviour as the two-button row's right button: dismiss, then rightClick if set.
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (rightClick != null) {
                    rightClick.onclick(v);
                }
            }
        });
    }

    /**
     * Runs instead of configDefaultView when a custom content view is set; here it does nothing,
     * so a custom view gets no text, colours or clicks from this class.
     */
    protected void configInputView(){

    }

    /**
     * Toggles the window: if it is showing, this call dismisses it, and otherwise it shows it
     * centred over the parent and dims the Activity.
     */
    public void showPopupWindow() {
        if (!isShowing()) {
            // Throws NullPointerException when no parent was set through WindowParams.parent().
            Objects.requireNonNull(parent, "parent is null");
            showAtLocation(parent, Gravity.CENTER, 0, 0);
            PopupwindowsBgUtils.setBackGroundAlpha((Activity) mContext, 0.52f);
        } else {
            this.dismiss();
        }
    }

    /**
     * Same as builderParams: a snapshot of this window's current settings.
     */
    public WindowParams newWindowParams(){
        return new WindowParams(this);
    }

    /**
     * Holds the settings between configuration and build(); each setter returns this so calls can
     * be chained.
     */
    public static class WindowParams {
        private boolean focusable;
        private Drawable drawable;
        private boolean outsideTouchable;
        private int height;
        private int width;
        private Context context;
        private View view;
        private int animStyle;
        private int leftButtonStyle;
        private int rightButtonStyle;
        private String windowTitle;
        private String rightButtonText;
        private String leftButtonText;
        private int rightTextColor;
        private int leftTextColor;
        private BtnClickInterface leftClick;
        private BtnClickInterface rightClick;
        private View contentView;

        private String styleSubTitle;
        private int leftBgColor;
        private int rightBgColor;
        private OnDismissListener mDismissListener;
        private int subTextColor;

        /**
         * default setting
         *
         */
        public WindowParams() {
            // focusable defaults to true and outsideTouchable to false; the drawable starts as a
            // plain ColorDrawable until initDefault replaces it.
            focusable = true;
            outsideTouchable = false;
            drawable = new ColorDrawable();
        }

        /**
         * Copies the window's fields by reference, so views, listeners and the drawable are shared
         * with the window; the two button style fields are not copied and stay 0.
         */
        public WindowParams(CommonWindow window){
            this.context = window.mContext;
            this.height = window.height;
            this.width = window.width;
            this.outsideTouchable = window.outsideTouchable;
            this.drawable = window.drawable;
            this.view = window.parent;
            this.focusable = window.focusable;
            this.animStyle = window.animStyle;
            this.windowTitle = window.windowTitle;
            this.leftButtonText = window.leftBtnText;
            this.rightButtonText = window.rightBtnText;
            this.leftTextColor = window.leftTextColor;
            this.rightTextColor = window.rightTextColor;
            this.leftClick = window.leftClick;
            this.rightClick = window.rightClick;
            this.mDismissListener = window.mDismissListener;
            this.contentView = window.contentView;
            this.styleSubTitle = window.styleSubTitle;
            this.leftBgColor = window.leftBgColor;
            this.rightBgColor =window.rightBgColor;
            this.subTextColor = window.subTextColor;
        }

        /**
         * Sets default colours and a rounded white background; it reads context, so it must run
         * after context is assigned.
         */
        public void initDefault(){
            leftBgColor = R.color.white;
            leftTextColor = R.color.color_333333;
            rightBgColor =  R.color.color_f19722;
            rightTextColor = R.color.white;
            subTextColor = R.color.bwg_ff333333;

            drawable = Selector.shapeBuild().setCornerRadius(Selector.RADIUS)
                    .setShape(GradientDrawable.RECTANGLE)
                    .setDefaultBgColor(context.getResources().getColor(R.color.white))
                    .create();
        }

        public WindowParams parent(View view) {
            this.view = view;
            return this;
        }


        public WindowParams animStyle(int style) {
            this.animStyle = style;
            return this;
        }

        /**
         * Also calls initDefault, which overwrites the colours and the drawable, so call context()
         * before any colour setter or drawable(), or those values are lost.
         */
        public WindowParams context(Context context) {
            this.context = context;
            initDefault();
            return this;
        }

        public WindowParams height(int height) {
            this.height = height;
            return this;
        }

        public WindowParams width(int width) {
            this.width = width;
            return this;
        }

        public WindowParams outsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }


        public WindowParams drawable(Drawable drawable) {
            this.drawable = drawable;
            return this;
        }


        public WindowParams focusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        /**
         * The style is only stored; configDefaultView colours buttons from the colour fields, not
         * from this style.
         */
        public WindowParams leftButton(String text, int style, int textColor) {
            this.leftButtonStyle = style;
            this.leftButtonText = text;
            this.leftTextColor = textColor;
            return this;
        }

        public WindowParams leftButton(String text, int textColor) {
            this.leftButtonText = text;
            this.leftTextColor = textColor;
            return this;
        }

        public WindowParams leftButtonText(String text){
            this.leftButtonText = text;
            return this;
        }

        public WindowParams leftButtonTextColor(int textColor){
            this.leftTextColor = textColor;
            return this;
        }

        public WindowParams leftButtonBgColor(int bgcolor){
            this.leftBgColor = bgcolor;
            return this;
        }

        public WindowParams rightButton(String text, int style, int textColor) {
            this.rightButtonStyle = style;
            this.rightButtonText = text;
            this.rightTextColor = textColor;
            return this;
        }

        public WindowParams rightButton(String text, int textColor) {
            this.rightButtonText = text;
            this.rightTextColor = textColor;
            return this;
        }

        public WindowParams rightButtonText(String text){
            rightButtonText = text;
            return this;
        }

        public WindowParams rightButtonTextColor(int textColor){
            this.rightTextColor = textColor;
            return this;
        }

        public WindowParams rightButtonBgColor(int bgColor){
            this.rightBgColor = bgColor;
            return this;
        }


        public WindowParams leftClick(BtnClickInterface click) {
            this.leftClick = click;
            return this;
        }

        public WindowParams dismissListener(OnDismissListener onDismissListener){
            this.mDismissListener = onDismissListener;
            return this;
        }


        public WindowParams rightClick(BtnClickInterface click) {
            this.rightClick = click;
            return this;
        }

        public WindowParams title(String windowTitle) {
            this.windowTitle = windowTitle;
            return this;
        }

        public WindowParams contentView(View view){
            this.contentView = view;
            return this;
        }

        public WindowParams subTitleColor(int textColor){
            this.subTextColor = textColor;
            return this;
        }

        public WindowParams subTitle(String title){
            this.styleSubTitle = title;
            return this;
        }

        /**
         * Builds and configures the window but does not show it; call showPopupWindow on the
         * result.
         */
        public CommonWindow build(){
            CommonWindow window = new CommonWindow(context);
            window.ConfigParams(this)
                    .configurePonupWindow();
            return window;
        }
    }

}

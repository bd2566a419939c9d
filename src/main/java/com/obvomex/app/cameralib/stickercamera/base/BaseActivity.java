/*
 * Base activity that gives screens a theme-color lookup and the DialogView alert, toast and
 * progress calls. Each DialogView method forwards unchanged to a DialogDelegate built in onCreate,
 * which wraps a DialogHelper bound to this activity. The dialog calls therefore work only after
 * onCreate has run in a subclass.
 */
package com.obvomex.app.cameralib.stickercamera.base;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.obvomex.app.cameralib.stickercamera.app.R;

public class BaseActivity extends AppCompatActivity implements DialogView {

    /**
     * Created in onCreate and kept for the activity's life; it holds the helper that tracks the
     * dialog currently shown.
     */
    private DialogDelegate dialogDelegate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogDelegate = new DialogDelegate(this);
    }

    /**
     * Adds translucent status-bar and navigation-bar flags, but only on API 19 and later, where
     * those flags exist.
     */
    private void setTranslucentStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    /**
     * 取得主题色
     */
    public int getThemeColor() {
        return getPrimaryColor();
    }

    /**
     * Resolves colorPrimary from the current theme, following references, and returns the raw data
     * word. For a color attribute that word is the packed ARGB value; if the theme lacks the
     * attribute, the TypedValue keeps its default data of 0.
     */
    public int getPrimaryColor() {
        TypedValue typedValue = new TypedValue();
        this.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
        return typedValue.data;
    }

    @Override
    public void setContentView(int layoutResourceID) {
        super.setContentView(layoutResourceID);
    }

    @Override
    public void showAlert(String title, String message, String positiveBtnText, DialogInterface.OnClickListener positiveBtnClickListener, String negativeBtnText, DialogInterface.OnClickListener negativeBtnClickListener) {
        dialogDelegate.showAlert(title, message, positiveBtnText, positiveBtnClickListener, negativeBtnText, negativeBtnClickListener);
    }

    @Override
    public void showAlert(String title, String message, String positiveBtnText, DialogInterface.OnClickListener positiveBtnClickListener, String negativeBtnText, DialogInterface.OnClickListener negativeBtnClickListener, Boolean canceledOnTouchOutside) {
        dialogDelegate.showAlert(title, message, positiveBtnText, positiveBtnClickListener, negativeBtnText, negativeBtnClickListener, canceledOnTouchOutside);
    }

    @Override
    public void showToast(String message, int duration) {
        dialogDelegate.showToast(message, duration);
    }

    @Override
    public void showProgress(String message) {
        dialogDelegate.showProgress(message);
    }

    @Override
    public void showProgress(String message, boolean cancelable, DialogInterface.OnCancelListener onCancelListener) {
        dialogDelegate.showProgress(message, cancelable, onCancelListener);
    }

    @Override
    public void dismissProgress() {
        dialogDelegate.dismissProgress();
    }
}

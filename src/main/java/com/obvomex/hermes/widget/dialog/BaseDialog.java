/*
 * Base for dialog fragments. onCreateDialog first asks initDialog for a dialog, and subclasses
 * override that hook to supply their own. The base hook returns null, and onCreateDialog then
 * builds a centered, cancelable dialog 80% of the screen wide. setDialogBack turns four corner
 * radii into a rounded-rectangle drawable, and mView is a public slot for a subclass's inflated
 * view.
 */
package com.obvomex.hermes.widget.dialog;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import cn.buding.common.AppContext;
import cn.buding.common.util.DisplayUtils;

import com.obvomex.hermes.R;

public class BaseDialog extends DialogFragment {
    private int pixel = DisplayUtils.getPixel(getContext(),6.0f);
    public View mView;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = initDialog();
        if (dialog == null){
            dialog = new Dialog(getActivity(), R.style.fullScreenDialog);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            // The width is truncated to an int, so a 1080px screen gives 864px.
            lp.width = (int) (DisplayUtils.getScreenWidth(AppContext.getAppContext()) *0.8 );
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
            dialog.setCancelable(true);
        }
        return dialog;
    }

    /**
     * 设置dialog的边框圆角弧度
     */
    public Drawable setDialogBack(float leftTopRadius, float rightTopRadius, float leftDownRadius, float rightDownRadius){
        //左上，右上，右下，左下角的半径
        float[] roundArray = {leftTopRadius,leftTopRadius,rightTopRadius,rightTopRadius,rightDownRadius,rightDownRadius,leftDownRadius,leftDownRadius};

        // With null inset and inner radii, the shape is a solid filled rounded rectangle.
        RoundRectShape roundRectShape = new RoundRectShape(roundArray,null,null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);

        return shapeDrawable;
    }

    /**
     * Hook for subclasses; returning null selects the default dialog built in onCreateDialog.
     */
    public Dialog initDialog(){
        return null;
    }
}

/*
 * A PopupWindow subclass with fields for an anchor view and a context, built from both.
 */
package com.obvomex.app.cameralib.stickercamera.customview;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

public class TipPopupWindow extends PopupWindow {
    private View anchorView;
    private Context context;

    public TipPopupWindow(Context ctx, View anchorView) {

    }


}

// Stand-in replacement for the unserved cn.buding.common library class MyToast (a real Toast).
package cn.buding.common.widget;

import android.content.Context;
import android.widget.Toast;

public class MyToast {
    private final Toast mToast;

    private MyToast(Toast toast) {
        mToast = toast;
    }

    public static MyToast makeText(Context context, CharSequence text) {
        return makeText(context, text, Toast.LENGTH_SHORT);
    }

    public static MyToast makeText(Context context, CharSequence text, int duration) {
        return new MyToast(Toast.makeText(context.getApplicationContext(), text, duration));
    }

    public static MyToast makeText(Context context, int resId) {
        return makeText(context, context.getText(resId), Toast.LENGTH_SHORT);
    }

    public MyToast setGravity(int gravity, int xOffset, int yOffset) {
        mToast.setGravity(gravity, xOffset, yOffset);
        return this;
    }

    public void show() {
        mToast.show();
    }
}

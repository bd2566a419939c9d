/*
 * Hides the soft keyboard for the window holding a given view, doing nothing when the context or
 * view is null.
 */
package com.obvomex.hermes.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SoftInputUtils {

    /**
     * Hides the keyboard of the window the view is in.
     */
    public static void hideSoftInput(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flags 0 hides the keyboard whether it was shown explicitly or implicitly; a view not
            // attached to a window supplies no token.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}

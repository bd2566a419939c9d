/*
 * Declares the guide's step operations, each returning the guide itself so calls chain, plus three
 * single-method callbacks for a click, for the mask being shown and for moving to another step.
 */
package com.obvomex.hermes.widget.light.interfaces;

import android.view.View;

import com.obvomex.hermes.widget.light.view.HightLightView;

/**
 * Operations and callbacks of a highlight guide.
 */
public interface HighLightInterface {
    HighLightInterface show();

    HighLightInterface next();

    HighLightInterface remove();

    interface OnClickCallback {
        void onClick();
    }

    interface OnShowCallback {
        void onShow(HightLightView hightLightView);
    }

    interface OnNextCallback {
        void onNext(HightLightView hightLightView, View targetView, View tipView);
    }
}

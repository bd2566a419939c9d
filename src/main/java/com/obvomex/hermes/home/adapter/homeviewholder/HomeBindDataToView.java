/*
 * The contract row holders implement: bind a row's data with or without its position, expose their
 * context, and react to window attach and detach.
 */
package com.obvomex.hermes.home.adapter.homeviewholder;

import android.content.Context;

import com.obvomex.hermes.home.model.HomeFinalDataBean;

public interface HomeBindDataToView {
    void bindDataToView(HomeFinalDataBean item, int position);

    void bindDataToView(HomeFinalDataBean item);

    Context getContext();

    void onViewAttachedToWindow();

    void onViewDetachedFromWindow();
}

/*
 * Contract for a share channel: check availability, share an entity with or without a callback,
 * and expose the underlying SDK object.
 */
package com.obvomex.sharelib.api;

import android.content.Context;

import com.obvomex.sharelib.ShareCallback;
import com.obvomex.sharelib.ShareEntity;

public interface ShareApi {
    /**
     * 判断相应渠道是否可用
     */
    boolean isAvailable(Context context);

    /**
     * 分享
     */
    boolean share(ShareEntity entity);

    /**
     * 分享
     */
    boolean share(ShareEntity entity, ShareCallback callback);

    Object getRawApi();
}

/*
 * Defines the fixed set of share channels as constants built from private anonymous subclasses.
 * Each one carries a name, a package name and a numeric type, and CHANNELS lists them for lookup
 * by name.
 */
package com.obvomex.sharelib;

import android.app.Activity;

import java.io.Serializable;

/**
 * 分享渠道
 */
public abstract class ShareChannel implements Serializable {
    private static final long serialVersionUID = -4963677454510282509L;

    public static final ShareChannel WEIXIN = weixinChannel();// 微信
    public static final ShareChannel FRIEND_CIRCLE = friendCircleChannel();// 微信朋友圈

    /**
     * Must stay below the two constants, because static fields initialize in text order and
     * declared earlier it would hold nulls.
     */
    public static final ShareChannel[] CHANNELS = {
            WEIXIN,
            FRIEND_CIRCLE,
    };

    public final String NAME;
    public final String PACK_NAME;
    public final int TYPE;

    /**
     * Private, so the anonymous subclasses in this class are the only instances.
     */
    private ShareChannel(String NAME, String PACK_NAME, int TYPE) {
        this.NAME = NAME;
        this.PACK_NAME = PACK_NAME;
        this.TYPE = TYPE;
    }

    public abstract boolean isAvaliable(Activity activity);

    /**
     * Linear, case-sensitive match on NAME; an unknown or null name returns null.
     */
    public static ShareChannel getShareChannelByName(String channelName) {
        for (ShareChannel channel : CHANNELS) {
            if (channel.NAME.equals(channelName)) {
                return channel;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return NAME;
    }

    private static ShareChannel weixinChannel() {

        return new ShareChannel("WEIXIN", "com.tencent.mm", 1) {
            @Override
            public boolean isAvaliable(Activity activity) {

                return false;
            }
        };
    }

    private static ShareChannel friendCircleChannel() {
        return new ShareChannel("FRIEND_CIRCLE", "com.tencent.mm", 2) {
            @Override
            public boolean isAvaliable(Activity activity) {
                return false;
            }
        };
    }
}

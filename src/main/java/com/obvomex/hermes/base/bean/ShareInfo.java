package com.obvomex.hermes.base.bean;

import com.obvomex.sharelib.ShareEntity;

/**
 * Share data of a page as the server and the web pages send it: the share entity plus whether the
 * page may be shared and, for JS shares, the channel (ShareChannel TYPE) to share to directly.
 */
public class ShareInfo extends ShareEntity {
    private boolean can_share;
    private int share_type;

    public ShareInfo() {
        super(Type.WEBVIEW);
    }

    public ShareInfo(Type type) {
        super(type);
    }

    public boolean isCan_share() {
        return can_share;
    }

    public void setCan_share(boolean can_share) {
        this.can_share = can_share;
    }

    public int getShare_type() {
        return share_type;
    }
}

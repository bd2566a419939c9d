// Stand-in for Qiyu's OnMessageItemClickListener (customer-service service, not served): told of a link tapped in a chat message.
package com.qiyukf.unicorn.api;

import android.content.Context;

public interface OnMessageItemClickListener {
    void onURLClicked(Context context, String url);
}

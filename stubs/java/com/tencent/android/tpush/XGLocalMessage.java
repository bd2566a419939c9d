// Stand-in for XG push's XGLocalMessage (push service, not served): a notification the app posts itself.
package com.tencent.android.tpush;

import java.util.HashMap;

public class XGLocalMessage {
    private String title = "";
    private String content = "";
    private HashMap<Object, Object> customContent;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public HashMap<Object, Object> getCustomContent() {
        return customContent;
    }

    public void setCustomContent(HashMap<Object, Object> customContent) {
        this.customContent = customContent;
    }
}

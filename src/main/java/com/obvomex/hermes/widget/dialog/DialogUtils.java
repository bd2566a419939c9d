/*
 * Static helpers that each build a dialog fragment, pass two strings through an arguments Bundle
 * and show it under a tag. When the given tag is empty or null, a fixed default is used. The two
 * web dialogs share the keys "title" and "web_url", while the size dialog uses key constants from
 * SizeExplainDialog.
 */
package com.obvomex.hermes.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.obvomex.hermes.home.filter.SizeExplainDialog;

public class DialogUtils {

    public static void showHintDialog(FragmentManager fragmentManager, String title, String webUrl, String tag) {
        HintWebViewDialog webViewDialog = new HintWebViewDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("web_url", webUrl);
        webViewDialog.setArguments(bundle);
        // TextUtils.isEmpty treats null and "" alike, so both select the default tag, which
        // FragmentManager uses to find the dialog later.
        webViewDialog.show(fragmentManager, TextUtils.isEmpty(tag) ? "hint_web_view_dialog" : tag);
    }

    public static void showWebViewDialog(FragmentManager fragmentManager, String title, String webUrl, String tag) {
        WebViewDialog webViewDialog = new WebViewDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("web_url", webUrl);
        webViewDialog.setArguments(bundle);
        // The default tag here differs from the hint dialog's, so both kinds can be looked up
        // separately.
        webViewDialog.show(fragmentManager, TextUtils.isEmpty(tag) ? "webViewDialog" : tag);
    }

    public static void showSizeTipDialog(FragmentManager fragmentManager, String sizeUrl, String typeName, String tag) {
        SizeExplainDialog explainDialog = new SizeExplainDialog();
        Bundle bundle = new Bundle();
        bundle.putString(SizeExplainDialog.SIZE_URL, sizeUrl);
        bundle.putString(SizeExplainDialog.SIZE_NAME, typeName);
        explainDialog.setArguments(bundle);
        // The size URL and type name go under SizeExplainDialog's own key constants rather than
        // literal strings.
        explainDialog.show(fragmentManager, TextUtils.isEmpty(tag) ? "size_tip_dialog" : tag);
    }
}

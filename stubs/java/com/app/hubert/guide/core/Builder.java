// Stand-in for NewbieGuide's Builder (not served): collects the label, anchor and pages of a guide and shows it once per label.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class Builder {
    private final Activity activity;
    private View anchor;
    private String label;
    private final List<GuidePage> guidePages = new ArrayList<>();
    private int current;
    private GuideLayout currentLayout;

    public Builder(Activity activity) {
        this.activity = activity;
    }

    public Builder anchor(View anchor) {
        this.anchor = anchor;
        return this;
    }

    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        guidePages.add(page);
        return this;
    }

    public void show() {
        // With no label this stub silently shows nothing, unlike NewbieGuide, which throws an
        // IllegalArgumentException asking for setLabel().
        if (label == null || guidePages.isEmpty()) return;
        SharedPreferences sp = activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
        int count = sp.getInt(label, 0);
        if (count >= 1) return;
        sp.edit().putInt(label, count + 1).apply();
        if (anchor == null) anchor = activity.getWindow().getDecorView();
        current = 0;
        showPage();
    }

    private void showPage() {
        currentLayout = new GuideLayout(activity, guidePages.get(current));
        currentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) v.getParent()).removeView(v);
                if (++current < guidePages.size()) showPage();
            }
        });
        ((ViewGroup) anchor).addView(currentLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}

/*
 * Wraps one single-column picker over a string list: initPickView builds it and loads the current
 * list, and setData can come before or after that. setSelect and show do nothing until the picker
 * exists and the list is non-empty.
 */
package com.obvomex.hermes.widget;

import android.content.Context;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One-column option picker for a list of time texts (shop arrival time, purchase time).
 */
public class SelectShopTimeUtils {
    private OptionsPickerView<String> mPickerView;
    private List<String> mData = new ArrayList<>();

    public void initPickView(Context context, String cancel, String title, String confirm, OnOptionsSelectListener listener) {
        mPickerView = new OptionsPickerBuilder(context, listener)
                .setCancelText(cancel)
                .setTitleText(title)
                .setSubmitText(confirm)
                .build();
        mPickerView.setPicker(mData);
    }

    public void setData(List<String> data) {
        // A null list becomes empty, so the size checks below never meet null.
        mData = data == null ? new ArrayList<String>() : data;
        if (mPickerView != null) {
            mPickerView.setPicker(mData);
        }
    }

    public void setSelect(int position) {
        if (mPickerView != null && mData.size() > 0) {
            // Clamped into the list, e.g. position 7 with 3 items selects index 2.
            mPickerView.setSelectOptions(Math.max(0, Math.min(position, mData.size() - 1)));
        }
    }

    public void showCustomOptionPicker() {
        if (mPickerView != null && mData.size() > 0) {
            mPickerView.show();
        }
    }
}

// Stand-in for bigkoo PickerView's OptionsPickerView (not served): a wheel of options that returns the chosen index.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private NumberPicker wheel;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> optionsItems) {
        wheelsLayout.removeAllViews();
        wheel = null;
        if (optionsItems == null || optionsItems.isEmpty()) return;
        String[] values = new String[optionsItems.size()];
        for (int i = 0; i < values.length; i++) values[i] = String.valueOf(optionsItems.get(i));
        wheel = addWheel(0, values.length - 1, mPickerOptions.option1);
        wheel.setDisplayedValues(values);
    }

    public void setSelectOptions(int option1) {
        mPickerOptions.option1 = option1;
        if (wheel != null) wheel.setValue(Math.max(wheel.getMinValue(), Math.min(wheel.getMaxValue(), option1)));
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.optionsSelectListener != null && wheel != null) {
            // Passes null as the view, where the library passes the view that was clicked.
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, null);
        }
    }
}

/*
 * Two callbacks, each handed a PickerData: one for a click, one for a confirm click.
 */
package com.obvomex.hermes.widget.picker.listener;

import com.obvomex.hermes.widget.picker.entity.PickerData;

public interface OnPickerClickListener {
    void OnPickerClick(PickerData data);

    void OnPickerConfirmClick(PickerData data);
}

/*
 * Binds and clears the three text view fields of LineCuntDownTime, looking each one up by id in a
 * source view and requiring it to exist with the TextView type.
 */
package com.obvomex.hermes.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

public class LineCuntDownTime_ViewBinding implements Unbinder {
    private LineCuntDownTime target;

    public LineCuntDownTime_ViewBinding(LineCuntDownTime target) {
        // The widget serves as its own source, since its layout is inflated into it.
        this(target, target);
    }

    public LineCuntDownTime_ViewBinding(LineCuntDownTime target, View source) {
        this.target = target;

        target.mTvTimeHour = Utils.findRequiredViewAsType(source, R.id.tv_line_time_hour, "field 'mTvTimeHour'", TextView.class);
        target.mTvTimeMinute = Utils.findRequiredViewAsType(source, R.id.tv_line_time_minute, "field 'mTvTimeMinute'", TextView.class);
        target.mTvTimeSecond = Utils.findRequiredViewAsType(source, R.id.tv_line_time_second, "field 'mTvTimeSecond'", TextView.class);
    }

    @Override
    public void unbind() {
        LineCuntDownTime target = this.target;
        // Clearing the target first makes a second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTimeHour = null;
        target.mTvTimeMinute = null;
        target.mTvTimeSecond = null;
    }
}

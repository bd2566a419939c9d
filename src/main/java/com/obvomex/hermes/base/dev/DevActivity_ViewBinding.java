/*
 * Connects DevActivity's onClick to the tv_show_doggy view found in the given root, using a
 * listener that ignores rapid repeated taps. unbind removes that connection. The one-argument
 * constructor uses the window's decor view as the root.
 */
package com.obvomex.hermes.base.dev;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity_ViewBinding;

public class DevActivity_ViewBinding extends BaseActivity_ViewBinding {
    private DevActivity target;

    private View tvShowDoggy;

    public DevActivity_ViewBinding(DevActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DevActivity_ViewBinding(final DevActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_show_doggy, "method 'onClick'");
        tvShowDoggy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Bindings can be cleared only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listener stops the view from keeping a reference to the activity after
        // unbind.
        tvShowDoggy.setOnClickListener(null);
        tvShowDoggy = null;

        super.unbind();
    }
}

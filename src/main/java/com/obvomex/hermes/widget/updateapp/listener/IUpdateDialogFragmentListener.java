package com.obvomex.hermes.widget.updateapp.listener;

import com.obvomex.hermes.widget.updateapp.UpdateAppBean;

/**
 * Told when the user leaves an update notice without installing.
 */
public interface IUpdateDialogFragmentListener {
    void onUpdateNotifyDialogCancel(UpdateAppBean updateApp);
}

/*
 * Holds a video list item, looking up its FrameLayout root and CustomerJzvdStd player once by id
 * so binding code can reuse them.
 */
package com.obvomex.hermes.home.adapter.homeviewholder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.obvomex.hermes.R;
import com.obvomex.hermes.widget.customjzvd.CustomerJzvdStd;

public class VideoHolder extends RecyclerView.ViewHolder {
    public FrameLayout mVideoRoot;
    public CustomerJzvdStd mPlayer;

    public VideoHolder(View itemView) {
        super(itemView);
        // If an id is absent, the lookup leaves the field null instead of failing here.
        mVideoRoot = (FrameLayout) itemView.findViewById(R.id.video_root);
        mPlayer = (CustomerJzvdStd) itemView.findViewById(R.id.player);
    }
}

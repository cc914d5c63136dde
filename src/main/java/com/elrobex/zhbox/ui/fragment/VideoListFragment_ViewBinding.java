/*
 * Fills VideoListFragment's four view fields from the inflated layout and clears them on unbind.
 * Each lookup throws if the id is missing or the view has another type. No click listeners are
 * bound here, so unbind only nulls fields and the target. A second unbind throws.
 */
package com.elrobex.zhbox.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrobex.zhbox.R;
import com.elrobex.zhbox.ui.view.video.VideoPlayRecyclerView;

public class VideoListFragment_ViewBinding implements Unbinder {

    private VideoListFragment target;

    public VideoListFragment_ViewBinding(VideoListFragment target, View source) {

        this.target = target;

        target.mVideoPagerView = Utils.findRequiredViewAsType(source, R.id.frag_rv_video_list, "field 'mVideoPagerView'", VideoPlayRecyclerView.class);

        target.emptyView = Utils.findRequiredViewAsType(source, R.id.list_empty_view, "field 'emptyView'", TextView.class);

        target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", RelativeLayout.class);

        target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.videoSwipeRefreshLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);

    }

    @Override
    public void unbind() {

        VideoListFragment target = this.target;

        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mVideoPagerView = null;

        target.emptyView = null;

        target.statusView = null;

        target.mSwipeLayout = null;

    }

}

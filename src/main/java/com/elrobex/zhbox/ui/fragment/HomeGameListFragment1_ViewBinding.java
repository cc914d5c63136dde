/*
 * ButterKnife binding for HomeGameListFragment1. The constructor looks up the three views by id in
 * source and writes them into the fragment's fields, and findRequiredViewAsType fails with the
 * quoted field name if a view is missing or of another type. unbind nulls those fields and drops
 * the target, so a second unbind throws.
 */
package com.elrobex.zhbox.ui.fragment;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrobex.zhbox.R;
import com.weavey.loading.lib.LoadingLayout;

/**
 * Binds the list, scroll view and loading layout of HomeGameListFragment1.
 */
public class HomeGameListFragment1_ViewBinding implements Unbinder {
  private HomeGameListFragment1 target;

  public HomeGameListFragment1_ViewBinding(HomeGameListFragment1 target, View source) {
    this.target = target;

    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recycler_list_game_new, "field 'myRecyclerView'", RecyclerView.class);
    target.notscrollview = Utils.findRequiredViewAsType(source, R.id.notscrollview, "field 'notscrollview'", NestedScrollView.class);
    target.loadlayout = Utils.findRequiredViewAsType(source, R.id.loadlayout, "field 'loadlayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    HomeGameListFragment1 target = this.target;
    // Guards against unbinding twice; target is cleared below before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myRecyclerView = null;
    target.notscrollview = null;
    target.loadlayout = null;
  }
}

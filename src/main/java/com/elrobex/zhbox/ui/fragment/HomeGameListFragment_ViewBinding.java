/*
 * ButterKnife binding for HomeGameListFragment. The constructor fills its two view fields from
 * source by id, failing with the field's name if either view is absent or mistyped. unbind nulls
 * both fields and the target, making any repeated unbind throw IllegalStateException.
 */
package com.elrobex.zhbox.ui.fragment;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrobex.zhbox.R;

/**
 * Binds the list and scroll view of HomeGameListFragment; its loading layout is looked up by the
 * fragment itself.
 */
public class HomeGameListFragment_ViewBinding implements Unbinder {
  private HomeGameListFragment target;

  public HomeGameListFragment_ViewBinding(HomeGameListFragment target, View source) {
    this.target = target;

    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recycler_list_game_new, "field 'myRecyclerView'", RecyclerView.class);
    target.notscrollview = Utils.findRequiredViewAsType(source, R.id.notscrollview, "field 'notscrollview'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    HomeGameListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myRecyclerView = null;
    target.notscrollview = null;
  }
}

/*
 * Fills Consumption_Activity's list, status layout and refresh layout fields from views found in a
 * source view. It also routes taps on the back view to the activity's onClick through a debouncing
 * listener. The one-argument constructor uses the activity window's decor view as the source.
 * unbind sets those fields to null and detaches the listener. It works once; a later call throws
 * IllegalStateException.
 */
package com.elrobex.zhbox.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrobex.zhbox.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class Consumption_Activity_ViewBinding implements Unbinder {
  private Consumption_Activity target;

  /**
   * The back view is kept so unbind can remove the click listener attached to it.
   */
  private View view7f0a0083;

  public Consumption_Activity_ViewBinding(Consumption_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Consumption_Activity_ViewBinding(final Consumption_Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails immediately if the id is missing from the source or the view is not of the
    // requested type.
    target.recylist = Utils.findRequiredViewAsType(source, R.id.recylist, "field 'recylist'", RecyclerView.class);
    target.loadlayout = Utils.findRequiredViewAsType(source, R.id.loadlayout, "field 'loadlayout'", LoadingLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0a0083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Consumption_Activity target = this.target;
    // target is cleared on the first unbind, so this check rejects any repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recylist = null;
    target.loadlayout = null;
    target.refreshLayout = null;

    view7f0a0083.setOnClickListener(null);
    view7f0a0083 = null;
  }
}

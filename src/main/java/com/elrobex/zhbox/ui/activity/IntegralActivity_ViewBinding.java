/*
 * Binds the four views IntegralActivity uses and routes clicks on the back image to its
 * onClick(View). unbind() nulls those fields and detaches the listener, and throws if called a
 * second time.
 */
package com.elrobex.zhbox.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrobex.zhbox.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class IntegralActivity_ViewBinding implements Unbinder {
  private IntegralActivity target;

  /**
   * Holds the back image, which has no activity field, so unbind() can remove its listener.
   */
  private View view2131296328;

  public IntegralActivity_ViewBinding(IntegralActivity target) {
    // Uses the decor view, so the activity's content must be set before binding or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
    this.target = target;

    View view;
    target.loadlayout = Utils.findRequiredViewAsType(source, R.id.loadlayout, "field 'loadlayout'", LoadingLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recylist = Utils.findRequiredViewAsType(source, R.id.recylist, "field 'recylist'", RecyclerView.class);
    target.zongjifen = Utils.findRequiredViewAsType(source, R.id.zongjifen, "field 'zongjifen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backimage, "method 'onClick'");
    view2131296328 = view;
    // Debounced: repeat clicks that arrive before the listener re-enables itself are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadlayout = null;
    target.refreshLayout = null;
    target.recylist = null;
    target.zongjifen = null;

    view2131296328.setOnClickListener(null);
    view2131296328 = null;
  }
}

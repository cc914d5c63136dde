/*
 * Fills CollectActivity's list, refresh layout and title fields from views found in a source view.
 * It also routes taps on the back view to the activity's onClick. The one-argument constructor
 * uses the window's decor view as that source. unbind clears the fields and the click listener; a
 * second call throws.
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

public class CollectActivity_ViewBinding implements Unbinder {
  private CollectActivity target;

  /**
   * The back view is kept here so unbind can remove the listener it set.
   */
  private View view7f0a0083;

  public CollectActivity_ViewBinding(CollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollectActivity_ViewBinding(final CollectActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is absent from the source or the view has a different
    // type.
    target.collectlist = Utils.findRequiredViewAsType(source, R.id.collectlist, "field 'collectlist'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.tiltle = Utils.findRequiredViewAsType(source, R.id.tiltle, "field 'tiltle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0a0083 = view;
    // The debouncing listener ignores taps that follow another one too quickly, so backPage is not
    // run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CollectActivity target = this.target;
    // target is nulled on the first unbind, so this check rejects any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collectlist = null;
    target.refreshlayout = null;
    target.tiltle = null;

    view7f0a0083.setOnClickListener(null);
    view7f0a0083 = null;
  }
}

/*
 * Assigns ButterKnife views to BoutiqueFragment: the constructor finds four required views in
 * source by ID, casts each to its field type and stores it in the fragment, and unbind sets those
 * fields and its own target back to null.
 */
package com.elrobex.zhbox.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrobex.zhbox.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BoutiqueFragment_ViewBinding implements Unbinder {
  private BoutiqueFragment target;

  public BoutiqueFragment_ViewBinding(BoutiqueFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing from source or the view has another type,
    // naming the field in the message.
    target.boutiquerecycler = Utils.findRequiredViewAsType(source, R.id.boutiquerecycler, "field 'boutiquerecycler'", RecyclerView.class);
    target.backgroundimg = Utils.findRequiredViewAsType(source, R.id.backgroundimg, "field 'backgroundimg'", ImageView.class);
    target.notscrollview = Utils.findRequiredViewAsType(source, R.id.notscrollview, "field 'notscrollview'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BoutiqueFragment target = this.target;
    // Because target is cleared below, a second call to unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boutiquerecycler = null;
    target.backgroundimg = null;
    target.notscrollview = null;
    target.refreshLayout = null;
  }
}

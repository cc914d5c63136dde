/*
 * Connects GameInfoOpenServiceFragment to its server list RecyclerView and its LoadingLayout by
 * id, and unbind sets both back to null. Because unbind nulls loadlayout, the fragment's network
 * callbacks check it for null before changing the loading state.
 */
package com.elrobex.zhbox.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrobex.zhbox.R;
import com.weavey.loading.lib.LoadingLayout;

public class GameInfoOpenServiceFragment_ViewBinding implements Unbinder {
  private GameInfoOpenServiceFragment target;

  @UiThread
  public GameInfoOpenServiceFragment_ViewBinding(GameInfoOpenServiceFragment target,
      View source) {
    this.target = target;

    target.openservicelist = Utils.findRequiredViewAsType(source, R.id.openservicelist, "field 'openservicelist'", RecyclerView.class);
    target.loadlayout = Utils.findRequiredViewAsType(source, R.id.loadlayout, "field 'loadlayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameInfoOpenServiceFragment target = this.target;
    // A repeat unbind throws, since target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.openservicelist = null;
    target.loadlayout = null;
  }
}

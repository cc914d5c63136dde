/*
 * Fills HomeFragment's two tab strips, pager, search icon and header background from the layout by
 * id, and routes clicks on the search icon to HomeFragment.onClick. unbind nulls those fields and
 * also removes the click listener. That is why the search view is kept in a field of its own here.
 */
package com.elrobex.zhbox.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.elrobex.zhbox.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Held only so unbind can detach the listener set below; the target's own seach field is nulled
   * separately.
   */
  private View seachView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.xTablayout1 = Utils.findRequiredViewAsType(source, R.id.xTablayout1, "field 'xTablayout1'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.seach, "field 'seach' and method 'onClick'");
    target.seach = Utils.castView(view, R.id.seach, "field 'seach'", ImageView.class);
    seachView = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeated clicks before calling
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tabback = Utils.findRequiredViewAsType(source, R.id.tabback, "field 'tabback'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xTablayout = null;
    target.xTablayout1 = null;
    target.viewpager = null;
    target.seach = null;
    target.tabback = null;

    // Removing the listener drops the anonymous class's reference to the target fragment.
    seachView.setOnClickListener(null);
    seachView = null;
  }
}

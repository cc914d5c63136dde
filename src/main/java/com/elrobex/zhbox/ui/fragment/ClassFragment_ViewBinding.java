/*
 * Binds ClassFragment to its views: the constructor assigns four required views to the fragment's
 * fields and sets listeners on the search, message and download views that forward clicks to
 * target.onClick. It keeps those three click views so unbind can remove their listeners after
 * clearing the fields and its own target.
 */
package com.elrobex.zhbox.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrobex.zhbox.R;
import com.google.android.material.tabs.TabLayout;

public class ClassFragment_ViewBinding implements Unbinder {
  private ClassFragment target;

  /**
   * Kept, along with messageView and dowView, only so unbind can remove its click listener.
   */
  private View seachView;

  private View messageView;

  private View dowView;

  public ClassFragment_ViewBinding(final ClassFragment target, View source) {
    this.target = target;

    // One local is reused to look up each of the three click views in turn.
    View view;
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", RelativeLayout.class);
    target.messagenumber = Utils.findRequiredViewAsType(source, R.id.messagenumber, "field 'messagenumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.seach, "method 'onClick'");
    seachView = view;
    // ButterKnife's DebouncingOnClickListener forwards to doClick; ClassFragment.onClick also
    // applies its own AppUtils.checkDoubleClick guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message, "method 'onClick'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dow, "method 'onClick'");
    dowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClassFragment target = this.target;
    // A second unbind throws, since target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xTablayout = null;
    target.viewpager = null;
    target.statusView = null;
    target.messagenumber = null;

    // Removing the listeners stops the views from calling into the fragment after unbinding.
    seachView.setOnClickListener(null);
    seachView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    dowView.setOnClickListener(null);
    dowView = null;
  }
}

/*
 * Finds LoginActivity's six view fields in its layout and sets debounced click listeners on six
 * views, each forwarding to the activity's onClick(View). Only commit is both a field and a click
 * target; the other five clickable views are reached only through this binding's fields. unbind()
 * clears the activity's fields and these listeners, and throws on a second call.
 */
package com.elrobex.zhbox.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrobex.zhbox.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These are the views holding listeners, in declaration order: back, privacy_policy, commit,
   * useragreement, registerbutton and retrievepassword. unbind() needs them to detach the
   * listeners.
   */
  private View view2131296291;

  private View view2131296328;

  private View view2131296330;

  private View view2131296713;

  private View view2131298101;

  private View view2131298134;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binding to the decor view requires the layout to be set first, or each required lookup
    // throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups throw if an id is missing from the layout, or if a view is of a different class than
   * its field, naming the field in the message.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    // commit is found once as a View, cast into the field and kept here, so the field and the
    // listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    view2131296330 = view;
    // The debouncer drops clicks that arrive before it re-enables itself; LoginActivity's onClick
    // also checks AppUtils.checkDoubleClick().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.load = Utils.findRequiredViewAsType(source, R.id.load, "field 'load'", ImageView.class);
    target.loadlayout = Utils.findRequiredViewAsType(source, R.id.loadlayout, "field 'loadlayout'", RelativeLayout.class);
    target.pawcheck = Utils.findRequiredViewAsType(source, R.id.pawcheck, "field 'pawcheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.retrievepassword, "method 'onClick'");
    view2131298134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.registerbutton, "method 'onClick'");
    view2131298101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.useragreement, "method 'onClick'");
    view2131296713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy, "method 'onClick'");
    view2131296328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // The check comes before any clearing, so a second unbind() throws without touching the
    // already-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.username = null;
    target.password = null;
    target.commit = null;
    target.load = null;
    target.loadlayout = null;
    target.pawcheck = null;

    view2131296330.setOnClickListener(null);
    view2131296330 = null;
    view2131298134.setOnClickListener(null);
    view2131298134 = null;
    view2131296291.setOnClickListener(null);
    view2131296291 = null;
    view2131298101.setOnClickListener(null);
    view2131298101 = null;
    view2131296713.setOnClickListener(null);
    view2131296713 = null;
    view2131296328.setOnClickListener(null);
    view2131296328 = null;
  }
}

/*
 * Binds the views of a GameInfoFragment layout into that fragment's fields, then clears them again
 * under ButterKnife's Unbinder contract. The constructor looks up each view by id under the given
 * root and casts it to the field's type. unbind later nulls those same fields, so the fragment
 * keeps no views once its layout is gone. The two calls are meant to run once each, constructor
 * first.
 */
package com.elrobex.zhbox.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrobex.zhbox.R;
import com.elrobex.zhbox.customer.FoldTextView;

public class GameInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value here means the binding has already
   * been released.
   */
  private GameInfoFragment target;

  /**
   * Each lookup throws if the id is missing under source or if the view has a different type. A
   * layout change therefore fails at bind time instead of leaving a null field for later.
   */
  @UiThread
  public GameInfoFragment_ViewBinding(GameInfoFragment target, View source) {
    this.target = target;

    target.gamescreenshot = Utils.findRequiredViewAsType(source, R.id.gamescreenshot, "field 'gamescreenshot'", RecyclerView.class);
    target.live = Utils.findRequiredViewAsType(source, R.id.live, "field 'live'", RecyclerView.class);
    target.foldtext = Utils.findRequiredViewAsType(source, R.id.foldtext, "field 'foldtext'", FoldTextView.class);
    target.foldtext1 = Utils.findRequiredViewAsType(source, R.id.foldtext1, "field 'foldtext1'", FoldTextView.class);
    target.foldtext2 = Utils.findRequiredViewAsType(source, R.id.foldtext2, "field 'foldtext2'", FoldTextView.class);
    target.foldtext3 = Utils.findRequiredViewAsType(source, R.id.foldtext3, "field 'foldtext3'", FoldTextView.class);
    target.giftbag = Utils.findRequiredViewAsType(source, R.id.giftbag, "field 'giftbag'", RecyclerView.class);
    target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextView.class);
    target.fulilayout = Utils.findRequiredViewAsType(source, R.id.fulilayout, "field 'fulilayout'", CardView.class);
    target.realayout = Utils.findRequiredViewAsType(source, R.id.realayout, "field 'realayout'", CardView.class);
    target.viplay = Utils.findRequiredViewAsType(source, R.id.viplay, "field 'viplay'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameInfoFragment target = this.target;
    // A second unbind call throws here because the first call already dropped the target
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gamescreenshot = null;
    target.live = null;
    target.foldtext = null;
    target.foldtext1 = null;
    target.foldtext2 = null;
    target.foldtext3 = null;
    target.giftbag = null;
    target.textview = null;
    target.fulilayout = null;
    target.realayout = null;
    target.viplay = null;
  }
}

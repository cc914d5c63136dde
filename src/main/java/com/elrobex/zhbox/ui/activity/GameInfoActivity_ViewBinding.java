/*
 * Looks up the views of a GameInfoActivity's layout, stores them in the activity's fields, and
 * wires six clickable views so every click goes to the activity's single onClick(View), which
 * tells the views apart itself. The constructor does all lookups in one pass, and unbind()
 * reverses it by nulling the activity's fields and detaching the six listeners. The views that
 * carry listeners are also kept here because the share view is held by no activity field, and
 * unbind needs a reference to clear it.
 */
package com.elrobex.zhbox.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.elrobex.zhbox.R;
import com.elrobex.zhbox.ui.view.player.ShortVideoPalyer;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GameInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind() sets it to null, which is how a second unbind()
   * call is detected.
   */
  private GameInfoActivity target;

  /**
   * These six fields each hold a view that got a click listener, in declaration order: the
   * download status text, collect box, back image, relaref, relalft and share. unbind() needs them
   * to detach the listeners.
   */
  private View view2131296459;

  private View view2131296722;

  private View view2131297089;

  private View view2131297160;

  private View view2131297163;

  private View view2131297419;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set;
   * otherwise the required lookups below find nothing and throw.
   */
  public GameInfoActivity_ViewBinding(GameInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the field when the id is absent, and
   * the typed lookups also throw when the view has a different class. A layout change that drops
   * or retypes a view therefore fails here at bind time, not later with a null field.
   */
  public GameInfoActivity_ViewBinding(final GameInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.idnewbtgameappBar = Utils.findRequiredViewAsType(source, R.id.id_new_bt_game_appBar, "field 'idnewbtgameappBar'", AppBarLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.gamehand = Utils.findRequiredViewAsType(source, R.id.gamehand, "field 'gamehand'", ImageView.class);
    target.plays = Utils.findRequiredViewAsType(source, R.id.plays, "field 'plays'", TextView.class);
    target.gamename = Utils.findRequiredViewAsType(source, R.id.gamename, "field 'gamename'", TextView.class);
    target.gameSize = Utils.findRequiredViewAsType(source, R.id.gameSize, "field 'gameSize'", TextView.class);
    target.label1 = Utils.findRequiredViewAsType(source, R.id.label1, "field 'label1'", TextView.class);
    target.label2 = Utils.findRequiredViewAsType(source, R.id.label2, "field 'label2'", TextView.class);
    target.label3 = Utils.findRequiredViewAsType(source, R.id.label3, "field 'label3'", TextView.class);
    // The download status view is both a field and a click target, so it is found once as a plain
    // View, cast for the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.download_tv_game_status, "field 'tv_game_status' and method 'onClick'");
    target.tv_game_status = Utils.castView(view, R.id.download_tv_game_status, "field 'tv_game_status'", TextView.class);
    view2131296459 = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a fast
    // double tap reaches onClick once. The same holds for the other five listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect, "field 'collectbut' and method 'onClick'");
    target.collectbut = Utils.castView(view, R.id.collect, "field 'collectbut'", CheckBox.class);
    view2131296722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.game_info_video, "field 'mVideoView'", ShortVideoPalyer.class);
    target.videotext = Utils.findRequiredViewAsType(source, R.id.videotext, "field 'videotext'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.main3_CollapsingToolbarLayout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back_game_detail, "field 'backImage' and method 'onClick'");
    target.backImage = Utils.castView(view, R.id.iv_back_game_detail, "field 'backImage'", ImageView.class);
    view2131297089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relalft, "field 'relalft' and method 'onClick'");
    target.relalft = Utils.castView(view, R.id.relalft, "field 'relalft'", RelativeLayout.class);
    view2131297163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relaref, "field 'relaref' and method 'onClick'");
    target.relaref = Utils.castView(view, R.id.relaref, "field 'relaref'", RelativeLayout.class);
    view2131297160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.game_info_progress, "field 'mProgressbar'", ProgressBar.class);
    target.include = Utils.findRequiredView(source, R.id.layout_top, "field 'include'");
    target.title = Utils.findRequiredViewAsType(source, R.id.titles, "field 'title'", TextView.class);
    // The share view gets only a listener and no activity field, so this binding's field is the
    // sole reference unbind() has to it.
    view = Utils.findRequiredView(source, R.id.share, "method 'onClick'");
    view2131297419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GameInfoActivity target = this.target;
    // Unbinding twice throws. The null check runs before anything is cleared, so a repeated call
    // changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the activity's references to the view tree once it is unbound.
    target.tablayout = null;
    target.viewpager = null;
    target.idnewbtgameappBar = null;
    target.refreshLayout = null;
    target.toolbar = null;
    target.gamehand = null;
    target.plays = null;
    target.gamename = null;
    target.gameSize = null;
    target.label1 = null;
    target.label2 = null;
    target.label3 = null;
    target.tv_game_status = null;
    target.collectbut = null;
    target.mVideoView = null;
    target.videotext = null;
    target.toolbarLayout = null;
    target.backImage = null;
    target.relalft = null;
    target.relaref = null;
    target.mProgressbar = null;
    target.include = null;
    target.title = null;

    // Removing each listener also drops that anonymous listener's reference to the activity
    // through target.
    view2131296459.setOnClickListener(null);
    view2131296459 = null;
    view2131296722.setOnClickListener(null);
    view2131296722 = null;
    view2131297089.setOnClickListener(null);
    view2131297089 = null;
    view2131297163.setOnClickListener(null);
    view2131297163 = null;
    view2131297160.setOnClickListener(null);
    view2131297160 = null;
    view2131297419.setOnClickListener(null);
    view2131297419 = null;
  }
}

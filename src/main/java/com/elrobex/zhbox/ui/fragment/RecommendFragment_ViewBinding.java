/*
 * Connects a RecommendFragment to the views of its inflated layout and later undoes that link. The
 * constructor finds each required view by id under source, casts it to the field's type and stores
 * it on the fragment. For eleven clickable views it also installs a debouncing listener that
 * forwards every click to the fragment's single onClick method. Each clickable view is kept in a
 * field here so unbind can detach its listener. unbind may run only once; it clears the fragment's
 * fields, removes the listeners and drops the target.
 */
package com.elrobex.zhbox.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrobex.zhbox.R;
import com.elrobex.zhbox.customer.MarqueeText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.skydoves.transformationlayout.TransformationLayout;
import com.youth.banner.Banner;

public class RecommendFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; it stays set until unbind, and null afterwards marks the binding as
   * cleared.
   */
  private RecommendFragment target;

  /**
   * Click-target views are held here only so unbind can remove their listeners. Of the eleven,
   * only the view for R.id.more also has a field on the fragment.
   */
  private View moreView;

  private View xiaofeijilvView;

  private View fistView;

  private View qiandaoView;

  private View qdView;

  private View taskView;

  private View friendView;

  private View rebateView;

  private View renzhengView;

  private View bindphoneView;

  private View customerServiceView;

  /**
   * Each lookup throws if the id is missing from source or the view is not of the requested type.
   * The quoted text names the field or method and is used only in that error message.
   */
  public RecommendFragment_ViewBinding(RecommendFragment target, View source) {
    this.target = target;

    View view;
    target.hengxiang = Utils.findRequiredViewAsType(source, R.id.hengxiang, "field 'hengxiang'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.hotlist = Utils.findRequiredViewAsType(source, R.id.hotlist, "field 'hotlist'", LinearLayout.class);
    target.textview = Utils.findRequiredViewAsType(source, R.id.text, "field 'textview'", MarqueeText.class);
    // The more view is both a field and a click target, so it is looked up once, cast for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onClick'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
    moreView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the re-enable step,
    // posted after the previous click, has run. This filters fast double taps across the bound
    // views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onClick, so the fragment tells the buttons apart by the id
        // of the view passed in.
        target.onClick(p0);
      }
    });
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.gamehand = Utils.findRequiredViewAsType(source, R.id.gamehand, "field 'gamehand'", ImageView.class);
    target.gamename = Utils.findRequiredViewAsType(source, R.id.gamename, "field 'gamename'", TextView.class);
    target.game_type = Utils.findRequiredViewAsType(source, R.id.game_type, "field 'game_type'", TextView.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recycler_list_game_new, "field 'myRecyclerView'", RecyclerView.class);
    target.filesize = Utils.findRequiredViewAsType(source, R.id.filesize, "field 'filesize'", TextView.class);
    target.downum = Utils.findRequiredViewAsType(source, R.id.downum, "field 'downum'", TextView.class);
    target.label1 = Utils.findRequiredViewAsType(source, R.id.label1, "field 'label1'", TextView.class);
    target.label2 = Utils.findRequiredViewAsType(source, R.id.label2, "field 'label2'", TextView.class);
    target.label3 = Utils.findRequiredViewAsType(source, R.id.label3, "field 'label3'", TextView.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
    target.transformationLayout = Utils.findRequiredViewAsType(source, R.id.transformationLayout, "field 'transformationLayout'", TransformationLayout.class);
    target.notscrollview = Utils.findRequiredViewAsType(source, R.id.notscrollview, "field 'notscrollview'", NestedScrollView.class);
    target.backgroundimg = Utils.findRequiredViewAsType(source, R.id.backgroundimg, "field 'backgroundimg'", ImageView.class);
    // include is taken as a plain View with no cast, so any view type with id layout_top satisfies
    // it.
    target.include = Utils.findRequiredView(source, R.id.layout_top, "field 'include'");
    target.iamge1 = Utils.findRequiredViewAsType(source, R.id.iamge1, "field 'iamge1'", AppCompatImageView.class);
    target.faddishRecycle = Utils.findRequiredViewAsType(source, R.id.faddishRecycle, "field 'faddishRecycle'", RecyclerView.class);
    target.voucherrecycler = Utils.findRequiredViewAsType(source, R.id.voucherrecycler, "field 'voucherrecycler'", RecyclerView.class);
    target.yijian = Utils.findRequiredViewAsType(source, R.id.yijian, "field 'yijian'", TextView.class);
    // Only a method is bound here, with no fragment field. This binding's xiaofeijilvView is the
    // only reference kept, and unbind uses it.
    view = Utils.findRequiredView(source, R.id.xiaofeijilv, "method 'onClick'");
    xiaofeijilvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fist, "method 'onClick'");
    fistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qiandao, "method 'onClick'");
    qiandaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qd, "method 'onClick'");
    qdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.task, "method 'onClick'");
    taskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.friend, "method 'onClick'");
    friendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rebate, "method 'onClick'");
    rebateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.renzheng, "method 'onClick'");
    renzhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bindphone, "method 'onClick'");
    bindphoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_service, "method 'onClick'");
    customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reverses the constructor: first the fragment's view fields, then each click listener.
   */
  @Override
  public void unbind() {
    RecommendFragment target = this.target;
    // A second call throws instead of doing nothing, and the fragment is not touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the fragment from holding views of a layout that is being torn
    // down.
    target.hengxiang = null;
    target.refreshLayout = null;
    target.hotlist = null;
    target.textview = null;
    target.more = null;
    target.mBanner = null;
    target.gamehand = null;
    target.gamename = null;
    target.game_type = null;
    target.myRecyclerView = null;
    target.filesize = null;
    target.downum = null;
    target.label1 = null;
    target.label2 = null;
    target.label3 = null;
    target.discount = null;
    target.transformationLayout = null;
    target.notscrollview = null;
    target.backgroundimg = null;
    target.include = null;
    target.iamge1 = null;
    target.faddishRecycle = null;
    target.voucherrecycler = null;
    target.yijian = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the fragment.
    moreView.setOnClickListener(null);
    moreView = null;
    xiaofeijilvView.setOnClickListener(null);
    xiaofeijilvView = null;
    fistView.setOnClickListener(null);
    fistView = null;
    qiandaoView.setOnClickListener(null);
    qiandaoView = null;
    qdView.setOnClickListener(null);
    qdView = null;
    taskView.setOnClickListener(null);
    taskView = null;
    friendView.setOnClickListener(null);
    friendView = null;
    rebateView.setOnClickListener(null);
    rebateView = null;
    renzhengView.setOnClickListener(null);
    renzhengView = null;
    bindphoneView.setOnClickListener(null);
    bindphoneView = null;
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
  }
}

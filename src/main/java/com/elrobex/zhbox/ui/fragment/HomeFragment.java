/*
 * Hosts the home screen: a ViewPager of four child fragments, two tab strips bound to that same
 * pager, and a search icon. initView sets a transparent, light-mode status bar, builds the pages
 * and titles in matching order, and attaches both XTabLayouts. initData fetches a fiction URL for
 * the current channel and saves it through SpUtil. The tabType event swaps which tab strip is
 * visible and recolours the status bar and search icon without rebuilding the pager.
 */
package com.elrobex.zhbox.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.elrobex.zhbox.R;
import com.elrobex.zhbox.base.BaseFragment;
import com.elrobex.zhbox.bean.AppConfigModle;
import com.elrobex.zhbox.bean.FictionBean;
import com.elrobex.zhbox.ui.activity.SreachActivity;
import com.elrobex.zhbox.ui.adapter.TablayAdapter;
import com.elrobex.zhbox.ui.utils.AppUtils;
import com.elrobex.zhbox.ui.utils.SpUtil;
import com.elrobex.zhbox.ui.utils.StatusBarUtil;

import io.reactivex.internal.observers.BlockingBaseObserver;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class HomeFragment extends BaseFragment {
    TablayAdapter tablayAdapter;
    /**
     * Pages and titles are kept as parallel lists: tagList index i is the tab title for
     * fragmentList index i, so both must change together.
     */
    private List<Fragment> fragmentList;
    private List<String> tagList;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;

    @BindView(R.id.xTablayout1)
    XTabLayout xTablayout1;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.seach)
    ImageView seach;
    @BindView(R.id.tabback)
    RelativeLayout tabback;

    @Override
    protected View loadContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_one_layout, null, false);
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarFullTransparent(mContext);
        StatusBarUtil.setLightMode(mContext);
        fragmentList = new ArrayList<>();
        fragmentList.add(new RecommendFragment());
        fragmentList.add(new BoutiqueFragment());
        fragmentList.add(new WelfareFragment());
        fragmentList.add(new DiscountFragment());
        tagList = new ArrayList<>();
        tagList.add("推荐");
        tagList.add("精品");
        tagList.add("福利");
        tagList.add("折扣");

        tablayAdapter = new TablayAdapter(getChildFragmentManager(), tagList, fragmentList);
        viewpager.setAdapter(tablayAdapter);
        // Both strips follow the same ViewPager, so swapping which one is visible keeps the
        // selected tab in step.
        xTablayout.setupWithViewPager(viewpager);
        xTablayout1.setupWithViewPager(viewpager);
        // With four pages, a limit of 4 covers the at most three other pages, so none of them is
        // torn down while swiping.
        viewpager.setOffscreenPageLimit(4);

    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void initData() {
        userService.getFictionUrl(AppConfigModle.getInstance().getChannelID()).subscribe(new BlockingBaseObserver<FictionBean>() {
            @Override
            public void onNext(FictionBean fictionBean) {
                // A null body is ignored and onError does nothing, so the fiction URL is written
                // only on a successful non-null response.
                if (fictionBean != null) {
                    SpUtil.setFiction_url(fictionBean.novel_url);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });

    }


    @Override
    public void updateView() {

    }


    @Subscriber(tag = "tabType")
    public void tabType(int type) {
        Log.d("BoutiqueFragment", "typ" + type);
        switch (type) {
            case 1:
                // Below API 23 a fixed colour is applied through a separate helper instead of
                // setDarkStatusWhite.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    StatusBarUtil.set44StatusBackgroundColor(mContext, Color.parseColor("#d3d4d9"));
                }else{
                    StatusBarUtil.setDarkStatusWhite(mContext, true);

                }
                seach.setColorFilter(Color.parseColor("#000000"));
                xTablayout1.setVisibility(View.VISIBLE);
                xTablayout.setVisibility(View.GONE);
                tabback.setVisibility(View.VISIBLE);
                break;
            case 2:
                StatusBarUtil.setStatusBarFullTransparent(mContext);
                StatusBarUtil.setLightMode(mContext);
                seach.setColorFilter(Color.parseColor("#ffffff"));
                xTablayout.setVisibility(View.VISIBLE);
                xTablayout1.setVisibility(View.GONE);
                tabback.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick({R.id.seach})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.seach:
                // The search screen opens only when AppUtils.checkDoubleClick() returns false.
                if (!AppUtils.checkDoubleClick()) {
                    startActivity(new Intent(mContext, SreachActivity.class));
                }
                break;
        }
    }

}

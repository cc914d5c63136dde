/*
 * Builds a tabbed screen whose TabLayout is linked to a ViewPager of four pages: a
 * ClassifyFragment and three ListFragments created with type arguments. The pages are built in
 * onLazyLoad, not in initView, which only sets up the status bar; onHiddenChanged reapplies that
 * setup each time the fragment is shown again. An EventBus subscriber on the tag "mesagenumber"
 * shows or hides the unread message badge. Three header buttons open the search, message and
 * download screens, each guarded by AppUtils.checkDoubleClick.
 */
package com.elrobex.zhbox.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrobex.zhbox.R;
import com.elrobex.zhbox.base.BaseFragment;
import com.elrobex.zhbox.base.BaseResponse;
import com.elrobex.zhbox.ui.activity.DownLoadActivity;
import com.elrobex.zhbox.ui.activity.MessageActivity;
import com.elrobex.zhbox.ui.activity.SreachActivity;
import com.elrobex.zhbox.ui.adapter.TablayAdapter;
import com.elrobex.zhbox.ui.utils.AppUtils;
import com.elrobex.zhbox.ui.utils.StatusBarUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class ClassFragment extends BaseFragment {

    @BindView(R.id.xTablayout)
    TabLayout xTablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private List<String> tabList;
    private List<Fragment> fragmentList;
    private TablayAdapter tablayAdapter;
    @BindView(R.id.status_view)
    RelativeLayout statusView;
    @BindView(R.id.messagenumber)
    TextView messagenumber;

    @Override
    protected View loadContentView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_two_layout, null, false);
        return view;
    }

    @Override
    protected void initView() {
        // From API 23 (M) the status bar is made transparent with light mode; on older versions
        // statusView gets at least the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setStatusBarFullTransparent(mContext);
            StatusBarUtil.setLightMode(mContext);
        } else {
            statusView.setMinimumHeight(StatusBarUtil.getStatusBarHeight(mContext));
        }
    }




    @Override
    public void initData() {

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                StatusBarUtil.setStatusBarFullTransparent(mContext);
                StatusBarUtil.setLightMode(mContext);
            } else {
                statusView.setMinimumHeight(StatusBarUtil.getStatusBarHeight(mContext));
            }
        }
    }

    /**
     * Stores type in a Bundle under the key "type" and sets it as the new ListFragment's
     * arguments.
     */
    public ListFragment newInstance(int type) {
        ListFragment fragment = new ListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void updateView() {

    }

    @Subscriber(tag = "mesagenumber")
    public void mesageIsRead(BaseResponse baseResponse) {
        // Null data or a count of 0 or less hides the badge; for example, data 3 shows the text
        // "3".
        if (baseResponse.data != null && Integer.parseInt(baseResponse.data.toString()) > 0) {
            messagenumber.setVisibility(View.VISIBLE);
            messagenumber.setText(baseResponse.data + "");
        } else {
            messagenumber.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLazyLoad() {
        // Titles are added in the same order as fragmentList: the second tab gets a ListFragment
        // with type 2, the third type 1 and the fourth type 3.
        tabList = new ArrayList<>();
        tabList.add("分类");
        tabList.add("热门榜");
        tabList.add("推荐榜");
        tabList.add("新游榜");
        fragmentList = new ArrayList<>();
        fragmentList.add(new ClassifyFragment());
        fragmentList.add(newInstance(2));
        fragmentList.add(newInstance(1));
        fragmentList.add(newInstance(3));
        tablayAdapter = new TablayAdapter(getChildFragmentManager(), tabList, fragmentList);
        viewpager.setAdapter(tablayAdapter);
        xTablayout.setupWithViewPager(viewpager);
        // A limit of 4 covers the three other pages on either side, so all four page fragments are
        // kept once created.
        viewpager.setOffscreenPageLimit(4);
    }

    @Override
    public void onDestroy() {
        // The lists and adapter are dropped before super.onDestroy, so onLazyLoad must run again
        // to rebuild them.
        tabList = null;
        fragmentList = null;
        tablayAdapter = null;
        super.onDestroy();

    }

    @OnClick({R.id.seach, R.id.message, R.id.dow})
    @Override
    public void onClick(View v) {
        // Each case starts its activity only when AppUtils.checkDoubleClick returns false.
        switch (v.getId()) {
            case R.id.seach:
                if (!AppUtils.checkDoubleClick()) {
                    startActivity(new Intent(mContext, SreachActivity.class));
                }
                break;
            case R.id.message:
                if (!AppUtils.checkDoubleClick()) {
                    startActivity(new Intent(mContext, MessageActivity.class));
                }
                break;
            case R.id.dow:
                if (!AppUtils.checkDoubleClick()) {
                    startActivity(new Intent(mContext, DownLoadActivity.class));
                }
                break;
        }
    }
}

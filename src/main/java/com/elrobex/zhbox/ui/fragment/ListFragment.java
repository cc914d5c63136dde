package com.elrobex.zhbox.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;

import com.elrobex.zhbox.R;
import com.elrobex.zhbox.base.BaseFragment;
import com.elrobex.zhbox.bean.AppConfigModle;
import com.elrobex.zhbox.bean.GameBean;
import com.elrobex.zhbox.ui.adapter.GameListAdapter;
import com.elrobex.zhbox.ui.utils.ListPager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * A ranking page: gameRankList for the "type" argument (2 热门榜, 1 推荐榜, 3 新游榜), paged by
 * ListPager with pull to refresh and load-more. GamePageFragment lists other games by its own
 * load(page), and OpenServiceFragment pages its list the same way.
 */
public class ListFragment extends BaseFragment {
    protected ListPager<?> pager;

    @Override
    protected View loadContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_list, null, false);
    }

    @Override
    protected void initView() {
        // One list shared by adapter and pager: the pager fills it, the adapter reads the same
        // instance.
        List<GameBean> items = new ArrayList<>();
        GameListAdapter adapter = new GameListAdapter(mContext);
        adapter.setData(items);
        // A method reference, so a subclass overriding load gets its own source paged.
        pager = new ListPager<>(baseMainView, adapter, items, this::load);
    }

    protected Observable<? extends List<GameBean>> load(int page) {
        // The page goes as a decimal string. Each reply is reduced to its list.
        return userService.gameRankList("1", type(), channel(), page + "").map(bean -> bean.list);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onLazyLoad() {
        pager.load(1);
    }

    protected String type() {
        // Needs arguments. If they lack "type", getInt gives 0 and "0" is sent.
        return String.valueOf(getArguments().getInt("type"));
    }

    protected String channel() {
        return AppConfigModle.getInstance().getChannelID();
    }
}

/*
 * Shows game categories on the left and the chosen category's games on the right. onLazyLoad
 * fetches the categories for the app's channel and fills the ListView with their names. When there
 * are any, it picks the first; showClass then checks that entry and fetches its games into the
 * GameListAdapter. Both requests report empty or failed results through the one LoadingLayout,
 * whose reload reruns onLazyLoad from the categories. classes holds the last category list and
 * maps a tapped position back to its id.
 */
package com.elrobex.zhbox.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrobex.zhbox.R;
import com.elrobex.zhbox.base.BaseFragment;
import com.elrobex.zhbox.bean.AppConfigModle;
import com.elrobex.zhbox.bean.ClassInfoBean;
import com.elrobex.zhbox.bean.ClassifyBean;
import com.elrobex.zhbox.ui.adapter.GameListAdapter;
import com.weavey.loading.lib.LoadingLayout;

import io.reactivex.internal.observers.BlockingBaseObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * The categories (classify) in a list on the left; the chosen one's games (gameClassInfo) on the
 * right. The first category is chosen once they arrive.
 */
public class ClassifyFragment extends BaseFragment {
    private ListView classifylist;
    private LoadingLayout loadlayout;
    private GameListAdapter adapter;
    /**
     * Set in the categories callback before the ListView gets its adapter, so every tappable
     * position has a matching entry here.
     */
    private List<ClassifyBean.ListBean> classes;

    @Override
    protected View loadContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_classify, null, false);
    }

    @Override
    protected void initView() {
        classifylist = baseMainView.findViewById(R.id.classifylist);
        // The ListView's positions match classes, since the names were added in the same order.
        classifylist.setOnItemClickListener((parent, view, position, id) -> showClass(position));
        loadlayout = baseMainView.findViewById(R.id.loadlayout);
        loadlayout.setEmptyImage(R.mipmap.emptyimage);
        loadlayout.setEmptyText("暂无游戏");
        loadlayout.setErrorImage(R.mipmap.loaderror);
        loadlayout.setErrorText("加载失败，请稍后重试");
        // Reload starts over from the categories, not only from the current category's games.
        loadlayout.setOnReloadListener(v -> onLazyLoad());
        RecyclerView list = baseMainView.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new GameListAdapter(mContext);
        list.setAdapter(adapter);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onLazyLoad() {
        userService.classify(AppConfigModle.getInstance().getChannelID(), "1").subscribe(new BlockingBaseObserver<ClassifyBean>() {
            @Override
            public void onNext(ClassifyBean classifyBean) {
                classes = classifyBean.list;
                List<String> names = new ArrayList<>();
                for (ClassifyBean.ListBean c : classes) {
                    names.add(c.name);
                }
                classifylist.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_activated_1, names));
                // With no categories the right side shows the empty state and no game request is
                // made.
                if (classes.isEmpty()) {
                    loadlayout.setStatus(LoadingLayout.Empty);
                } else {
                    showClass(0);
                }
            }

            @Override
            public void onError(Throwable e) {
                loadlayout.setStatus(LoadingLayout.Error);
            }
        });
    }

    /** Marks the category at position as chosen and lists its games. */
    private void showClass(int position) {
        // Checked before the request returns, so the highlight moves at once even if the games
        // then fail to load.
        classifylist.setItemChecked(position, true);
        userService.gameClassInfo(classes.get(position).id, AppConfigModle.getInstance().getChannelID(), "1", "1")
                .subscribe(new BlockingBaseObserver<ArrayList<ClassInfoBean>>() {
                    @Override
                    public void onNext(ArrayList<ClassInfoBean> games) {
                        // An empty category shows the empty state, and the adapter still receives
                        // the empty list, which clears the previous category's games.
                        loadlayout.setStatus(games.isEmpty() ? LoadingLayout.Empty : LoadingLayout.Success);
                        adapter.setData(new ArrayList<>(games));
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadlayout.setStatus(LoadingLayout.Error);
                    }
                });
    }
}

/*
 * Shows the server-opening list for one game, identified by gid, in a RecyclerView wrapped in a
 * LoadingLayout. initData wires up the adapter and the empty and error texts and images.
 * onLazyLoad, the reload button and the GameInfoActivityRefresh event all send the same request
 * for the current gid. A non-empty response goes to the adapter and shows Success, an empty one
 * shows Empty, and a failure shows Error.
 */
package com.elrobex.zhbox.ui.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elrobex.zhbox.R;
import com.elrobex.zhbox.base.BaseFragment;
import com.elrobex.zhbox.bean.GameOpenServerBean;
import com.elrobex.zhbox.ui.adapter.GameInfoOpenServiceAdapter;
import com.weavey.loading.lib.LoadingLayout;

import io.reactivex.internal.observers.BlockingBaseObserver;

import java.util.ArrayList;

import org.simple.eventbus.Subscriber;

/***
 *  开服信息
 * */
public class GameInfoOpenServiceFragment extends BaseFragment {


    @BindView(R.id.openservicelist)
    RecyclerView openservicelist;
    @BindView(R.id.loadlayout)
    LoadingLayout loadlayout;
    private GameInfoOpenServiceAdapter serviceAdapter;
    private String gid;

    @Override
    protected View loadContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_gameinfoopenservice_layout, null, false);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {
        serviceAdapter = new GameInfoOpenServiceAdapter(mContext);
        openservicelist.setLayoutManager(new LinearLayoutManager(mContext));
        openservicelist.setAdapter(serviceAdapter);
        // These texts and images are what the LoadingLayout shows when onLazyLoad sets the Empty
        // or Error status.
        loadlayout.setEmptyText("暂无开服信息");
        loadlayout.setEmptyImage(R.mipmap.emptyimage1);
        loadlayout.setErrorText("加载失败，请稍后重试");
        loadlayout.setErrorImage(R.mipmap.loaderror);
        // Reload after an error repeats the same request for the current gid.
        loadlayout.setOnReloadListener(v -> {
            onLazyLoad();
        });

    }

    @Override
    public void updateView() {

    }

    /**
     * The gid must be set before onLazyLoad or the refresh event, otherwise no request is made.
     */
    public void setGid(String gid) {
        this.gid = gid;
    }

    /**
     * The posted string is ignored. Any event on this tag reruns onLazyLoad with whatever gid is
     * stored at that moment.
     */
    @Subscriber(tag = "GameInfoActivityRefresh")
    public void loadData(String refresh) {
        onLazyLoad();
    }

    @Override
    public void onLazyLoad() {


        /***
         *  获取开服数据
         * */
        if (!TextUtils.isEmpty(gid)) {
            userService.gameOpenServer(gid).subscribe(new BlockingBaseObserver<ArrayList<GameOpenServerBean>>() {
                @Override
                public void onNext(ArrayList<GameOpenServerBean> gameOpenServerBeanArrayList) {
                    // Only a list with at least one entry counts as success. A size of 0 falls
                    // through to the Empty state.
                    if (gameOpenServerBeanArrayList.size() > 0 ){
                        // loadlayout can be null here if the response arrives after the view
                        // binding's unbind has cleared it.
                        if (loadlayout != null) {
                            loadlayout.setStatus(LoadingLayout.Success);
                        }
                        // onDestroy clears the adapter, so a response that arrives later creates a
                        // new one instead of dereferencing null.
                        if (serviceAdapter == null) {
                            serviceAdapter = new GameInfoOpenServiceAdapter(mContext);
                        }
                        serviceAdapter.setData(gameOpenServerBeanArrayList);

                    } else {
                        if (loadlayout != null) {
                            loadlayout.setStatus(LoadingLayout.Empty);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (loadlayout != null) {
                        loadlayout.setStatus(LoadingLayout.Error);
                    }
                }

            });
        }
    }


    @Override
    public void onDestroy() {
        // The adapter reference is dropped here, and the null check in onNext covers responses
        // that arrive afterwards.
        super.onDestroy();
        serviceAdapter = null;
    }
}

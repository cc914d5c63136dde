/*
 * Shows a paged list of short videos with pull-to-refresh and load-more, and plays or pauses video
 * as the fragment and the main tab change. initData resets to page 1, and loadData fetches one
 * page of up to pageSize rows for the current user. The success handler merges rows into
 * mVideoList, creates or refreshes the adapter, ends the refresh or load-more indicator, and
 * advances page only after a full page. Playback follows MainActivity's tabPosition 2 in onResume
 * and onTabChange and stops in onPause; the casts need mContext to be a MainActivity.
 */
package com.elrobex.zhbox.ui.fragment;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.elrobex.zhbox.R;
import com.elrobex.zhbox.base.BaseFragment;
import com.elrobex.zhbox.bean.VideoBean;
import com.elrobex.zhbox.dialog.LoadIngDialog;
import com.elrobex.zhbox.ui.activity.MainActivity;
import com.elrobex.zhbox.ui.adapter.VideoPagerAdapter;
import com.elrobex.zhbox.ui.utils.SpUtil;
import com.elrobex.zhbox.ui.utils.StatusBarUtil;
import com.elrobex.zhbox.ui.view.video.VideoPlayRecyclerView;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import java.util.Collections;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class VideoListFragment extends BaseFragment {

    @BindView(R.id.frag_rv_video_list)
    VideoPlayRecyclerView mVideoPagerView;

    @BindView(R.id.videoSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeLayout;

    @BindView(R.id.list_empty_view)
    TextView emptyView;

    private List<VideoBean> mVideoList;
    @BindView(R.id.status_view)
    RelativeLayout statusView;

    private VideoPagerAdapter mPageAdapter;

    /**
     * page is the next page to request; pageSize is both the request size and the threshold for
     * "more pages remain".
     */
    private int page = 1,pageSize = 50;

    @Override
    protected View loadContentView(LayoutInflater inflater ) {
        return inflater.inflate(R.layout.frag_video_list,null,false);
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarFullTransparent(mContext);
        StatusBarUtil.setDarkMode(mContext);
        // The status bar height in pixels becomes the spacer's minimum height, so content starts
        // below the transparent bar.
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(mContext);
        // The status bar height in pixels is the spacer's minimum height.
        statusView.setMinimumHeight(statusBarHeight);
        // Pull-to-refresh restarts from page 1. Load-more requests the current page, which already
        // points past the last full page loaded.
        mSwipeLayout.setOnRefreshListener(() -> initData());

        mVideoPagerView.setOnLoadMoreListener(()-> loadData());

    }

    @Override
    public void initData() {
        page = 1;
        loadData();
    }

    /**
     * Shows the loading dialog, requests the current page and handles both outcomes on the
     * subscriber. The dialog is created lazily and shared by both callbacks.
     */
    public void loadData() {
        if (loadIngDialog == null) {
            loadIngDialog = new LoadIngDialog(mContext);
        }
        loadIngDialog.show();
        Log.d("CY", "loadData: page="+page);
        userService.getShortVideoList(SpUtil.getUserId(),1,page,pageSize)
                .subscribe( pagingBean -> {
                    // Page 1 replaces the rows. Later pages append to the same list object that
                    // the adapter holds.
                    if (page==1 && mVideoList == null){
                        // The first list received becomes the backing list itself; later pages are
                        // added to it.
                        mVideoList = pagingBean.list;
                    }else {
                        if (page==1) mVideoList.clear();
                        mVideoList.addAll(pagingBean.list);
                    }

                    // An empty result hides the pager and shows the empty text instead.
                    if (mVideoList.size()>0) {
                        if (mPageAdapter == null) {
                            // The order is shuffled only when the adapter is first created.
                            // Appended pages and a later refresh keep server order.
                            Collections.shuffle(mVideoList);
                            mPageAdapter = new VideoPagerAdapter(mContext, mVideoList);
                            mVideoPagerView.setAdapter(mPageAdapter);
                        } else {
                            mPageAdapter.notifyDataSetChanged();
                        }
                        mVideoPagerView.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                    }else{
                        mVideoPagerView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }

                    // Page 1 means a refresh, so the swipe spinner is stopped; any later page ends
                    // the load-more state instead.
                    if (page==1){//刷新动画
                        mSwipeLayout.setRefreshing(false);
                    }else{
                        if (page>1 ){//加载更多
                            mVideoPagerView.setLoadDataComplete();
                        }
                    }

                    // Trace: on page 1, 50 rows move page to 2 for the next load; 30 rows leave
                    // page at 1 and mark the end so load-more stops.
                    if (pagingBean.list.size()<pageSize){
                        mVideoPagerView.setLoadDataEnd();
                    }else{
                        page++;
                    }

                    if (loadIngDialog == null) {
                        loadIngDialog = new LoadIngDialog(mContext);
                    }
                    loadIngDialog.dismiss();
                },throwable -> {
                    if (loadIngDialog == null) {
                        loadIngDialog = new LoadIngDialog(mContext);
                    }
                    loadIngDialog.dismiss();
                    throwable.printStackTrace();
                    try {
                        mVideoPagerView.setLoadDataComplete();
                    }catch (NullPointerException e){

                    }
                    mSwipeLayout.setRefreshing(false);
                    Toast.makeText(getActivity(),"网络异常",Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * Re-applies the dark status bar each time the fragment becomes visible again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden){
            StatusBarUtil.setDarkMode(mContext);
        }
    }

    @Override
    public void updateView() {

    }


    @Override
    public void onLazyLoad() {

    }



    @Override
    public void onClick(View v) {
        System.out.println("onClick--view");
    }

    /**
     * Stops playback when the fragment pauses, if the adapter exists yet.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mPageAdapter != null) {
            mPageAdapter.stopVideo();
        }
    }


    /**
     * Receives Integer tab events on the main thread. Tab 2 resumes playback; any other value
     * stops it.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onTabChange(Integer tab) {
        Log.d("CY", "tab change:"+((MainActivity)mContext).tabPosition);
        if (tab==2) {
            if (mPageAdapter != null) {
                mPageAdapter.resumeVideo();
            }
        }else{
            if (mPageAdapter != null) {
                mPageAdapter.stopVideo();
            }
        }
    }

    @Override
    public void onResume() {
        // The default show type is set before super.onResume, so the player uses it on return.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        super.onResume();
        Log.d("CY", "onResume: tab:"+((MainActivity)mContext).tabPosition);
        // Playback resumes only when MainActivity's current tab is 2, matching onTabChange.
        if (((MainActivity)mContext).tabPosition==2) {
            if (mPageAdapter!=null){
                mPageAdapter.resumeVideo();
            }
        }

    }

}

/*
 * Builds the home recommendation screen: banner, notice marquee, a large promo image, a
 * newest-game card, horizontal game, hot and coupon lists, a vertical newest-game list and a row
 * of shortcut buttons. initView wires the adapters and listeners, and initData starts one request
 * per section, with request() handling the home info. Each reply fills its own views and stores
 * its bean in a field that the click handlers later read, so those handlers do nothing useful
 * before their reply arrives. The scroll offset of the scroll view is compared with the height of
 * the top layout, and the result is posted as 1 or 2 on the EventBus tag tabType.
 */
package com.elrobex.zhbox.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.elrobex.zhbox.R;
import com.elrobex.zhbox.base.BaseFragment;
import com.elrobex.zhbox.base.BaseResponse;
import com.elrobex.zhbox.bean.AppConfigModle;
import com.elrobex.zhbox.bean.CouponBean;
import com.elrobex.zhbox.bean.HomeBean;
import com.elrobex.zhbox.bean.HomeGameListBean;
import com.elrobex.zhbox.bean.HomeImgBean;
import com.elrobex.zhbox.bean.NewGameBean;
import com.elrobex.zhbox.bean.NoticeListBean;
import com.elrobex.zhbox.bean.TopRecommentBean;
import com.elrobex.zhbox.customer.MarqueeText;
import com.elrobex.zhbox.http.HttpApi;
import com.elrobex.zhbox.http.SdkApi;
import com.elrobex.zhbox.ui.activity.GameInfoActivity;
import com.elrobex.zhbox.ui.activity.LoginActivity;
import com.elrobex.zhbox.ui.activity.NoticeListActivity;
import com.elrobex.zhbox.ui.activity.OpenServiceActivity;
import com.elrobex.zhbox.ui.activity.PopularityActivity;
import com.elrobex.zhbox.ui.activity.ReceiveActivity;
import com.elrobex.zhbox.ui.activity.TheFistActivity;
import com.elrobex.zhbox.ui.activity.TrialPlayActivity;
import com.elrobex.zhbox.ui.activity.WebViewActivity;
import com.elrobex.zhbox.ui.adapter.FaddishAdapter;
import com.elrobex.zhbox.ui.adapter.HomeAdapterOne;
import com.elrobex.zhbox.ui.adapter.ImageAdapter;
import com.elrobex.zhbox.ui.adapter.JPGameAdapter;
import com.elrobex.zhbox.ui.adapter.VoucherAdapter;
import com.elrobex.zhbox.ui.utils.AppUtils;
import com.elrobex.zhbox.ui.utils.GlideUtils;
import com.elrobex.zhbox.ui.utils.NetWorkUtils;
import com.elrobex.zhbox.ui.utils.NoDoubleClickListener;
import com.elrobex.zhbox.ui.utils.SpUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.skydoves.transformationlayout.TransformationCompat;
import com.skydoves.transformationlayout.TransformationLayout;
import com.weavey.loading.lib.LoadingLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import io.reactivex.internal.observers.BlockingBaseObserver;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class RecommendFragment extends BaseFragment {
    @BindView(R.id.more)
    TextView more;
    @BindView(R.id.text)
    MarqueeText textview;
    @BindView(R.id.id_recycler_list_game_new)
    RecyclerView myRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.backgroundimg)
    ImageView backgroundimg;
    @BindView(R.id.gamehand)
    ImageView gamehand;
    @BindView(R.id.gamename)
    TextView gamename;
    @BindView(R.id.iamge1)
    AppCompatImageView iamge1;
    @BindView(R.id.notscrollview)
    NestedScrollView notscrollview;
    @BindView(R.id.filesize)
    TextView filesize;
    @BindView(R.id.downum)
    TextView downum;
    @BindView(R.id.discount)
    TextView discount;
    @BindView(R.id.hengxiang)
    RecyclerView hengxiang;
    @BindView(R.id.game_type)
    TextView game_type;
    @BindView(R.id.hotlist)
    LinearLayout hotlist;
    @BindView(R.id.faddishRecycle)
    RecyclerView faddishRecycle;
    @BindView(R.id.voucherrecycler)
    RecyclerView voucherrecycler;
    @BindView(R.id.yijian)
    TextView yijian;
    RelativeLayout newgamet;
    LoadingLayout loadlayout;
    private HomeAdapterOne homeAdapterOne;
    /**
     * Page number sent as a string to homeInfo, newsgame and newstype; the refresh and reload
     * listeners set it back to 1 before requesting again.
     */
    private int page = 1;
    /**
     * Latest non-null homeInfo reply; the banner click handler reads its banner list by the
     * clicked position, so it is assigned before banner() builds the pages.
     */
    private HomeBean bean;
    private JPGameAdapter slideAdapter;
    private FaddishAdapter faddishAdapter;
    private VoucherAdapter voucherAdapter;
    /**
     * Latest newsgame reply, read by the new game card's click handler; null until the first reply
     * arrives.
     */
    private NewGameBean newGameBeans;
    private Context context;
    /**
     * Latest homeBanner reply, read by the large image's click handler to find the game id; null
     * until that reply arrives.
     */
    private HomeImgBean homeImgBeans;
    @BindView(R.id.label1)
    TextView label1;
    @BindView(R.id.label2)
    TextView label2;
    @BindView(R.id.label3)
    TextView label3;
    @BindView(R.id.transformationLayout)
    TransformationLayout transformationLayout;
    /**
     * Coupons of the last couponDisplay reply; the one-tap receive button joins their ids and does
     * nothing while this is null or empty.
     */
    private List<CouponBean.ListBean> coupons;
    /**
     * Last vertical scroll offset of the scroll view, kept so setUserVisibleHint can post the tab
     * state again without a new scroll event.
     */
    private int scrollYs=0;
    /**
     * Height of the top layout, set once layout has run; it stays 0 until then, so any positive
     * scroll counts as past the top.
     */
    private int mHeight = 0;
    @BindView(R.id.layout_top)
    View include;

    @Override
    protected View loadContentView(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the returned view has no parent yet when it
        // is returned.
        View inflate = inflater.inflate(R.layout.fragment_recommend_layout, null, false);

        return inflate;
    }

    @Override
    protected void initView() {
        // newgamet and loadlayout are looked up from the main view here rather than bound by
        // annotation, so they are null until this method runs.
        newgamet = baseMainView.findViewById(R.id.newgamet);
        mBanner.addBannerLifecycleObserver(this);
        loadlayout = baseMainView.findViewById(R.id.loadlayout);
        // Error and empty states get their text and image here; request() later switches
        // loadlayout between Success, Empty and Error.
        loadlayout.setErrorText("加载失败，请稍后重试");
        loadlayout.setErrorImage(R.mipmap.loaderror);
        loadlayout.setEmptyText("暂无数据");
        loadlayout.setEmptyImage(R.mipmap.emptyimage);
        // Horizontal list filled from the homeInfo game list; request() hides its parent hotlist
        // when that list is empty.
        slideAdapter = new JPGameAdapter(mContext);
        hengxiang.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        hengxiang.setAdapter(slideAdapter);
        //热门推荐
        faddishAdapter = new FaddishAdapter(mContext);
        faddishRecycle.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        faddishRecycle.setAdapter(faddishAdapter);
        //代金券
        voucherAdapter = new VoucherAdapter(mContext);
        voucherrecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        voucherrecycler.setAdapter(voucherAdapter);
        //获取view高度
        include.post(new Runnable() {
            @Override
            public void run() {
                mHeight = include.getHeight();
            }
        });
        //最新游戏
        myRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        homeAdapterOne = new HomeAdapterOne(mContext);
        myRecyclerView.setAdapter(homeAdapterOne);
        myRecyclerView.setFocusableInTouchMode(false);
        myRecyclerView.setFocusable(false);
        myRecyclerView.setHasFixedSize(true);
        //滑动滑块
        notscrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            /**
             * 滚动距离超过顶部布局高度时发送1，否则发送2
             */
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The offset is stored before the check so that a later setUserVisibleHint
                // compares the same value. Example: with mHeight 200, scrollY 250 posts 1 and
                // scrollY 150 posts 2.
                scrollYs=scrollY;
                if (scrollY > mHeight) {
                    EventBus.getDefault().post(1, "tabType");
                } else {
                    EventBus.getDefault().post(2, "tabType");
                }
            }
        });
        yijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user is sent to the login page, and the coupons list is not read in
                // that case.
                if (!SpUtil.isLoggedIn()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    if (coupons == null || coupons.isEmpty()) {
                        return;
                    }
                    // Each id is followed by a comma and the last comma is then cut off, e.g. ids
                    // 7 and 9 give "7,9," and then "7,9". The empty check above guarantees a comma
                    // exists; otherwise lastIndexOf would return -1 and substring would throw.
                    StringBuilder voucherid = new StringBuilder();
                    for (int i = 0; i < coupons.size(); i++) {
                        voucherid.append(coupons.get(i).id).append(",");
                    }
                    String couponIds = voucherid.substring(0, voucherid.lastIndexOf(","));
                    receiveCoupons(couponIds);
                }
            }
        });
        // Pull to refresh resets the page and reloads the home info and all the other sections.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
                    page = 1;
                    request();
                    initData();
                }
        );
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                refreshLayout.finishLoadMore();
            }
        });
        // Tapping the error or empty view reloads in the same way as pull to refresh.
        loadlayout.setOnReloadListener(v -> {
            page = 1;
            request();
            initData();
        });

        // Quick repeat taps on the new game card are filtered by NoDoubleClickListener; with no
        // network a tap only shows a toast.
        newgamet.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (!NetWorkUtils.isNetworkConnected(mContext)) {
                    Toast.makeText(mContext, "请检查网络", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Nothing to open before a newsgame reply has arrived; newgamet is hidden when its
                // newsplaygame is null.
                if (newGameBeans == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(mContext, GameInfoActivity.class);
                intent.putExtra("gameid", newGameBeans.newsplaygame.id);
                startActivity(intent);
            }
        });
        // The large image opens the game given by the last homeBanner reply and does nothing
        // before that reply; unlike the card above, it has no repeat-tap filter.
        iamge1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetWorkUtils.isNetworkConnected(mContext)) {
                    Toast.makeText(mContext, "请检查网络", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (homeImgBeans == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(mContext, GameInfoActivity.class);
                intent.putExtra("gameid", homeImgBeans.list.gid);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Sends the joined coupon ids with the user id and channel id, then shows the server's message
     * or the error's message as a toast; the coupon list is not requested again afterwards.
     */
    private void receiveCoupons(String couponIds) {
        userService.receive(SpUtil.getUserId(), AppConfigModle.getInstance().getChannelID(), couponIds)
                .subscribe(new BlockingBaseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response != null) {
                            Toast.makeText(mContext, response.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * Turns each banner entry into a full image URL by prefixing HttpApi.BASE_URL, shows the first
     * one as the blurred background and keeps that background in step with the selected page.
     * Position n of the banner, of the URL list and of bean.banner refer to the same entry,
     * because the list is built in order from the argument that request() passes as bean.banner.
     */
    public void banner(List<HomeBean.BannerBean> banner) {
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < banner.size(); i++) {
            strings.add(HttpApi.BASE_URL + banner.get(i).slide_pic);
        }
        // With an empty banner list the background keeps whatever image it had before.
        if (!strings.isEmpty()) {
            GlideUtils.setImg(mContext, strings.get(0), backgroundimg);
        }
        mBanner.setAdapter(new ImageAdapter(mContext, strings));
        mBanner.setIntercept(false);
        mBanner.setBannerGalleryEffect(18, 20);
        // Banner keeps only the last page listener, so this one replaces the one of an earlier
        // reply along with its url list.
        mBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                GlideUtils.setImg(mContext, strings.get(position), backgroundimg);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // A click is ignored when there is no network or when it is a quick repeat; otherwise the
        // gid of the clicked entry in bean opens the game page.
        mBanner.setOnBannerListener((data, position) -> {
            if (!NetWorkUtils.isNetworkConnected(mContext)) {
                Toast.makeText(mContext, "请检查网络", Toast.LENGTH_SHORT).show();
                return;
            }
            if (AppUtils.checkDoubleClick()) {
                return;
            }
            Intent intent = new Intent();
            intent.setClass(mContext, GameInfoActivity.class);
            intent.putExtra("gameid", bean.banner.get(position).gid);
            mContext.startActivity(intent);
        });
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void updateView() {
    }

    /**
     * When the tab becomes visible, the stored offset is compared with mHeight again so that
     * tabType matches this page without waiting for a scroll. With both values still 0 the
     * comparison is false and 2 is posted.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser){
            if (scrollYs > mHeight) {
                Log.d("ttttttt", "1-------"+ scrollYs);
                EventBus.getDefault().post(1, "tabType");
            } else {
                Log.d("ttttttt", "2--------" + scrollYs);
                EventBus.getDefault().post(2, "tabType");
            }
        }
        Log.d("ttttttt", "setUserVisibleHint-------" + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context used by Glide in the new game card.
        this.context = context;
    }

    /**
     * Starts all section requests at once without waiting between them. Each reply fills only its
     * own views and fields. Apart from the failure handling inside request(), a failed request
     * leaves the screen unchanged because its onError is empty.
     */
    @Override
    public void initData() {
        //滚动条
        userService.getNotice("1", "5").subscribe(new BlockingBaseObserver<ArrayList<NoticeListBean>>() {
            @Override
            public void onNext(ArrayList<NoticeListBean> data) {
                // At most the first three titles are shown, each followed by a run of spaces that
                // separates them in the marquee. A null or empty reply sets empty text, which
                // clears titles from an earlier reply.
                StringBuilder titles = new StringBuilder();
                if (data != null && data.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        if (i <= 2) {
                            titles.append(data.get(i).title);
                            titles.append("                                                  ");
                        }
                    }
                }
                // The null check skips the update when the bound marquee view is not set.
                if (textview != null) {
                    textview.setText(titles.toString());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
        //首页大图
        userService.homeBanner().subscribe(new BlockingBaseObserver<HomeImgBean>() {
            @Override
            public void onNext(HomeImgBean homeImgBean) {
                if (homeImgBean != null) {
                    homeImgBeans = homeImgBean;
                    // An empty picture path leaves the image unchanged, but the reply is already
                    // stored above, so the click still has a game id.
                    if (!TextUtils.isEmpty(homeImgBean.list.slide_pic)) {
                        Glide.with(mContext).load(HttpApi.BASE_URL + homeImgBean.list.slide_pic)
                                .placeholder(R.mipmap.errobimg).into(iamge1);

                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
        //最新游戏
        userService.newsgame(AppConfigModle.getInstance().getChannelID(),
                "1",
                "1",
                page + "").subscribe(new BlockingBaseObserver<NewGameBean>() {
            @Override
            public void onNext(NewGameBean newGameBean) {
                // Stored before the null check, so the card's click handler sees this reply
                // whether or not it carries a game.
                newGameBeans = newGameBean;
                if (newGameBean.newsplaygame != null) {
                    newgamet.setVisibility(View.VISIBLE);
                    gamename.setText(newGameBean.newsplaygame.gamename);
                    game_type.setText(newGameBean.newsplaygame.types);
                    // Size and download count get fixed suffixes. An empty discount clears the
                    // text so that a value from an earlier reply does not remain.
                    filesize.setText(newGameBean.newsplaygame.size + "MB");
                    downum.setText(newGameBean.newsplaygame.download + "人下载");
                    if (!TextUtils.isEmpty(newGameBean.newsplaygame.discount)) {
                        discount.setText(newGameBean.newsplaygame.discount + "折");
                    } else {
                        discount.setText("");
                    }
                    Glide.with(context).load(HttpApi.BASE_URL + newGameBean.newsplaygame.logo)
                            .placeholder(R.mipmap.icon).into(gamehand);
                    if (TextUtils.isEmpty(newGameBean.newsplaygame.label)) {
                        label1.setVisibility(View.GONE);
                        label2.setVisibility(View.GONE);
                        label3.setVisibility(View.GONE);
                    } else {
                        // Labels split on either an ASCII or a full-width comma, so "a,b，c" gives
                        // three labels. Java's split drops trailing empty strings: "a,b," gives
                        // two labels, and a label made only of commas gives none. That case, like
                        // four or more labels, falls to default and hides all three.
                        String[] split = newGameBean.newsplaygame.label.split("[,，]");
                        switch (split.length) {
                            case 1:
                                label1.setVisibility(View.VISIBLE);
                                label2.setVisibility(View.GONE);
                                label3.setVisibility(View.GONE);
                                label1.setText(split[0]);
                                break;
                            case 2:
                                label1.setVisibility(View.VISIBLE);
                                label1.setText(split[0]);
                                label2.setVisibility(View.VISIBLE);
                                label2.setText(split[1]);
                                label3.setVisibility(View.GONE);
                                break;
                            case 3:
                                label1.setVisibility(View.VISIBLE);
                                label1.setText(split[0]);
                                label2.setVisibility(View.VISIBLE);
                                label2.setText(split[1]);
                                label3.setVisibility(View.VISIBLE);
                                label3.setText(split[2]);
                                break;
                            default:
                                label1.setVisibility(View.GONE);
                                label2.setVisibility(View.GONE);
                                label3.setVisibility(View.GONE);
                                break;
                        }
                    }
                } else {
                    newgamet.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
        //首页列表游戏
        request();
        //最新游戏列表
        userService.newstype(AppConfigModle.getInstance().getChannelID(),
                "1",
                "1",
                page + "").subscribe(new BlockingBaseObserver<HomeGameListBean>() {
            @Override
            public void onNext(HomeGameListBean homeGameListBeans) {
                // A reply without game_list leaves the adapter's current list in place.
                if (homeGameListBeans.game_list != null) {
                    homeAdapterOne.setData(homeGameListBeans.game_list);

                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
        //热门推荐
        userService.topRecomment().subscribe(new BlockingBaseObserver<TopRecommentBean>() {
            @Override
            public void onNext(TopRecommentBean topRecommentBean) {
                // A null reply leaves the current recommendations on screen.
                if (topRecommentBean != null) {
                    faddishAdapter.loadData(topRecommentBean.list);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
        //代金券列表
        userService.couponDisplay("1", SpUtil.getUserId()).subscribe(new BlockingBaseObserver<CouponBean>() {
            @Override
            public void onNext(CouponBean couponBean) {
                if (couponBean != null) {
                    coupons = couponBean.list;
                    voucherAdapter.loadData(couponBean.list);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Loads the home info. It shows the loading dialog, then on reply sets the loading layout
     * state, the hot list, the horizontal game list and the banner, and in every case dismisses
     * the dialog and ends the refresh. It is called from initData and directly from the refresh
     * and reload listeners.
     */
    private void request() {
        loadIngDialog.show();
        userService.homeInfo(AppConfigModle.getInstance().getChannelID(),
                "1",
                "1",
                page + "").subscribe(new BlockingBaseObserver<HomeBean>() {
            @Override
            public void onNext(HomeBean homebean) {
                try {
                    if (homebean != null) {
                        if (loadlayout != null) {
                            loadlayout.setStatus(LoadingLayout.Success);
                        }
                        bean = homebean;
                        // hotlist is shown only for a non-empty gamelist, but the adapter receives
                        // the list in either case.
                        if (homebean.gamelist != null && homebean.gamelist.size() > 0) {
                            hotlist.setVisibility(View.VISIBLE);
                        } else {
                            hotlist.setVisibility(View.GONE);
                        }
                        slideAdapter.loadData(homebean.gamelist);
                        if (bean.banner != null) {
                            banner(bean.banner);
                        }
                    } else {
                        // A null reply shows the empty state set up in initView.
                        if (loadlayout != null) {
                            loadlayout.setStatus(LoadingLayout.Empty);
                            refreshLayout.finishRefresh();
                        }
                    }
                } catch (NullPointerException e) {
                }
                // This second block runs even if the first one hit a NullPointerException, so the
                // dialog is dismissed and the refresh indicator stops on every successful reply.
                try {
                    loadIngDialog.dismiss();
                    refreshLayout.finishRefresh();
                } catch (NullPointerException e) {
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure the error view appears, and its reload listener can start again. Both
                // the refresh and the load-more indicators are stopped.
                try {
                    loadIngDialog.dismiss();
                    loadlayout.setStatus(LoadingLayout.Error);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                } catch (NullPointerException e1) {

                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        slideAdapter = null;
    }

    @Override
    @OnClick({R.id.friend, R.id.more, R.id.xiaofeijilv, R.id.customer_service, R.id.bindphone,
            R.id.renzheng, R.id.rebate, R.id.task, R.id.fist, R.id.qiandao,R.id.qd})
    public void onClick(View view) {
        // The query string is built on every click, but only the sign-in page uses it. isbindphone
        // is 1 when a phone number is stored, else 0. Example: user 12 on channel 3 with a stored
        // phone gives ?uid=12&channel=3&idcard= followed by SpUtil.getIdcardverify(), then
        // &isbindphone=1.
        String url = "?uid=" + SpUtil.getUserId()
                + "&channel=" + AppConfigModle.getInstance().getChannelID()
                + "&idcard=" + SpUtil.getIdcardverify()
                + "&isbindphone=" + (TextUtils.isEmpty(SpUtil.getPhone()) ? "0" : "1");
        // Each branch opens its page only when AppUtils.checkDoubleClick reports no quick repeat.
        // The type extra tells PopularityActivity (1 to 4) and TheFistActivity (1 or 2) which
        // button opened them.
        switch (view.getId()) {
            case R.id.xiaofeijilv:
                if (!AppUtils.checkDoubleClick())
                    startActivity(new Intent(mContext, PopularityActivity.class).putExtra("type", 1));
                break;
            case R.id.fist:
                if (!AppUtils.checkDoubleClick())
                    startActivity(new Intent(mContext, PopularityActivity.class).putExtra("type", 2));
                break;
            case R.id.friend:
                if (!AppUtils.checkDoubleClick())
                    startActivity(new Intent(mContext, PopularityActivity.class).putExtra("type", 3));
                break;
            case R.id.renzheng:
                if (!AppUtils.checkDoubleClick())
                    startActivity(new Intent(mContext, PopularityActivity.class).putExtra("type", 4));
                break;
            case R.id.rebate:
                if (!AppUtils.checkDoubleClick())
                    startActivity(new Intent(mContext, TheFistActivity.class).putExtra("type", 1));
                break;
            case R.id.task:
                if (!AppUtils.checkDoubleClick())
                    startActivity(new Intent(mContext, TheFistActivity.class).putExtra("type", 2));
                break;
            case R.id.more:
                if (!AppUtils.checkDoubleClick()) {
                    // The notice list opens through TransformationCompat, with
                    // transformationLayout as the source view of the transition.
                    TransformationCompat.startActivity(transformationLayout, new Intent(mContext, NoticeListActivity.class));
                }
                break;
            case R.id.customer_service://试玩
                if (!AppUtils.checkDoubleClick())
                    startActivity(new Intent(mContext, TrialPlayActivity.class));
                break;
            case R.id.bindphone://福利领取
                if (!AppUtils.checkDoubleClick())
                    startActivity(new Intent(mContext, ReceiveActivity.class));
                break;
            case R.id.qiandao:
                if (!AppUtils.checkDoubleClick())
                    startActivity(new Intent(mContext, OpenServiceActivity.class));
                break;
            case R.id.qd: //签到
                if (!AppUtils.checkDoubleClick())
                    startActivity(new Intent(mContext, WebViewActivity.class).putExtra("url", SdkApi.BASE_URL + "Api/H5sdk/sign.html" + url).putExtra("title", "签到"));
                break;
        }
    }
}

/*
 * Shows one game's detail page: initView builds three tabs and the collapsing header, and initData
 * fetches the game by the intent's gameid and fills the header, video, labels, collect box and
 * download button. The button's meaning is chosen in priority order: an installed package launches
 * the game, an H5 URL opens a web view, and otherwise the Aria download entity found for mUrl
 * decides between download, resume, pause and install. Aria is registered in setContentView and
 * unregistered in onDestroy, and while registered the listener proxy calls running, onPre,
 * taskStop and taskComplete, three of which act only when the task key equals mUrl. A package
 * broadcast receiver cancels the known task once this game's package is added or replaced, and
 * onResume re-checks install status once infos has loaded.
 */
package com.elrobex.zhbox.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.inf.IEntity;
import com.arialyy.aria.core.task.DownloadTask;
import com.bumptech.glide.Glide;
import com.elrobex.zhbox.R;
import com.elrobex.zhbox.base.BaseActivity;
import com.elrobex.zhbox.base.BaseResponse;
import com.elrobex.zhbox.bean.AppConfigModle;
import com.elrobex.zhbox.bean.GameInfo;
import com.elrobex.zhbox.dialog.FenBaoDialog;
import com.elrobex.zhbox.dialog.LoadIngDialog;
import com.elrobex.zhbox.http.HttpApi;
import com.elrobex.zhbox.ui.adapter.TablayAdapter;
import com.elrobex.zhbox.ui.fragment.GameInfoCommentFragment;
import com.elrobex.zhbox.ui.fragment.GameInfoFragment;
import com.elrobex.zhbox.ui.fragment.GameInfoOpenServiceFragment;
import com.elrobex.zhbox.ui.utils.AppUtils;
import com.elrobex.zhbox.ui.utils.DisplayUtil;
import com.elrobex.zhbox.ui.utils.SpUtil;
import com.elrobex.zhbox.ui.utils.StatusBarUtil;
import com.elrobex.zhbox.ui.view.ShareVideoPopup;
import com.elrobex.zhbox.ui.view.player.ShortVideoPalyer;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.liaoinstan.springview.listener.AppBarStateChangeListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.internal.observers.BlockingBaseObserver;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.simple.eventbus.EventBus;

/**
 * 功能描述:游戏详情
 */
public class GameInfoActivity extends BaseActivity {
    /**
     * Butter Knife fills these fields from activity_game_info by id; the ids share, collect,
     * download_tv_game_status, iv_back_game_detail, relalft and relaref also route their clicks to
     * onClick.
     */
    @BindView(R.id.iv_back_game_detail)
    ImageView backImage;
    @BindView(R.id.titles)
    TextView title;
    @BindView(R.id.tablayout)
    XTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.plays)
    TextView plays;
    @BindView(R.id.gamename)
    TextView gamename;
    @BindView(R.id.label1)
    TextView label1;
    @BindView(R.id.label2)
    TextView label2;
    @BindView(R.id.label3)
    TextView label3;
    @BindView(R.id.gameSize)
    TextView gameSize;
    @BindView(R.id.collect)
    CheckBox collectbut;
    /**
     * Trailer player; initView turns on looping and hides its fullscreen and back buttons, and
     * onPause, onResume and onDestroy pause, resume and release it.
     */
    @BindView(R.id.game_info_video)
    ShortVideoPalyer mVideoView;
    /**
     * Download progress from 0 to 100, set by the status handlers, the click handler and the Aria
     * callbacks.
     */
    @BindView(R.id.game_info_progress)
    ProgressBar mProgressbar;
    @BindView(R.id.gamehand)
    ImageView gamehand;
    /**
     * Main action button; its text, colours and sometimes its click listener change with install
     * and download state.
     */
    @BindView(R.id.download_tv_game_status)
    TextView tv_game_status;
    /**
     * Its vertical offset drives both the title and back-icon swap and whether pull-to-refresh is
     * enabled.
     */
    @BindView(R.id.id_new_bt_game_appBar)
    AppBarLayout idnewbtgameappBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.main3_CollapsingToolbarLayout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.videotext)
    TextView videotext;
    /**
     * Header block whose measured height, minus the toolbar's, is the scroll range used for the
     * title fade.
     */
    @BindView(R.id.layout_top)
    View include;
    @BindView(R.id.relalft)
    RelativeLayout relalft;
    @BindView(R.id.relaref)
    RelativeLayout relaref;
    /**
     * Last game payload from the server; null until initData's first successful response, which is
     * why onResume and the install receiver check it first.
     */
    private GameInfo infos;
    private GameInfoFragment gameInfoFragment;
    private GameInfoCommentFragment infoCommentFragment;
    private GameInfoOpenServiceFragment openServiceFragment;
    private ImageView thumb;
    /**
     * Game id from the launching intent's gameid extra, sent to the game info and collect requests
     * and passed on to AcActivity.
     */
    private String gameid;
    /**
     * Set to the details fragment in initView, so that each loaded GameInfo reaches it through
     * SendMessageValue.
     */
    public CallBackGameInfo callBackValue;
    /**
     * Starts at -1 so the first offset event, normally 0 while the bar is expanded, counts as a
     * change.
     */
    private int lastOffset = -1;
    /**
     * Kept so initData can remove the previous state listener before adding a fresh one; without
     * this each pull-to-refresh would add another listener.
     */
    private AppBarStateChangeListener appBarStateListener;
    /**
     * Static Handler variant of the status logic in the handler field, holding the activity only
     * weakly. It copies the URL, entity, task id and views when constructed, so later changes to
     * the activity's fields are not seen by it.
     */
    private static class MyHandler extends Handler {
        WeakReference<Activity> activity;
        private String mUrl;
        private DownloadEntity entity;
        private long mTaskId;
        private ProgressBar mProgressbar;
        private TextView tv_game_status;

        MyHandler(Activity activity, String mUrl, DownloadEntity entity, long mTaskId, ProgressBar mProgressbar, TextView tv_game_status) {
            this.activity = new WeakReference<Activity>(activity);
            this.mUrl = mUrl;
            this.entity = entity;
            this.mTaskId = mTaskId;
            this.mProgressbar = mProgressbar;
            this.tv_game_status = tv_game_status;
        }

        /**
         * Reacts only to what == 1: it asks Aria for the first entity stored under its own URL
         * copy, adopts that entity's id and URL, then shows either the ready-to-download state or
         * the label and bar matching the entity state; for example STATE_STOP at 40 percent gives
         * 恢复下载 (resume) and a bar at 40.
         */
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (!TextUtils.isEmpty(mUrl)) {
                    entity = Aria.download(this).getFirstDownloadEntity(mUrl);
                    if (entity != null) {
                        mTaskId = entity.getId();
                        mUrl = entity.getUrl();
                    }
                    // mUrl was just replaced with the entity's own URL, so this compares the
                    // entity key with that URL; a null entity falls through to the
                    // ready-to-download state.
                    if (entity == null || !entity.getKey().equals(mUrl)) {
                        tv_game_status.setText("立即下载");
                        tv_game_status.setEnabled(true);
                        tv_game_status.setBackgroundResource(R.drawable.download_text_bg_blue);
                        tv_game_status.setTextColor(Color.WHITE);


                    } else {
                        int state = entity.getState();
                        switch (state) {
                            case IEntity.STATE_STOP://停止
                                tv_game_status.setText("恢复下载");
                                mProgressbar.setProgress(entity.getPercent());
                                break;
                            case IEntity.STATE_RUNNING://下载中
                                mProgressbar.setProgress(entity.getPercent());
                                break;
                            case IEntity.STATE_FAIL://失败
                                break;
                            case IEntity.STATE_WAIT://等待
                                tv_game_status.setBackgroundResource(R.drawable.download_text_bg_blue);
                                tv_game_status.setTextColor(Color.WHITE);
                                tv_game_status.setText("等待中···");
                                break;
                            case IEntity.STATE_COMPLETE: {//完成
                                mProgressbar.setProgress(100);
                                // Install is offered only when the downloaded bytes equal the file
                                // size exactly; otherwise the bar still reads 100 but the label
                                // asks to start downloading.
                                if (entity.getCurrentProgress() == entity.getFileSize()) {
                                    tv_game_status.setText("安装");
                                } else {
                                    tv_game_status.setText("开始下载");
                                }

                                break;
                            }
                            case IEntity.STATE_CANCEL://取消
                                break;
                            case IEntity.STATE_OTHER:

                            default:
                                break;
                        }
                    }
                } else {
                    tv_game_status.setText("立即下载");
                    tv_game_status.setEnabled(true);
                    tv_game_status.setBackgroundResource(R.drawable.download_text_bg_blue);
                    tv_game_status.setTextColor(Color.WHITE);
                }
            }
        }
    }
    /**
     * Rebuilt at the end of every initData from mUrl, entity and mTaskId as they stand at that
     * moment; onDestroy clears its queue.
     */
    private MyHandler myHandler;
    /**
     * URL that identifies this game's download: it starts empty, takes android_url from the
     * server, then the entity URL or the URL returned by gamedowns, and the Aria callbacks compare
     * task keys with it.
     */
    private String mUrl = "";
    /**
     * Share popup, built on the first successful share request with that moment's name, link and
     * logo, and reused afterwards.
     */
    private ShareVideoPopup mSharePop;
    /**
     * Waiting dialog shown while a gamedowns request runs, for both share and download, and
     * dismissed on success or error.
     */
    private FenBaoDialog fenBaoDialog;

    /**
     * Registers this activity with Aria right after inflating the layout so the download callbacks
     * can reach it; onDestroy makes the matching unRegister call.
     */
    @Override
    public void setContentView() {
        setContentView(R.layout.activity_game_info);
        Aria.download(this).register();
    }

    /**
     * Sets up tabs, video player, pull-to-refresh and the collapsing-header listener, and reads
     * gameid, which initData later needs.
     */
    @Override
    public void initView() {
        // UNSPECIFIED specs let the header and toolbar report their natural heights now, before
        // layout, when getHeight would still return 0; both heights are captured by the offset
        // listener below.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        //测量
        include.measure(w, h);
        toolbar.measure(w, h);
        // 得到测量高度
        int includeHeight = include.getMeasuredHeight();
        int toolbarHeight = toolbar.getMeasuredHeight();
        fenBaoDialog = new FenBaoDialog(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.black));
        // If the extra is missing this is null, and initData's gameid + "" then sends the text
        // null.
        gameid = getIntent().getStringExtra("gameid");
        // Tab titles in the same order as the fragments below: details, comments, server openings.
        List<String> strings = new ArrayList<>();
        strings.add("详情");
        strings.add("评论");
        strings.add("开服");
        List<Fragment> fragments = new ArrayList<>();
        gameInfoFragment = new GameInfoFragment();
        infoCommentFragment = new GameInfoCommentFragment();
        openServiceFragment = new GameInfoOpenServiceFragment();
        fragments.add(gameInfoFragment);
        fragments.add(infoCommentFragment);
        fragments.add(openServiceFragment);
        // Only the details fragment is the callback target; the comment and server tabs get just
        // the game id in initData.
        callBackValue = gameInfoFragment;

        TablayAdapter adapter = new TablayAdapter(getSupportFragmentManager(), strings, fragments);
        viewpager.setAdapter(adapter);
        tablayout.setupWithViewPager(viewpager);
        // A limit of 3 with three pages keeps every tab's fragment alive while switching.
        viewpager.setOffscreenPageLimit(3);
        // Thumbnail shown by the player before playback; initData loads movie_img into it.
        thumb = new ImageView(mContext);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Paired with unregisterReceiver in onDestroy.
        registerInstall();
        mVideoView.setThumbImageView(thumb);
        mVideoView.getFullscreenButton().setVisibility(View.GONE);
        mVideoView.getBackButton().setVisibility(View.GONE);
        mVideoView.setLooping(true);
        mVideoView.setMinimumWidth(DisplayUtil.getWindowsWidth(this));
        // Pull-down only: onRefresh reloads the game and posts a Refresh event tagged
        // GameInfoActivityRefresh for any EventBus subscriber on that tag.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
                EventBus.getDefault().post("Refresh", "GameInfoActivityRefresh");
            }
        });

        // top is the percentage of scroll range still left: with includeHeight 600 and
        // toolbarHeight 100 the range is 500, so offset -460 gives 8 (title shown, dark back icon)
        // and offset -100 gives 80 (title hidden, white back icon). Repeated offsets are skipped
        // through lastOffset.
        idnewbtgameappBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            if (lastOffset != verticalOffset) {
                int top = (int) (((double) (includeHeight - toolbarHeight) - Math.abs(verticalOffset)) / (includeHeight - toolbarHeight) * 100);
                if (top < 10) {
                    title.setVisibility(View.VISIBLE);
                    backImage.setImageResource(R.mipmap.blak_back);
                } else if (top <= 100) {
                    title.setVisibility(View.GONE);
                    backImage.setImageResource(R.mipmap.whit_back);
                }
                lastOffset = verticalOffset;
            }
        });
    }

    /**
     * Shows the loading dialog and requests the game; the response fills the page, while the lines
     * after subscribe swap the app bar state listener and rebuild myHandler.
     */
    @Override
    public void initData() {
        loadIngDialog.show();
        userService.gameInfo(gameid + "", SpUtil.getUserId(), "1", AppConfigModle.getInstance().getChannelID())
                .subscribe(new BlockingBaseObserver<GameInfo>() {
                    @Override
                    public void onNext(GameInfo info) {
                        // Recreated only when null, so the dismiss below always has a dialog to
                        // act on.
                        if (loadIngDialog == null) {
                            loadIngDialog = new LoadIngDialog(GameInfoActivity.this);
                        }
                        loadIngDialog.dismiss();
                        refreshLayout.finishRefresh();
                        GameInfoActivity.this.infos = info;
                        if (infoCommentFragment == null) {
                            infoCommentFragment = new GameInfoCommentFragment();
                        }
                        if (openServiceFragment == null) {
                            openServiceFragment = new GameInfoOpenServiceFragment();
                        }
                        // Must be set before the status message is sent, since the handler looks
                        // up the Aria entity by this URL.
                        mUrl = info.gameinfo.android_url;

                        // what = 1 is the only message the status handler reacts to; it is sent
                        // only in the final branch, when the game is neither installed nor an H5
                        // game.
                        Message msg = handler.obtainMessage();
                        msg.what = 1;
                        // Replacing the click listener here also replaces the one Butter Knife
                        // attached for onClick, since a view holds one OnClickListener; while
                        // installed the button just launches the package, and a
                        // NullPointerException from the launch is ignored, so the click then does
                        // nothing.
                        if (AppUtils.isAppInstalled(getApplicationContext(), GameInfoActivity.this.infos.gameinfo.android_pack)) {
                            tv_game_status.setEnabled(true);
                            tv_game_status.setBackgroundResource(R.drawable.download_text_bg_blue);
                            tv_game_status.setTextColor(Color.WHITE);
                            tv_game_status.setText("开始游戏");
                            tv_game_status.setOnClickListener(v -> {
                                try {
                                    startActivity(getPackageManager().getLaunchIntentForPackage(infos.gameinfo.android_pack));
                                } catch (NullPointerException e) {

                                }
                            });


                        } else if (!TextUtils.isEmpty(info.gameinfo.h5_url)) {
                            // An H5 game only changes the label; the click still reaches onClick,
                            // which opens the web view.
                            tv_game_status.setEnabled(true);
                            tv_game_status.setBackgroundResource(R.drawable.download_text_bg_blue);
                            tv_game_status.setTextColor(Color.WHITE);
                            tv_game_status.setText("开始游戏");

                        } else {
                            handler.sendMessage(msg);
                        }


                        title.setText(infos.gameinfo.gamename);
                        // The comment and server tabs receive the game id directly rather than
                        // through the callback.
                        infoCommentFragment.setGid(info.gameinfo.id);

                        openServiceFragment.setGid(info.gameinfo.id);
                        Log.d("CY", "onNext: " + infos.gameinfo.movie);
                        // Glide refuses loads for a destroyed activity, so images are skipped if
                        // the response arrives after the page has closed. Logo and thumbnail paths
                        // are relative to BASE_URL, while the movie URL is used as given.
                        if (!AppUtils.isDestroy(GameInfoActivity.this)) {
                            Glide.with(GameInfoActivity.this).load(HttpApi.BASE_URL + info.gameinfo.movie_img).into(thumb);
                            Glide.with(GameInfoActivity.this).load(HttpApi.BASE_URL + info.gameinfo.logo).placeholder(R.mipmap.icon).into(gamehand);
                        }
                        // With a movie the text placeholder hides and playback starts at once,
                        // looping as set in initView; without one only the text shows.
                        if (!TextUtils.isEmpty(infos.gameinfo.movie)) {
                            videotext.setVisibility(View.GONE);
                            mVideoView.setVisibility(View.VISIBLE);
                            mVideoView.setUp(infos.gameinfo.movie, true, "");
                            mVideoView.startPlayLogic();


                        } else {
                            mVideoView.setVisibility(View.GONE);
                            videotext.setVisibility(View.VISIBLE);

                        }

                        plays.setText(info.gameinfo.plays + "次下载");
                        gamename.setText(info.gameinfo.gamename);
                        gameSize.setText(info.gameinfo.size + "MB");
                        // Only the exact string 0 means not collected; any other value checks the
                        // box.
                        if (info.gameinfo.collect.equals("0")) {
                            collectbut.setChecked(false);
                        } else {
                            collectbut.setChecked(true);
                        }
                        // The comma list fills up to three label views: a,b shows label1 and
                        // label2, and since split drops trailing empty parts a,b, gives the same
                        // two. More than three parts hides all three, and in the one- and
                        // two-label cases the unused views keep whatever visibility they had.
                        if (!TextUtils.isEmpty(info.gameinfo.label)) {
                            String label[] = info.gameinfo.label.split(",");
                            switch (label.length) {
                                case 1:
                                    label1.setVisibility(View.VISIBLE);
                                    label1.setText(label[0]);
                                    break;
                                case 2:
                                    label1.setVisibility(View.VISIBLE);
                                    label1.setText(label[0]);
                                    label2.setVisibility(View.VISIBLE);
                                    label2.setText(label[1]);
                                    break;
                                case 3:
                                    label1.setVisibility(View.VISIBLE);
                                    label1.setText(label[0]);
                                    label2.setVisibility(View.VISIBLE);
                                    label2.setText(label[1]);
                                    label3.setVisibility(View.VISIBLE);
                                    label3.setText(label[2]);
                                    break;
                                default:
                                    label1.setVisibility(View.GONE);
                                    label2.setVisibility(View.GONE);
                                    label3.setVisibility(View.GONE);
                                    break;
                            }
                        } else {
                            label1.setVisibility(View.GONE);
                            label2.setVisibility(View.GONE);
                            label3.setVisibility(View.GONE);
                        }
                        // Hands the full payload to the details fragment, the only callback target
                        // set in initView.
                        if (callBackValue != null) {
                            callBackValue.SendMessageValue(info);
                        }

                        // Repeats the installed and H5 checks from above through the same method
                        // onResume uses, so both paths give the same button state.
                        initGameStatus();
                    }

                    // On failure the page keeps what it showed before; only the refresh spinner
                    // and loading dialog are closed.
                    @Override
                    public void onError(Throwable errors) {
                        refreshLayout.finishRefresh();
                        loadIngDialog.dismiss();
                    }
                });
        // Removes the previous instance, if any, so repeated loads keep a single listener.
        // Pull-to-refresh is allowed only while the bar is fully expanded, so a downward drag on a
        // collapsed or moving header scrolls it rather than triggering a refresh.
        idnewbtgameappBar.removeOnOffsetChangedListener(appBarStateListener);
        appBarStateListener = new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    refreshLayout.setEnabled(true);
                } else {
                    refreshLayout.setEnabled(false);
                }
            }
        };
        idnewbtgameappBar.addOnOffsetChangedListener(appBarStateListener);
        // Built from the current mUrl, entity and mTaskId; whatever the response changes later is
        // not copied in.
        myHandler = new MyHandler(this, mUrl, entity, mTaskId, mProgressbar, tv_game_status);

    }

    /**
     * Makes the button read 开始游戏 (start game) when the package is installed, attaching a launcher
     * listener, or when an H5 URL exists. In neither case the button is left as it was, so a
     * download state already shown stays visible.
     */
    private void initGameStatus() {
        if (AppUtils.isAppInstalled(getApplicationContext(), GameInfoActivity.this.infos.gameinfo.android_pack)) {
            tv_game_status.setEnabled(true);
            tv_game_status.setBackgroundResource(R.drawable.download_text_bg_blue);
            tv_game_status.setTextColor(Color.WHITE);
            tv_game_status.setText("开始游戏");
            // As in initData's response, this listener replaces Butter Knife's, so onClick no
            // longer runs for the button.
            tv_game_status.setOnClickListener(v -> {
                try {
                    startActivity(getPackageManager().getLaunchIntentForPackage(infos.gameinfo.android_pack));
                } catch (NullPointerException e) {

                }
            });

        } else if (!TextUtils.isEmpty(infos.gameinfo.h5_url)) {
            tv_game_status.setEnabled(true);
            tv_game_status.setBackgroundResource(R.drawable.download_text_bg_blue);
            tv_game_status.setTextColor(Color.WHITE);
            tv_game_status.setText("开始游戏");
        }
    }

    /**
     * Releases the player, drops the fragment references and undoes the Aria and receiver
     * registrations from setContentView and initView before the base teardown; clearing
     * myHandler's queue stops pending messages from touching the views afterwards.
     */
    @Override
    protected void onDestroy() {
        mVideoView.release();
        gameInfoFragment = null;
        infoCommentFragment = null;
        openServiceFragment = null;
        Aria.download(this).unRegister();
        unregisterReceiver(mInstallAppBroadcastReceiver);
        myHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Base-class message hooks; this activity handles nothing through them.
     */
    @Override
    public boolean handleAsynMsg(Message msg) {
        return false;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void updateView() {

    }

    /**
     * Listens for installs, reinstalls and removals. addDataScheme with package is needed because
     * these broadcasts carry a package: URI, and a filter without a scheme does not match intents
     * that have data.
     */
    public void registerInstall() {//广播监听是否安装app
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addDataScheme("package");
        registerReceiver(mInstallAppBroadcastReceiver, filter);

    }

    /**
     * Pauses the trailer; onResume resumes it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mVideoView.onVideoPause();
    }

    /**
     * getDataString gives package: plus the package name, so the game's package is compared in
     * that form. An install or reinstall of this game cancels the task mTaskId; removals of any
     * package are only logged, and nothing is matched before infos has loaded.
     */
    BroadcastReceiver mInstallAppBroadcastReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String packageName = intent.getDataString();
            boolean thisGame = infos != null && ("package:" + infos.gameinfo.android_pack).equals(packageName);
            if (thisGame && intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {//如果是安装
                Aria.download(this).load(mTaskId).cancel(true);
                Log.d("广播", "安装的app的包名是-------->" + "mTaskId:" + mTaskId + "-----" + packageName);
            }
            if (thisGame && intent.getAction().equals(Intent.ACTION_PACKAGE_REPLACED)) {
                Aria.download(this).load(mTaskId).cancel(true);
                Log.d("广播", "覆盖安装的app的包名是-------->" + packageName);
            }
            if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) {
                Log.d("广播", "移除的app的包名是-------->" + packageName);
            }
        }
    };

    /**
     * -1 means no task is known yet; it is set from an entity lookup or from create() in
     * download(), and onClick treats -1 as a request to start a new download.
     */
    private long mTaskId = -1;
    /**
     * Last entity fetched for mUrl or mTaskId; the handler and onClick overwrite it on each
     * lookup.
     */
    private DownloadEntity entity;
    /**
     * Status handler that initData sends what = 1 once the game is known to be neither installed
     * nor H5. A missing URL or missing entity shows 立即下载 (download now); otherwise the entity
     * state sets label and bar, for example STATE_RUNNING at 65 percent only moves the bar to 65.
     * Returning false lets the Handler also run its own handleMessage.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                if (!TextUtils.isEmpty(mUrl)) {
                    // Adopting the entity's id lets onClick and the install receiver act on the
                    // same task later.
                    entity = Aria.download(this).getFirstDownloadEntity(mUrl);
                    if (entity != null) {
                        mTaskId = entity.getId();
                        mUrl = entity.getUrl();
                    }
                    if (entity == null || !entity.getKey().equals(mUrl)) {
                        tv_game_status.setText("立即下载");
                        tv_game_status.setEnabled(true);
                        tv_game_status.setBackgroundResource(R.drawable.download_text_bg_blue);
                        tv_game_status.setTextColor(Color.WHITE);
                    } else {
                        int state = entity.getState();
                        switch (state) {
                            case IEntity.STATE_STOP://停止
                                tv_game_status.setText("恢复下载");
                                mProgressbar.setProgress(entity.getPercent());
                                break;
                            case IEntity.STATE_RUNNING://下载中
                                mProgressbar.setProgress(entity.getPercent());
                                break;
                            case IEntity.STATE_FAIL://失败
                                break;
                            case IEntity.STATE_WAIT://等待
                                tv_game_status.setBackgroundResource(R.drawable.download_text_bg_blue);
                                tv_game_status.setTextColor(Color.WHITE);
                                tv_game_status.setText("等待中···");
                                break;
                            case IEntity.STATE_COMPLETE: {//完成
                                mProgressbar.setProgress(100);
                                // Exact equality here, while onClick accepts a current progress
                                // greater than or equal to the file size.
                                if (entity.getCurrentProgress() == entity.getFileSize()) {
                                    tv_game_status.setText("安装");
                                } else {
                                    tv_game_status.setText("开始下载");
                                }

                                break;
                            }
                            case IEntity.STATE_CANCEL://取消
                                break;
                            case IEntity.STATE_OTHER:

                            default:
                                break;
                        }
                    }
                } else {
                    tv_game_status.setText("立即下载");
                    tv_game_status.setEnabled(true);
                    tv_game_status.setBackgroundResource(R.drawable.download_text_bg_blue);
                    tv_game_status.setTextColor(Color.WHITE);
                }
            }
            return false;
        }
    });

    /**
     * Click routing bound by Butter Knife. Collect, the voucher entry and the activity entry
     * ignore rapid repeat taps through checkDoubleClick, and the voucher entry sends logged-out
     * users to login instead.
     */
    @OnClick({R.id.share, R.id.collect, R.id.download_tv_game_status, R.id.iv_back_game_detail, R.id.relalft, R.id.relaref})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.collect:
                if (AppUtils.checkDoubleClick()) {
                    return;
                }

                collectClick();

                break;
            case R.id.relaref:

                if (SpUtil.isLoggedIn()) {
                    if (AppUtils.checkDoubleClick()) {
                        return;
                    }
                    // Passes the game's appid, not gameid, with voucher type 2.
                    startActivity(new Intent(this, VoucherActivity.class).putExtra("gameId", infos.gameinfo.appid).putExtra("voucherType", "2"));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.relalft:
                if (AppUtils.checkDoubleClick()) {
                    return;
                }
                startActivity(new Intent(mContext, AcActivity.class).putExtra("gid", gameid).putExtra("gname", infos.gameinfo.gamename));
                break;
            case R.id.download_tv_game_status:

                // H5 games open in the web view and never touch Aria. The channel is appended as a
                // query parameter: a URL without ? gets ?channel= plus the id, while one that
                // already has a query gets &channel=.
                if (!TextUtils.isEmpty(infos.gameinfo.h5_url)) {
                    String url = infos.gameinfo.h5_url;
                    String url_load = "";
                    if (url.contains("?")) {
                        url_load = url + "&channel=" + AppConfigModle.getInstance().getChannelID();
                    } else {
                        url_load = url + "?channel=" + AppConfigModle.getInstance().getChannelID();
                    }
                    startActivity(new Intent(GameInfoActivity.this, WebViewActivity.class).putExtra("url", url_load).putExtra("title", infos.gameinfo.gamename));
                    return;

                }

                // No known task or no entity for it means nothing has been downloaded yet, so the
                // flow goes through the storage permission request, which ends in download().
                try {
                    entity = Aria.download(this).getDownloadEntity(mTaskId);
                    if (mTaskId == -1 || entity == null) {
                        requestStoragePermission();//获取读写权限
                        return;
                    }
                    int state = entity.getState();
                    // Waiting, stopped and failed tasks resume, a running task is stopped so the
                    // button toggles pause and resume, and complete tasks go to install.
                    switch (state) {
                        case IEntity.STATE_WAIT:
                        case IEntity.STATE_STOP:
                        case IEntity.STATE_FAIL:

                            Aria.download(this).load(mTaskId).resume();

                            break;
                        case IEntity.STATE_COMPLETE: {//完成
                            // Install only when at least the full size is on disk; a complete
                            // entity with fewer bytes resets the bar and asks to download again.
                            if (entity.getCurrentProgress() >= entity.getFileSize()) {
                                mProgressbar.setProgress(100);
                                tv_game_status.setText("安装");

                                // Android 8.0 and later need the per-app unknown-sources
                                // permission; without it the settings screen opens with request
                                // code 1, and onActivityResult installs if the user returns with
                                // RESULT_OK. From 7.0 on AppUtils.installApk is used, while older
                                // versions can hand a file URI straight to the installer.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    if (getPackageManager().canRequestPackageInstalls()) {
                                        if (!TextUtils.isEmpty(apkFilePath())) {
                                            AppUtils.installApk(getApplicationContext(), apkFilePath());
                                        }
                                    } else {
                                        //跳转到“允许安装未知来源”的设置界面
                                        Uri packageUri = Uri.parse("package:com.elrobex.zhbox");
                                        Intent intent1 = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                                        startActivityForResult(intent1, 1);
                                    }
                                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    AppUtils.installApk(getApplicationContext(), apkFilePath());
                                } else {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setDataAndType(Uri.fromFile(
                                            new File(apkFilePath())),
                                            "application/vnd.android.package-archive");
                                    startActivity(intent);
                                }
                            } else {
                                mProgressbar.setProgress(0);
                                tv_game_status.setText("开始下载");
                            }

                            break;
                        }
                        case IEntity.STATE_OTHER:
                            break;
                        case IEntity.STATE_RUNNING://下载中
                            Aria.download(this).load(mTaskId).stop();
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    Log.e("State", Objects.requireNonNull(e.getMessage()));
                }
                break;
            case R.id.share:
                // Share first runs the same gamedowns request as a download; the popup appears
                // only on success, anchored to the bottom of the clicked view's window.
                fenBaoDialog.show();
                userService.gamedowns(infos.gameinfo.tag, AppConfigModle.getInstance().getChannelID(), "1")
                        .subscribe(new BlockingBaseObserver<BaseResponse>() {
                            @Override
                            public void onNext(BaseResponse response) {
                                fenBaoDialog.dismiss();
                                // Data is set only when the popup is first built, so later shares
                                // reuse that first name, link and logo.
                                if (mSharePop == null) {
                                    mSharePop = new ShareVideoPopup(GameInfoActivity.this);
                                    mSharePop.setData(infos.gameinfo.gamename, infos.gameinfo.tg_url, HttpApi.BASE_URL + infos.gameinfo.logo);
                                }
                                mSharePop.showAtLocation(v, Gravity.BOTTOM, 0, 0);

                            }

                            @Override
                            public void onError(Throwable errors) {
                                fenBaoDialog.dismiss();
                                Toast.makeText(GameInfoActivity.this, "超时下载失败，请重试！", Toast.LENGTH_SHORT).show();
                            }
                        });
                break;
            case R.id.iv_back_game_detail:
                backPage();
                break;
        }
    }

    /**
     * Re-checks install state when returning, for example from the system installer, so an
     * installed game shows 开始游戏.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mVideoView.onVideoResume();
        if (infos != null) {
            initGameStatus();
        }
    }

    /**
     * Request code 1 comes from the unknown-sources settings screen opened in onClick; on
     * RESULT_OK the APK is installed. Any exception relaunches this app's own launch intent with
     * CLEAR_TOP.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("CY", "onActivityResult: requesCode:" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (resultCode == RESULT_OK && requestCode == 1) {
                if (!TextUtils.isEmpty(apkFilePath())) {
                    AppUtils.installApk(getApplicationContext(), apkFilePath());
                }
            }
        } catch (Exception e) {
            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }

    }

    /**
     * Called by the listener proxy while a task runs; for this game's task it shows the percent as
     * the label, for example 37%, and clears the button background.
     */
    protected void running(DownloadTask task) {
        if (task.getKey().equals(mUrl)) {
            mProgressbar.setProgress(task.getPercent());
            tv_game_status.setText(task.getPercent() + "%");
            tv_game_status.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Proxy callback before a task starts: shows 等待中 (waiting) and the current percent for this
     * game's task.
     */
    void onPre(DownloadTask task) {
        if (task.getKey().equals(mUrl)) {
            tv_game_status.setText("等待中···");
            mProgressbar.setProgress(task.getPercent());
        }
    }

    /**
     * Proxy callback for stopped tasks; unlike the other callbacks it does not compare the task
     * key, so any stopped task sets the label to 恢复下载 (resume).
     */
    void taskStop(DownloadTask task) {
        tv_game_status.setText("恢复下载");
    }

    /**
     * Proxy callback on completion; the next button tap then takes the install path in onClick.
     */
    protected void taskComplete(DownloadTask task) {
        if (task.getKey().equals(mUrl)) {
            mProgressbar.setProgress(100);
            tv_game_status.setText("安装");
        }

    }

    /**
     * The CheckBox has already toggled when the click arrives, so its checked state is the
     * requested one: 1 to collect, 2 to uncollect. A logged-out user is sent to login and the
     * toggle is undone, and a failed request also undoes it.
     */
    private void collectClick() {
        if (!SpUtil.isLoggedIn()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            collectbut.setChecked(!collectbut.isChecked());
            return;
        }
        String situation;
        if (collectbut.isChecked()) {
            situation = "1";
        } else {
            situation = "2";
        }
        userService.collect(gameid, SpUtil.getUserId(), situation, AppConfigModle.getInstance().getChannelID())
                .subscribe(new BlockingBaseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        collectbut.setChecked(collectbut.isChecked());
                    }

                    @Override
                    public void onError(Throwable errors) {
                        collectbut.setChecked(!collectbut.isChecked());
                    }
                });
    }

    /**
     * Asks for write storage permission. Granted: creates the per-channel APK directory with
     * mkdir, which makes only the last level, then starts download(). Denied but explainable: asks
     * once more and ignores the answer, so the user must tap again. Denied for good: opens this
     * app's settings.
     */
    @SuppressLint("CheckResult")
    private void requestStoragePermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
            if (permission.granted) {
                File file = new File("/sdcard/cyboxapk" + AppConfigModle.getInstance().getChannelID() + "/");
                if (!file.exists()) {
                    file.mkdir();
                }
                download();
            } else if (permission.shouldShowRequestPermissionRationale) {
                new RxPermissions(this).requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(permission1 -> {

                        });
            } else {
                AppUtils.openAppSettings(this);

            }
        });
    }

    /**
     * Builds the APK path from the channel id and game name; getName keeps only the part after the
     * last separator, so a name like a/b becomes b. With channel 7 and name Hero the result is
     * /sdcard/cyboxapk7/Hero.apk, inside the directory made in requestStoragePermission, and a
     * null name becomes null.apk.
     */
    private String apkFilePath() {
        String fileName = new File(String.valueOf(infos.gameinfo.gamename)).getName();
        return "/sdcard/cyboxapk" + AppConfigModle.getInstance().getChannelID() + "/" + fileName + ".apk";
    }

    /**
     * Asks the server for the game's download link by tag. Status 0 with data creates an Aria task
     * saving to apkFilePath with the logo as extend field, and stores its id and URL so the
     * callbacks and later clicks match it. Statuses 1 and 3 show failure and still-packaging
     * toasts, 12 opens data in the browser, and any other status just closes the dialog.
     */
    private void download() {
        fenBaoDialog.show();
        userService.gamedowns(infos.gameinfo.tag, AppConfigModle.getInstance().getChannelID(), "1")
                .subscribe(new BlockingBaseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        fenBaoDialog.dismiss();
                        switch (response.status) {
                            case 1:
                                Toast.makeText(GameInfoActivity.this, "下载失败，请重试！", Toast.LENGTH_SHORT).show();
                                break;
                            case 0: {
                                if (response.data != null) {
                                    mTaskId = Aria.download(GameInfoActivity.this)
                                            .load(response.data.toString())
                                            .setFilePath(apkFilePath())
                                            .setExtendField(infos.gameinfo.logo)
                                            .create();
                                    mUrl = response.data.toString();
                                }
                                break;
                            }
                            case 3:
                                Toast.makeText(GameInfoActivity.this, "正在分包中，请稍后再试！", Toast.LENGTH_SHORT).show();
                                break;
                            case 12:
                                jumpUriToBrowser(GameInfoActivity.this, response.data.toString());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable errors) {
                        fenBaoDialog.dismiss();
                        Toast.makeText(GameInfoActivity.this, "超时下载失败，请重试！", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Receiver of each loaded GameInfo; initView points callBackValue at the details fragment.
     */
    public interface CallBackGameInfo {
        void SendMessageValue(GameInfo infos);
    }

    public static void jumpUriToBrowser(Context context, String url) {
        if (url.startsWith("www.")) {
            url = "http://" + url;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "网址错误", Toast.LENGTH_SHORT).show();
        }
    }

}

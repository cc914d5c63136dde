/*
 * Fragment that shows open-server listings under three tabs in a ViewPager. It also opens search,
 * message and download screens from header buttons and shows an unread-message count badge driven
 * by an event bus. The @BindView fields are filled by ServiceFragment_ViewBinding, and clicks
 * arrive through the same onClick. The pager and its child fragments are built in onLazyLoad, not
 * in initView.
 */
package com.elrobex.zhbox.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.elrobex.zhbox.R;
import com.elrobex.zhbox.base.BaseFragment;
import com.elrobex.zhbox.base.BaseResponse;
import com.elrobex.zhbox.ui.activity.DownLoadActivity;
import com.elrobex.zhbox.ui.activity.MessageActivity;
import com.elrobex.zhbox.ui.activity.SreachActivity;
import com.elrobex.zhbox.ui.adapter.TablayAdapter;
import com.elrobex.zhbox.ui.utils.AppUtils;
import com.skydoves.transformationlayout.TransformationCompat;
import com.skydoves.transformationlayout.TransformationLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class ServiceFragment extends BaseFragment {

    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.viewpager)
    ViewPager  viewpager;
    @BindView(R.id.status_view)
    RelativeLayout     statusView;
    TablayAdapter              tablayAdapter;
    private List<String>       tagList;
    private List<Fragment>     fragmentList;
    @BindView(R.id.messagenumber)
    TextView                   messagenumber;
    @BindView(R.id.transformationLayout)
    TransformationLayout       transformationLayout;

    @Override
    protected View loadContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_four_layout, null, false);
    }
    @Override
    protected void initView() {

    }

    /**
     * Instance method, not static. It returns a new OpenServiceFragment whose arguments carry the
     * tab type under key "type"; for example, newInstance(2) yields arguments {type=2}.
     */
    public OpenServiceFragment newInstance(int type) {
        OpenServiceFragment openServiceFragment = new OpenServiceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        openServiceFragment.setArguments(bundle);
        return openServiceFragment;
    }
    /**
     * Handles events posted with the tag "mesagenumber". data's string form must parse as an int,
     * or parseInt throws NumberFormatException. Data "3" shows the badge with text "3"; "0", a
     * negative number or null hides it.
     */
    @Subscriber(tag = "mesagenumber")
    public void mesageIsRead(BaseResponse baseResponse) {
        if (baseResponse.data != null && Integer.parseInt(baseResponse.data.toString())>0){
            messagenumber.setVisibility(View.VISIBLE);
            messagenumber.setText(""+baseResponse.data);
        }else {
            messagenumber.setVisibility(View.GONE);
        }
    }
    @Override
    public void initData() {

    }

    @Override
    public void updateView() {

    }

    /**
     * Titles and fragments are paired by index: the first title goes with type 1, the second with
     * 2 and the third with 3. The lists are rebuilt on every call.
     */
    @Override
    public void onLazyLoad() {
        tagList = new ArrayList<>();
        tagList.add( "今日开服" );
        tagList.add( "即将开服" );
        tagList.add( "已开新服" );
        fragmentList = new ArrayList<>();
        fragmentList.add( newInstance( 1 ) );
        fragmentList.add( newInstance( 2 ) );
        fragmentList.add( newInstance( 3 ) );
        tablayAdapter = new TablayAdapter( getChildFragmentManager(), tagList, fragmentList );
        viewpager.setAdapter( tablayAdapter );
        // A limit of 3 with only three pages keeps every tab's fragment alive while swiping
        // between them.
        viewpager.setOffscreenPageLimit( 3 );
        // Links the tab strip to the pager so selecting a tab and swiping stay in step.
        xTablayout.setupWithViewPager( viewpager );
    }
    /**
     * Each branch acts only when AppUtils.checkDoubleClick returns false. Search starts through
     * TransformationCompat so transformationLayout animates into the new activity; the other two
     * use a plain startActivity.
     */
    @Override
    @OnClick({R.id.dow, R.id.message,R.id.seach})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.seach:
                if (!AppUtils.checkDoubleClick()){
                    Intent intent = new Intent( mContext, SreachActivity.class);
                    TransformationCompat.startActivity( transformationLayout,intent );
                }
                break;
            case R.id.message:
                if (!AppUtils.checkDoubleClick()){
                    Intent intent = new Intent( mContext, MessageActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.dow:
                if (!AppUtils.checkDoubleClick()){
                Intent intent = new Intent( mContext, DownLoadActivity.class);
                startActivity(intent);
                }
                break;
        }
    }
}

package com.elrobex.zhbox.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elrobex.zhbox.dialog.LoadIngDialog;
import com.elrobex.zhbox.http.api.UserService;

import org.simple.eventbus.EventBus;

/**
 * Base of the app's pages: inflates loadContentView, binds it, registers with EventBus, runs
 * initView then initData, and calls onLazyLoad once the page is first visible (resumed, not
 * hidden and, inside a ViewPager, its user-visible hint set). The hooks other than
 * loadContentView, initView and initData do nothing unless a page overrides them.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    protected Activity mContext;
    protected View baseMainView;
    protected LoadIngDialog loadIngDialog;
    protected UserService userService;
    private Unbinder unbinder;
    private boolean lazyLoaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity, or this cast throws ClassCastException.
        mContext = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        userService = new UserService();
        loadIngDialog = new LoadIngDialog(mContext);
        baseMainView = loadContentView(inflater);
        unbinder = ButterKnife.bind(this, baseMainView);
        initView();
        initData();
        // Registered once per view, and onDestroyView unregisters it, so the pair follows the
        // view's life rather than the fragment's.
        EventBus.getDefault().register(this);
        return baseMainView;
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can change before the page resumes; in that case onResume makes the check
        // instead.
        if (isResumed()) {
            lazyLoad();
        }
    }

    private void lazyLoad() {
        // All three must hold. lazyLoaded keeps onLazyLoad to once per view.
        if (!lazyLoaded && getUserVisibleHint() && !isHidden()) {
            lazyLoaded = true;
            onLazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        // Cleared so that a re-created view loads again once it is next visible.
        lazyLoaded = false;
        super.onDestroyView();
    }

    protected abstract View loadContentView(LayoutInflater inflater);

    protected abstract void initView();

    public abstract void initData();

    public void updateView() {
    }

    public void onLazyLoad() {
    }

    @Override
    public void onClick(View v) {
    }
}

package com.elrobex.zhbox.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.elrobex.zhbox.dialog.LoadIngDialog;
import com.elrobex.zhbox.http.api.UserService;

/**
 * Base of the app's screens: sets the content view, binds the views, then runs initView and
 * initData in that order. The other hooks do nothing unless a screen overrides them.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, Handler.Callback {
    protected Context mContext;
    protected LoadIngDialog loadIngDialog;
    protected UserService userService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        userService = new UserService();
        // Made before the hooks run, so initView and initData can already show it.
        loadIngDialog = new LoadIngDialog(this);
        setContentView();
        // Binding must follow setContentView, since ButterKnife finds the views in the layout just
        // set. initView and initData then see bound fields.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public abstract void setContentView();

    public abstract void initView();

    public abstract void initData();

    public void updateView() {
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    /**
     * Returning false hands the message on; in handleMessage it lets the Handler's own
     * handleMessage run.
     */
    public boolean handleAsynMsg(Message msg) {
        return false;
    }

    @Override
    public void onClick(View v) {
    }

    protected void backPage() {
        finish();
    }
}

/*
 * Lets a user sign in with a username and password. The commit button stays disabled until both
 * fields hold text. Pressing it shows a loading overlay and sends a signed login request. On a
 * non-null response, the user's id, token and profile are saved through SpUtil, an event tagged
 * "login" is posted on the EventBus, and the screen closes. Other buttons open registration,
 * password recovery, or agreement pages in WebViewActivity.
 */
package com.elrobex.zhbox.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrobex.zhbox.R;
import com.elrobex.zhbox.base.BaseActivity;
import com.elrobex.zhbox.bean.AppConfigModle;
import com.elrobex.zhbox.http.EncryptionUtils;
import com.elrobex.zhbox.http.TelephoneUtils;
import com.elrobex.zhbox.http.response.UserLogin;
import com.elrobex.zhbox.ui.utils.AppUtils;
import com.elrobex.zhbox.ui.utils.EditextUtils;
import com.elrobex.zhbox.ui.utils.SpUtil;
import com.elrobex.zhbox.ui.utils.StatusBarUtil;

import io.reactivex.internal.observers.BlockingBaseObserver;

import org.simple.eventbus.EventBus;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.load)
    ImageView load;
    @BindView(R.id.loadlayout)
    RelativeLayout loadlayout;
    @BindView(R.id.username)
    EditText username;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.pawcheck)
    CheckBox pawcheck;
    /**
     * Set by the text-length callbacks in initView and read only by updateCommit().
     */
    private boolean hasUsername, hasPassword;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_login);
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarFullTransparent(this);
        // The callback receives the field's current text length; zero marks the field empty and
        // disables commit.
        EditextUtils.onEditable(username, length -> {
            hasUsername = length > 0;
            updateCommit();
        });
        EditextUtils.onEditable(password, length -> {
            hasPassword = length > 0;
            updateCommit();
        });
        EditextUtils.hideOrShow(pawcheck,password);
    }

    /**
     * Recomputed on every edit of either field; the enabled state, text colour and background are
     * switched together.
     */
    private void updateCommit() {
        if (hasUsername && hasPassword) {
            commit.setEnabled(true);
            commit.setTextColor(Color.parseColor("#FFFFFF"));
            commit.setBackground(getResources().getDrawable(R.drawable.radius_text_openservice3));
        } else {
            commit.setEnabled(false);
            commit.setTextColor(Color.parseColor("#6A5CD5"));
            commit.setBackground(getResources().getDrawable(R.drawable.radius_text_openservice2));
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void updateView() {

    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public boolean handleAsynMsg(Message msg) {
        return false;
    }

    @OnClick({R.id.back,R.id.commit,R.id.registerbutton,R.id.retrievepassword,
            R.id.useragreement,R.id.privacy_policy})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // Every branch is skipped when AppUtils.checkDoubleClick() returns true, on top of
                // the debouncing in the binding.
                if (!AppUtils.checkDoubleClick()){
                    finish();
                }
                break;
            case R.id.commit://登录
                if (!AppUtils.checkDoubleClick()) {
                    // The overlay is shown before the request and hidden again in both onNext and
                    // onError.
                    loadlayout.setVisibility(View.VISIBLE);
                    logRequest();
                }
                break;
            case R.id.registerbutton://免费注册
                if (!AppUtils.checkDoubleClick()){
                    // Uses request code 147; onActivityResult below closes this screen when a
                    // child activity finishes with result code 147.
                    startActivityForResult(new Intent(this,RegisterActivity.class),147);
                }
                break;
            case R.id.retrievepassword://找回密码
                if (!AppUtils.checkDoubleClick()){
                    startActivity(new Intent(this,RetrievePasswordActivity.class));
                }
                break;
            case R.id.useragreement://用户协议
                if (!AppUtils.checkDoubleClick()) {
                    startActivity(new Intent(mContext, WebViewActivity.class).putExtra("url", "http://sdk.vendor.example/Api/H5sdk/user_agreement.html").putExtra("title", "用户协议"));
                }
                break;
            case R.id.privacy_policy://隐私协议
                if (!AppUtils.checkDoubleClick()) {
                    startActivity(new Intent(mContext, WebViewActivity.class).putExtra("url", "http://sdk.vendor.example/Api/H5sdk/privacy_policy.html").putExtra("title", "隐私政策"));
                }
                break;
        }
    }

    /**
     * 登录事件
     */
    private void logRequest() {
        // The timestamp is sent with the request but is not one of the signed fields.
        String timestamp = String.valueOf(System.currentTimeMillis());
        String machineId = TelephoneUtils.getUniquePsuedoID();
        // The signed values are built from the same trimmed text passed to userLogin, and
        // "system=1" matches the literal "1" argument, so the signature and the parameters agree.
        String sign = EncryptionUtils.addSign(
                "username=" + username.getText().toString().trim(),
                "password=" + password.getText().toString().trim(),
                "channel=" + AppConfigModle.getInstance().getChannelID(),
                "system=1",
                "machine_code=" + machineId);
        userService.userLogin(
                username.getText().toString().trim(),
                password.getText().toString().trim(),
                AppConfigModle.getInstance().getChannelID(),
                timestamp,
                "1",
                machineId,
                sign)
                .subscribe(new BlockingBaseObserver<UserLogin>() {
                    @Override
                    public void onNext(UserLogin datas) {
                        // A null result leaves the user on this screen with the overlay hidden and
                        // no message.
                        if (datas != null) {
                            SpUtil.setUserId(datas.id);
                            SpUtil.setToken(datas.token);
                            SpUtil.setPhone(datas.mobile);
                            SpUtil.setNick(datas.nick_name);
                            SpUtil.setUserName(datas.username);
                            SpUtil.setHeaderUrl(datas.icon_url);
                            // Profile values are stored before the event with tag "login" and an
                            // empty string payload is posted, so they are already in SpUtil when
                            // it goes out.
                            SpUtil.setLoggedIn(true);
                            EventBus.getDefault().post("", "login");
                            finish();
                        }
                        loadlayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception's message is shown as-is in a short toast.
                        Toast.makeText(LoginActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        loadlayout.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the loading overlay when the screen is destroyed, whether or not a request is
        // still pending.
        loadlayout.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks resultCode, not requestCode, so any child activity returning 147 closes the login
        // screen too.
        if (resultCode==147){
            finish();
        }
    }
}

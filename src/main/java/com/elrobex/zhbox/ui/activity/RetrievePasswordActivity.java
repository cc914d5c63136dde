/*
 * Resets a forgotten password in two steps on one screen. onClick routes the send-code, next and
 * commit buttons; checkCode sends the mobile and code, keeps the returned CheckSmscode in checked
 * and swaps the code step for the password step. setPassword then sends the new password with
 * checked's id and token, closing only when the reply's status is 0.
 */
package com.elrobex.zhbox.ui.activity;

import static com.elrobex.zhbox.ui.activity.RegisterActivity.text;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.elrobex.zhbox.R;
import com.elrobex.zhbox.base.BaseActivity;
import com.elrobex.zhbox.base.BaseResponse;
import com.elrobex.zhbox.bean.CheckSmscode;
import com.elrobex.zhbox.http.EncryptionUtils;
import com.elrobex.zhbox.ui.utils.AppUtils;

import io.reactivex.internal.observers.BlockingBaseObserver;

/**
 * Retrieves a password: the mobile and its SMS code are checked first (check_smscode), then the
 * new password is set with the id and token that check returned (forget_password).
 */
public class RetrievePasswordActivity extends BaseActivity {
    private EditText mobile, code, password;
    private View stepCode, stepPassword;
    /**
     * Set by a successful checkCode and read by setPassword for the id and token it signs and
     * sends.
     */
    private CheckSmscode checked;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_retrieve_password);
    }

    @Override
    public void initView() {
        mobile = findViewById(R.id.mobile);
        code = findViewById(R.id.code);
        password = findViewById(R.id.password);
        stepCode = findViewById(R.id.step_code);
        stepPassword = findViewById(R.id.step_password);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.getcode).setOnClickListener(this);
        findViewById(R.id.next).setOnClickListener(this);
        findViewById(R.id.commit).setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        if (AppUtils.checkDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.getcode://获取验证码
                // Type "2" asks for a retrieval code rather than a registration one.
                RegisterActivity.sendCode(this, userService, text(mobile), "2");
                break;
            case R.id.next://校验验证码
                checkCode();
                break;
            case R.id.commit://修改密码
                setPassword();
                break;
        }
    }

    private void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    private void checkCode() {
        // The mobile and code are read twice, once for the sign and once for the request; both
        // reads trim, so the signed and sent values match.
        String sign = EncryptionUtils.addSign("mobile=" + text(mobile), "code=" + text(code));
        userService.check_smscode(text(mobile), text(code), sign)
                .subscribe(new BlockingBaseObserver<CheckSmscode>() {
                    @Override
                    public void onNext(CheckSmscode bean) {
                        // Storing the reply before swapping the steps means the password step has
                        // an id and token to send.
                        checked = bean;
                        stepCode.setVisibility(View.GONE);
                        stepPassword.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A refused check only toasts, and the code step stays shown.
                        toast(e.getMessage());
                    }
                });
    }

    private void setPassword() {
        String sign = EncryptionUtils.addSign("id=" + checked.id, "password=" + text(password),
                "token=" + checked.token);
        userService.forget_password(checked.id, text(password), checked.token, sign)
                .subscribe(new BlockingBaseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        toast(response.msg);
                        // A reply with a non-zero status is toasted but keeps the screen, so
                        // another password can be tried.
                        if (response.status == 0) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast(e.getMessage());
                    }
                });
    }
}

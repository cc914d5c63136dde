/*
 * Registers an account from four fields. onClick drops a tap that checkDoubleClick flags and
 * routes the rest: sendCode asks the server to text a code, while register checks that every field
 * is filled, signs the request and, on success, closes with result 147. text and sendCode are
 * static and package-visible so RetrievePasswordActivity reuses them.
 */
package com.elrobex.zhbox.ui.activity;

import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.elrobex.zhbox.R;
import com.elrobex.zhbox.base.BaseActivity;
import com.elrobex.zhbox.base.BaseResponse;
import com.elrobex.zhbox.bean.AppConfigModle;
import com.elrobex.zhbox.bean.RegisterBean;
import com.elrobex.zhbox.http.EncryptionUtils;
import com.elrobex.zhbox.http.TelephoneUtils;
import com.elrobex.zhbox.http.api.UserService;
import com.elrobex.zhbox.ui.utils.AppUtils;

import io.reactivex.internal.observers.BlockingBaseObserver;

/**
 * Registration: username, password, mobile and the SMS code sent to it. On success it returns
 * result code 147, on which LoginActivity closes too.
 */
public class RegisterActivity extends BaseActivity {
    /**
     * All four inputs are read through text, so their surrounding spaces are trimmed before use.
     */
    private EditText username, password, mobile, code;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_register);
    }

    @Override
    public void initView() {
        username = findViewById(R.id.username);
        password = findViewById(R.id.password);
        mobile = findViewById(R.id.mobile);
        code = findViewById(R.id.code);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.getcode).setOnClickListener(this);
        findViewById(R.id.commit).setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // When checkDoubleClick reports true the tap returns before any branch, so back, send-code
        // and commit share this guard.
        if (AppUtils.checkDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.getcode://获取验证码
                // Type "1" asks for a registration code; the number goes as typed and trimmed,
                // with no check of its form here.
                sendCode(this, userService, text(mobile), "1");
                break;
            case R.id.commit://注册
                register();
                break;
        }
    }

    static String text(EditText field) {
        // Trimming makes "  abc " read as "abc" and a field of only spaces read as empty.
        return field.getText().toString().trim();
    }

    /**
     * Asks the server to text a code to the mobile (send_message, type "1" register, "2" retrieve)
     * and toasts the server's reply; RetrievePasswordActivity sends its code here too.
     */
    static void sendCode(BaseActivity activity, UserService userService, String mobile, String type) {
        // The sign covers mobile, type and client=1, the same three values passed to send_message
        // next.
        String sign = EncryptionUtils.addSign("mobile=" + mobile, "type=" + type, "client=1");
        userService.send_message(mobile, type, "1", sign)
                .subscribe(new BlockingBaseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        Toast.makeText(activity, response.msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void register() {
        String name = text(username), pwd = text(password), phone = text(mobile), smsCode = text(code);
        // Because text trims, a field of only spaces counts as empty, so "   " as the password
        // stops here with a toast and no request.
        if (name.isEmpty() || pwd.isEmpty() || phone.isEmpty() || smsCode.isEmpty()) {
            Toast.makeText(this, "请填写完整信息", Toast.LENGTH_SHORT).show();
            return;
        }
        String channel = AppConfigModle.getInstance().getChannelID();
        String machineId = TelephoneUtils.getUniquePsuedoID();
        // Signed over the same fields as login.
        String sign = EncryptionUtils.addSign("username=" + name, "password=" + pwd,
                "channel=" + channel, "system=1", "machine_code=" + machineId);
        // Maker, model and Android release come from Build; the sign covers username, password,
        // channel, system and machine code, but not the phone or SMS code.
        userService.register(channel, "1", "1", Build.MANUFACTURER, Build.MODEL, machineId,
                        Build.VERSION.RELEASE, name, pwd, phone, smsCode, sign)
                .subscribe(new BlockingBaseObserver<RegisterBean>() {
                    @Override
                    public void onNext(RegisterBean bean) {
                        Toast.makeText(RegisterActivity.this, "注册成功", Toast.LENGTH_SHORT).show();
                        // setResult has to come before finish for the caller to receive 147.
                        setResult(147);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A refused registration keeps the screen and its fields, so the user can
                        // correct them and commit again.
                        Toast.makeText(RegisterActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}

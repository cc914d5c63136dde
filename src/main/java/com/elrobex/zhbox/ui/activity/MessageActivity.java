package com.elrobex.zhbox.ui.activity;

import android.app.AlertDialog;
import android.widget.Toast;

import com.elrobex.zhbox.base.BaseResponse;
import com.elrobex.zhbox.bean.AppConfigModle;
import com.elrobex.zhbox.bean.MessageDetailsBean;
import com.elrobex.zhbox.bean.MessageListBean;
import com.elrobex.zhbox.http.EncryptionUtils;
import com.elrobex.zhbox.http.api.UserService;
import com.elrobex.zhbox.ui.utils.SpUtil;
import com.weavey.loading.lib.LoadingLayout;

import io.reactivex.internal.observers.BlockingBaseObserver;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

/**
 * The logged-in user's messages (title, time, unread mark). A tap shows the message in a dialog,
 * which marks it read, and refreshes the unread badge of the class and service tabs.
 */
public class MessageActivity extends TextListActivity<MessageListBean> {

    @Override
    public void initView() {
        // The empty text shows when the user has no messages; the error state's tap calls initData
        // again.
        initList("消息中心", "暂无消息");
    }

    @Override
    public void initData() {
        String uid = SpUtil.getUserId();
        String channel = AppConfigModle.getInstance().getChannelID();
        // The sign covers uid and channel, the same two values sent as parameters.
        userService.message_list(channel, uid, EncryptionUtils.addSign("uid=" + uid, "channel=" + channel))
                .subscribe(new BlockingBaseObserver<ArrayList<MessageListBean>>() {
                    @Override
                    public void onNext(ArrayList<MessageListBean> messages) {
                        showRows(messages);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A logged-out user is refused: the server's msg is the error text.
                        loadlayout.setErrorText(e.getMessage());
                        loadlayout.setStatus(LoadingLayout.Error);
                    }
                });
    }

    @Override
    public String[] texts(MessageListBean message) {
        // is_read "0" is unread and gets the 未读 mark; any other value, null included, gets no
        // mark.
        return new String[]{message.title, message.create_time, "0".equals(message.is_read) ? "未读" : null};
    }

    /**
     * Shows the message; the server marks it read on message_info, so the row's mark goes and the
     * badge is asked again.
     */
    @Override
    public void onTap(MessageListBean message) {
        String uid = SpUtil.getUserId();
        String channel = AppConfigModle.getInstance().getChannelID();
        String sign = EncryptionUtils.addSign("uid=" + uid, "channel=" + channel, "user_message_id=" + message.id);
        userService.message_info(channel, uid, message.id, sign).subscribe(new BlockingBaseObserver<MessageDetailsBean>() {
            @Override
            public void onNext(MessageDetailsBean details) {
                new AlertDialog.Builder(mContext).setTitle(details.title).setMessage(details.content)
                        .setPositiveButton("知道了", null).show();
                // Also marked locally, so the row loses its mark without reloading the list.
                message.is_read = "1";
                adapter.notifyDataSetChanged();
                // Asked again because reading this message lowered the server's unread count.
                postUnreadCount(userService);
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Asks the logged-in user's unread count and posts the reply under "mesagenumber", where the
     * class and service tabs show it as their badge.
     */
    public static void postUnreadCount(UserService userService) {
        // Static, so it needs no MessageActivity instance; the sign covers uid and channel.
        String channel = AppConfigModle.getInstance().getChannelID();
        String sign = EncryptionUtils.addSign("uid=" + SpUtil.getUserId(), "channel=" + channel);
        userService.unread_counts(channel, SpUtil.getUserId(), sign).subscribe(new BlockingBaseObserver<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                EventBus.getDefault().post(response, "mesagenumber");
            }

            // A failed count is dropped and nothing is posted, so the tabs keep their last badge.
            @Override
            public void onError(Throwable e) {
            }
        });
    }
}

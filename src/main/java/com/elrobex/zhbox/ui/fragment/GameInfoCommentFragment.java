/*
 * Shows one game's comments and lets a logged-in user like them and post new ones. The hosting
 * screen sets gid first, and onLazyLoad then fetches page 1 of the comments, signed with
 * EncryptionUtils, into a RowAdapter. Each row shows the nick name, the content and a like button.
 * A like flips the item's state in place using the count the server returns. A successful post
 * clears the box and reloads. The GameInfoActivityRefresh event and the LoadingLayout's reload
 * both rerun the load.
 */
package com.elrobex.zhbox.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrobex.zhbox.R;
import com.elrobex.zhbox.base.BaseFragment;
import com.elrobex.zhbox.base.BaseResponse;
import com.elrobex.zhbox.bean.AppConfigModle;
import com.elrobex.zhbox.bean.CommentLikeBean;
import com.elrobex.zhbox.bean.GameInfoCommentBean;
import com.elrobex.zhbox.http.EncryptionUtils;
import com.elrobex.zhbox.ui.activity.LoginActivity;
import com.elrobex.zhbox.ui.adapter.RowAdapter;
import com.elrobex.zhbox.ui.utils.SpUtil;
import com.weavey.loading.lib.LoadingLayout;

import io.reactivex.internal.observers.BlockingBaseObserver;

import org.simple.eventbus.Subscriber;

/**
 * 评论: the game's comments, each with a like button showing its count, and a box to write one.
 */
public class GameInfoCommentFragment extends BaseFragment {
    private LoadingLayout loadlayout;
    private EditText commentedit;
    private RowAdapter<GameInfoCommentBean.ListBean> adapter;
    /**
     * Empty until setGid; onLazyLoad does nothing while it is empty, so the page stays as it is
     * until a load runs with a gid.
     */
    private String gid;

    @Override
    protected View loadContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_game_info_comment, null, false);
    }

    @Override
    protected void initView() {
        loadlayout = baseMainView.findViewById(R.id.loadlayout);
        commentedit = baseMainView.findViewById(R.id.commentedit);
        baseMainView.findViewById(R.id.send).setOnClickListener(this);
        RecyclerView commentlist = baseMainView.findViewById(R.id.commentlist);
        commentlist.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new RowAdapter<GameInfoCommentBean.ListBean>(mContext) {
            @Override
            protected void bind(Row row, GameInfoCommentBean.ListBean item) {
                // is_like "1" means the user has liked the comment: with like_count 3 the button
                // reads 已赞 3, otherwise 赞 3. The button text is never null, so RowAdapter always
                // shows the button.
                row.set(item.nick_name, item.content, ("1".equals(item.is_like) ? "已赞 " : "赞 ") + item.like_count);
                // Re-set on each bind, so a recycled row's button acts on the comment it now
                // shows.
                row.but.setOnClickListener(v -> like(item));
            }
        };
        commentlist.setAdapter(adapter);
        loadlayout.setEmptyText("暂无评论，快来抢沙发吧");
        loadlayout.setEmptyImage(R.mipmap.emptyimage);
        loadlayout.setErrorText("加载失败，请稍后重试");
        loadlayout.setErrorImage(R.mipmap.loaderror);
        loadlayout.setOnReloadListener(v -> onLazyLoad());
    }

    @Override
    public void initData() {

    }

    /**
     * The game whose comments this page shows; set before the page is first shown.
     */
    public void setGid(String gid) {
        this.gid = gid;
    }

    /**
     * Any post under this tag reloads the list; the string payload is not read.
     */
    @Subscriber(tag = "GameInfoActivityRefresh")
    public void refresh(String refresh) {
        onLazyLoad();
    }

    @Override
    public void onLazyLoad() {
        if (TextUtils.isEmpty(gid)) {
            return;
        }
        String uid = SpUtil.getUserId();
        // The sign covers uid, dynamics_id set to the game id, and page=1, the same values passed
        // as plain arguments.
        userService.gameInfo_comment_list(uid, AppConfigModle.getInstance().getChannelID(), "1", gid, "1", "1", "1", "20",
                EncryptionUtils.addSign("uid=" + uid, "dynamics_id=" + gid, "page=1"))
                .subscribe(new BlockingBaseObserver<GameInfoCommentBean>() {
                    @Override
                    public void onNext(GameInfoCommentBean bean) {
                        // An empty list shows the sofa prompt; the adapter still gets the list, so
                        // old rows are replaced either way.
                        loadlayout.setStatus(bean.list.isEmpty() ? LoadingLayout.Empty : LoadingLayout.Success);
                        adapter.setData(bean.list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadlayout.setStatus(LoadingLayout.Error);
                    }
                });
    }

    /**
     * Likes the comment, or takes the like back when the user has liked it, and shows the new count.
     */
    private void like(GameInfoCommentBean.ListBean item) {
        if (!loggedIn()) {
            return;
        }
        String uid = SpUtil.getUserId();
        String channel = AppConfigModle.getInstance().getChannelID();
        // One signature over uid and comment_id serves both the like and the cancel call.
        String sign = EncryptionUtils.addSign("uid=" + uid, "comment_id=" + item.id);
        // The flag read now picks the call: a liked comment goes to cancel_comment_like, any other
        // to comment_like.
        boolean liked = "1".equals(item.is_like);
        (liked ? userService.cancel_comment_like(uid, channel, item.id, "1", sign)
                : userService.comment_like(uid, channel, item.id, "1", sign))
                .subscribe(new BlockingBaseObserver<CommentLikeBean>() {
                    @Override
                    public void onNext(CommentLikeBean bean) {
                        // The count comes from the server's reply rather than a local +1 or -1:
                        // liking a comment at 3 that the server answers with 4 shows 已赞 4.
                        item.like_count = bean.like_count;
                        // Flipped from the value read before the call, so a second tap takes the
                        // like back.
                        item.is_like = liked ? "0" : "1";
                        // item is the object held in the adapter's list, so a redraw shows the
                        // change without reloading.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the exception's message is shown and the item's state is left
                        // unchanged.
                        Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * True when a user is logged in; otherwise opens the login screen.
     */
    private boolean loggedIn() {
        // startActivity only starts the login screen, so the check below still returns false for
        // this tap; the user acts again after logging in.
        if (!SpUtil.isLoggedIn()) {
            startActivity(new Intent(mContext, LoginActivity.class));
        }
        return SpUtil.isLoggedIn();
    }

    /**
     * Sends the written comment; an empty one is refused. The list reloads with it.
     */
    @Override
    public void onClick(View v) {
        if (!loggedIn()) {
            return;
        }
        String content = commentedit.getText().toString().trim();
        // Because of trim, a box holding only spaces counts as empty.
        if (content.isEmpty()) {
            Toast.makeText(mContext, "请输入评论内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the uid, channel, game id and content vary; the other arguments are fixed strings.
        userService.addComment(SpUtil.getUserId(), "", AppConfigModle.getInstance().getChannelID(), gid, content,
                "1", "1", "0", "5", "1").subscribe(new BlockingBaseObserver<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                // The server's message is shown whether or not the post succeeded.
                Toast.makeText(mContext, response.msg, Toast.LENGTH_SHORT).show();
                // Status 0 marks success; only then is the box cleared and the list reloaded, so
                // rejected text stays in the box for editing.
                if (response.status == 0) {
                    commentedit.setText("");
                    onLazyLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                // On a failed request the text also stays in the box.
                Toast.makeText(mContext, "评论失败，请重试！", Toast.LENGTH_SHORT).show();
            }
        });
    }
}

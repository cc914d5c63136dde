/*
 * Shows one game's detail page, filled from the GameInfo the activity hands over through
 * SendMessageValue. The game is stored in infos, so a call that arrives before the views exist can
 * be shown again from initData. Once the views exist, the method fills the screenshot row, the
 * description and three optional cards. It then requests the game's gift packs, whose reply
 * decides whether the gift section is shown at all. Each gift row's button calls getPack, which
 * reports the claim in a toast.
 */
package com.elrobex.zhbox.ui.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elrobex.zhbox.R;
import com.elrobex.zhbox.base.BaseFragment;
import com.elrobex.zhbox.base.BaseResponse;
import com.elrobex.zhbox.bean.AppConfigModle;
import com.elrobex.zhbox.bean.GameInfo;
import com.elrobex.zhbox.bean.GiftBean;
import com.elrobex.zhbox.customer.FoldTextView;
import com.elrobex.zhbox.http.HttpApi;
import com.elrobex.zhbox.http.TelephoneUtils;
import com.elrobex.zhbox.ui.activity.GameInfoActivity;
import com.elrobex.zhbox.ui.adapter.RowAdapter;
import com.elrobex.zhbox.ui.utils.SpUtil;

import io.reactivex.internal.observers.BlockingBaseObserver;

import java.util.List;

/**
 * 详情: the game's screenshots, its description, welfare, rebate and VIP texts (a card only when
 * its text has content) and its gift packs, each with a claim button.
 */
public class GameInfoFragment extends BaseFragment implements GameInfoActivity.CallBackGameInfo {
    RecyclerView gamescreenshot;
    RecyclerView live;
    FoldTextView foldtext;
    FoldTextView foldtext1;
    FoldTextView foldtext2;
    FoldTextView foldtext3;
    RecyclerView giftbag;
    TextView textview;
    CardView fulilayout;
    CardView realayout;
    CardView viplay;
    private GameInfo infos;
    private RowAdapter<GiftBean.ListBean> giftAdapter;

    @Override
    protected View loadContentView(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the view is only returned, and the layout
        // root's params are not resolved against any container.
        return inflater.inflate(R.layout.fragment_game_info, null, false);
    }

    @Override
    protected void initView() {
        // Screenshots scroll sideways in a single row, while gift packs below use the default
        // vertical list.
        gamescreenshot.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        giftbag.setLayoutManager(new LinearLayoutManager(mContext));
        giftAdapter = new RowAdapter<GiftBean.ListBean>(mContext) {
            @Override
            protected void bind(Row row, GiftBean.ListBean item) {
                row.set(item.name, item.content, "领取");
                // Each row claims its own item's id, captured when the row is bound, so a recycled
                // row always claims the pack it currently shows.
                row.but.setOnClickListener(v -> getPack(item.id));
            }
        };
        giftbag.setAdapter(giftAdapter);
    }

    @Override
    public void initData() {
        // When null, the activity has not delivered a game yet, and its later SendMessageValue
        // call fills the page directly.
        if (infos != null) {
            SendMessageValue(infos);
        }
    }

    /**
     * The activity may deliver the game before this page has its views; it is then shown from
     * initData.
     */
    @Override
    public void SendMessageValue(GameInfo infos) {
        this.infos = infos;
        // foldtext stands in for all views here: while it is null nothing is touched, and only the
        // stored game survives.
        if (foldtext == null) {
            return;
        }
        GameInfo.GameinfoBean game = infos.gameinfo;
        gamescreenshot.setAdapter(screenshots(game.screenshots));
        foldtext.setText(game.description);
        showCard(fulilayout, foldtext1, "福利：", game.welfare);
        showCard(realayout, foldtext2, "返利：", game.rebate);
        showCard(viplay, foldtext3, "VIP：", game.vip);
        // Arguments go in the order user id, channel, user name, device pseudo id, then game id;
        // the reply's list becomes the gift section.
        userService.get_list_by_game(SpUtil.getUserId(), AppConfigModle.getInstance().getChannelID(), SpUtil.getUserName(),
                TelephoneUtils.getUniquePsuedoID(), game.id).subscribe(new BlockingBaseObserver<GiftBean>() {
            @Override
            public void onNext(GiftBean bean) {
                // The title text and list share one visibility, so zero gifts hide the whole
                // section, while for example three gifts show it with three rows.
                int visibility = bean.list.isEmpty() ? View.GONE : View.VISIBLE;
                textview.setVisibility(visibility);
                giftbag.setVisibility(visibility);
                giftAdapter.setData(bean.list);
            }

            @Override
            public void onError(Throwable e) {
                // A failed request hides the gift section instead of showing an error, leaving the
                // rest of the page usable.
                textview.setVisibility(View.GONE);
                giftbag.setVisibility(View.GONE);
            }
        });
    }

    /**
     * When content is null the concatenation shows "福利：null", but TextUtils.isEmpty also treats
     * null as empty, so that card is hidden and the text never appears.
     */
    private void showCard(CardView card, FoldTextView text, String title, String content) {
        text.setText(title + content);
        card.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
    }

    /**
     * Claims a gift pack; the toast shows its code, or the server's reason for refusing.
     */
    private void getPack(String pid) {
        // Note the argument order differs from get_list_by_game: channel, user name, pseudo id,
        // pack id, then user id last.
        userService.get_pack(AppConfigModle.getInstance().getChannelID(), SpUtil.getUserName(), TelephoneUtils.getUniquePsuedoID(), pid,
                SpUtil.getUserId()).subscribe(new BlockingBaseObserver<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                // Status 0 means success, with the pack code in data; any other status shows the
                // server's msg.
                String text = response.status == 0 ? "礼包码：" + response.data : response.msg;
                Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(mContext, "领取失败，请重试！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The screenshots in a row, each loaded from the server.
     */
    private RecyclerView.Adapter<RecyclerView.ViewHolder> screenshots(List<String> urls) {
        // Converts 120 dp to pixels; at density 2.75 this is 330 px wide, and the height below is
        // 330 * 16 / 9 = 586 px after integer truncation.
        int width = (int) (120 * getResources().getDisplayMetrics().density);
        return new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView image = new ImageView(mContext);
                // Portrait 9:16 tiles suit phone screenshots, and the crop fills the tile without
                // distortion.
                image.setLayoutParams(new ViewGroup.LayoutParams(width, width * 16 / 9));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // A right padding of one twentieth of the width, 16 px at 330, spaces the tiles
                // apart without item decorations.
                image.setPadding(0, 0, width / 20, 0);
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is needed
                // just to wrap the ImageView.
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Screenshot paths are relative and get BASE_URL prefixed; the app icon shows
                // until the image arrives.
                Glide.with(mContext).load(HttpApi.BASE_URL + urls.get(position)).placeholder(R.mipmap.icon)
                        .into((ImageView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                return urls.size();
            }
        };
    }
}

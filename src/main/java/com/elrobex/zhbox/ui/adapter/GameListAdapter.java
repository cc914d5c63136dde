/*
 * Binds a list of game records to game rows in a RecyclerView and opens the game's detail screen
 * when a row is tapped. setData replaces the backing list and addData appends to it, and both
 * trigger a full rebind. onBindViewHolder passes each GameBean to JPGAViewHolder.setData, which
 * fills the icon, name, type, discount and up to three labels, then attaches a click listener.
 * That listener checks connectivity before starting GameInfoActivity with the game's id, and shows
 * a toast instead when there is no network.
 */
package com.elrobex.zhbox.ui.adapter;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.elrobex.zhbox.R;
import com.elrobex.zhbox.bean.GameBean;
import com.elrobex.zhbox.http.HttpApi;
import com.elrobex.zhbox.ui.activity.GameInfoActivity;
import com.elrobex.zhbox.ui.utils.NetWorkUtils;
import com.elrobex.zhbox.ui.utils.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

public class GameListAdapter extends RecyclerView.Adapter<GameListAdapter.JPGAViewHolder> {
    /**
     * Starts as an empty list so getItemCount works before any data arrives; setData later
     * replaces it with the caller's own list object.
     */
    private List<GameBean> items = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;
    //加载动画
    private ScaleInAnimation mSelectAnimation = new ScaleInAnimation();

    public GameListAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the given list by reference rather than copying it, so later changes the caller makes
     * to that list appear here at the next notify.
     */
    public void setData(List<GameBean> data) {
        this.items = data;
        notifyDataSetChanged();
    }

    /**
     * 添加更多数据到列表
     */
    public void addData(List<GameBean> data, int pageSize) {
        // Appends into whichever list setData last stored, so the caller's list grows too; if that
        // list is unmodifiable, addAll throws UnsupportedOperationException.
        this.items.addAll(data);
        // Rebinds every visible row, not just the appended range, so existing rows are redrawn as
        // well.
        notifyDataSetChanged();
    }

    @Override
    public JPGAViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_game, parent, false);
        JPGAViewHolder viewHolder = new JPGAViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(JPGAViewHolder holder, final int position) {
        // The position comes from RecyclerView and must be in range of items, which holds as long
        // as every list change goes through setData or addData.
        holder.setData(items.get(position));
    }

    @Override
    public void onViewAttachedToWindow(JPGAViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    /**
     * 添加动画效果
     **/
    private void addAnimation(JPGAViewHolder holder) {
        Animator[] animatorList = mSelectAnimation.animators(holder.itemView);
        for (Animator anim : animatorList) {
            anim.setDuration(300).start();
            anim.setInterpolator(new LinearInterpolator());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions rather than game ids, so an item's id changes whenever rows before it
        // are added or removed.
        return position;
    }

    /**
     * Looks up the row's child views once at creation so that each later bind only sets values on
     * them.
     */
    public class JPGAViewHolder extends RecyclerView.ViewHolder {
        TextView info;
        View itemView;
        TextView label1;
        TextView label2;
        TextView label3;
        TextView number;
        TextView discount;
        TextView gamename;
        TextView game_type;
        ImageView imageView;

        public JPGAViewHolder(View itemView) {
            super(itemView);

            // This field refers to the same view as the base class's itemView; setData attaches
            // the click listener through it.
            this.itemView = itemView;
            initView(itemView);

        }

        private void initView(View view) {
            info = view.findViewById(R.id.info);
            label1 = view.findViewById(R.id.label1);
            label2 = view.findViewById(R.id.label2);
            label3 = view.findViewById(R.id.label3);
            number = view.findViewById(R.id.number);
            discount = view.findViewById(R.id.discount);
            imageView = view.findViewById(R.id.gamehand);
            gamename = view.findViewById(R.id.gamename);
            game_type = view.findViewById(R.id.game_type);
        }

        public void setData(GameBean dataBean) {
            info.setText("详情");
            // The logo is a path relative to HttpApi.BASE_URL, and the placeholder icon shows
            // until Glide finishes loading the image.
            Glide.with(mContext).load(HttpApi.BASE_URL + dataBean.logo).placeholder(R.mipmap.icon).into(imageView);
            gamename.setText(dataBean.gamename);
            game_type.setText(dataBean.types);
            // A non-empty discount such as "8" is shown as "8折". Otherwise the text is cleared so
            // that a recycled row does not keep the previous game's discount.
            if (!TextUtils.isEmpty(dataBean.discount)) {
                discount.setText(dataBean.discount + "折");
            } else {
                discount.setText("");
            }
            if (!TextUtils.isEmpty(dataBean.label)) {
                // Splits on either an ASCII comma or a full-width comma. For example "a,b，c" gives
                // three parts, and "a," gives just ["a"] because split drops trailing empty
                // strings.
                String[] str = dataBean.label.split(",|，");
                // Each case sets the visibility of all three slots, so a recycled row never shows
                // labels left over from the game it displayed before.
                switch (str.length) {
                    case 1:
                        label1.setVisibility(View.VISIBLE);
                        label2.setVisibility(View.GONE);
                        label3.setVisibility(View.GONE);
                        label1.setText(str[0]);
                        break;
                    case 2:
                        label1.setVisibility(View.VISIBLE);
                        label1.setText(str[0]);
                        label2.setVisibility(View.VISIBLE);
                        label2.setText(str[1]);
                        label3.setVisibility(View.GONE);
                        break;
                    case 3:
                        label1.setVisibility(View.VISIBLE);
                        label1.setText(str[0]);
                        label2.setVisibility(View.VISIBLE);
                        label2.setText(str[1]);
                        label3.setVisibility(View.VISIBLE);
                        label3.setText(str[2]);
                        break;
                    // Four or more parts hide every label rather than showing the first three. A
                    // label that is only "," splits to zero parts and ends here too.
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

            // Binding again replaces the row's previous listener, so a tap always acts on the bean
            // most recently bound to this row.
            itemView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // The network is checked at tap time, not at bind time, so the toast reflects
                    // the state when the user taps.
                    if (NetWorkUtils.isNetworkConnected(mContext)) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, GameInfoActivity.class);
                        // GameInfoActivity reads the game's id from the "gameid" extra.
                        intent.putExtra("gameid", dataBean.id);
                        mContext.startActivity(intent);
                    } else {
                        Toast.makeText(mContext, "请检查网络", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

}

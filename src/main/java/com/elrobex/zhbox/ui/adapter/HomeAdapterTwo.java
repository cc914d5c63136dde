/*
 * Shows one home section's games in a RecyclerView using two row layouts. The first item uses a
 * large-image layout (SystemViewHolder) and every later item uses an icon list layout
 * (UserViewHolder). onCreateViewHolder chooses the layout from the view type that getItemViewType
 * derives from the position, and onBindViewHolder picks the matching loadData by the holder's
 * class. Both holders fill the name, keywords, download count, size, discount and up to three
 * labels, and open GameInfoActivity with the game id on tap when a network is present.
 */
package com.elrobex.zhbox.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elrobex.zhbox.R;
import com.elrobex.zhbox.bean.HomeGameListBean;
import com.elrobex.zhbox.http.HttpApi;
import com.elrobex.zhbox.ui.activity.GameInfoActivity;
import com.elrobex.zhbox.ui.utils.NetWorkUtils;
import com.elrobex.zhbox.ui.utils.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapterTwo extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<HomeGameListBean.GameListBean.TypeBean> items = new ArrayList<>();
    private Context mContext;
    private OnSelectorListener mSelectorListener;

    public HomeAdapterTwo(Context mContext) {
        this.mContext = mContext;

    }

    /**
     * The list is kept by reference, and notifyDataSetChanged rebinds every row.
     */
    public void setData(List<HomeGameListBean.GameListBean.TypeBean> data) {
        this.items = data;
        notifyDataSetChanged();
    }

    /**
     * 添加更多数据到列表
     */
    public void addData(List<HomeGameListBean.GameListBean.TypeBean> data) {
        // Appends into the list last passed to setData, or into the initial empty list if setData
        // was never called.
        this.items.addAll(data);
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);

        // Only view type 0 gets the large-image layout. Since getItemViewType returns the
        // position, that means only the item at position 0.
        if (viewType == 0) {
            return new HomeAdapterTwo.SystemViewHolder(inflater.inflate(R.layout.item_homegame1, parent, false));
        } else {
            return new HomeAdapterTwo.UserViewHolder(inflater.inflate(R.layout.item_classify1, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatching by holder class rather than by position keeps the binding consistent with
        // whichever layout onCreateViewHolder inflated.
        if (holder instanceof HomeAdapterTwo.SystemViewHolder) {
            ((HomeAdapterTwo.SystemViewHolder) holder).loadData(items.get(position));

        } else if (holder instanceof HomeAdapterTwo.UserViewHolder) {
            ((HomeAdapterTwo.UserViewHolder) holder).loadData(items.get(position));

        }


    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    //第0项为大图样式，其余为列表样式
    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each position a separate view type. For example, positions
        // 0, 1 and 2 give types 0, 1 and 2, so position 0 is large-image and positions 1 and 2 use
        // the list layout. A holder is only reused for the same position.
        return position;

    }


    /**
     * Holder for the large-image first row, which uses img as its image and the changtu
     * placeholder.
     */
    public class SystemViewHolder extends RecyclerView.ViewHolder {
        View itemview;
        private TextView discount;
        TextView label1, label2, label3;
        private TextView gamename;
        TextView game_type;
        TextView filesize, downum;
        private ImageView backgroundimage;

        public SystemViewHolder(View itemView) {
            super(itemView);
            this.itemview = itemView;
            discount = itemView.findViewById(R.id.discount);
            label1 = itemView.findViewById(R.id.label1);
            label2 = itemView.findViewById(R.id.label2);
            label3 = itemView.findViewById(R.id.label3);
            gamename = itemView.findViewById(R.id.gamename);
            game_type = itemView.findViewById(R.id.game_type);
            filesize = itemView.findViewById(R.id.filesize);
            downum = itemView.findViewById(R.id.downum);
            backgroundimage = itemView.findViewById(R.id.backgroundimage);

        }

        public void loadData(HomeGameListBean.GameListBean.TypeBean item) {
            gamename.setText(item.gamename);
            Glide.with(mContext).load(HttpApi.BASE_URL + item.img).placeholder(R.mipmap.changtu).into(backgroundimage);
            // keywords, not a type field, fills the game_type view.
            game_type.setText(item.keywords);
            if (!TextUtils.isEmpty(item.discount)) {
                discount.setText(item.discount + "折");
            } else {
                discount.setText("");
            }

            // The download count and size are shown as given plus a suffix. For example, download
            // 120 and size 35 give "120人下载" and "35MB".
            downum.setText(item.download + "人下载");
            filesize.setText(item.size + "MB");


            // Replaces any listener from an earlier bind, so a tap opens the game currently bound
            // to this row.
            itemview.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {

                    if (NetWorkUtils.isNetworkConnected(mContext)) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, GameInfoActivity.class);
                        intent.putExtra("gameid", item.id);
                        mContext.startActivity(intent);

                    } else {
                        Toast.makeText(mContext, "请检查网络", Toast.LENGTH_SHORT).show();
                    }

                }
            });
            if (!TextUtils.isEmpty(item.label)) {
                // Splits on a full-width or an ASCII comma, so "a，b" gives two parts here.
                // UserViewHolder splits on ASCII commas only.
                String[] str = item.label.split("，|,");

                // Each case sets all three slots' visibility, so recycled rows keep no labels from
                // earlier binds.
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
                    default:
                        // Four or more parts, or zero parts (for example a label of ","), hide
                        // every label.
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

        }

    }

    /**
     * Holder for every row after the first, showing the logo as a small icon instead of the large
     * image.
     */
    public class UserViewHolder extends RecyclerView.ViewHolder {
        View itemview;
        private TextView discount;
        TextView label1, label2, label3;
        private TextView gamename;
        private ImageView gamehand;
        TextView game_type;
        TextView filesize, downum;

        public UserViewHolder(View itemView) {
            super(itemView);
            this.itemview = itemView;
            discount = itemView.findViewById(R.id.discount);
            label1 = itemView.findViewById(R.id.label1);
            label2 = itemView.findViewById(R.id.label2);
            label3 = itemView.findViewById(R.id.label3);
            gamename = itemView.findViewById(R.id.gamename);
            gamehand = itemView.findViewById(R.id.gamehand);
            game_type = itemView.findViewById(R.id.game_type);
            filesize = itemView.findViewById(R.id.filesize);
            downum = itemView.findViewById(R.id.downum);
        }

        public void loadData(HomeGameListBean.GameListBean.TypeBean item) {
            gamename.setText(item.gamename);
            game_type.setText(item.keywords);
            downum.setText(item.download + "人下载");
            filesize.setText(item.size + "MB");
            if (!TextUtils.isEmpty(item.discount)) {
                discount.setText(item.discount + "折");
            } else {
                discount.setText("");
            }

            // Uses logo with the icon placeholder, whereas the first row uses img with a wide
            // placeholder.
            Glide.with(mContext).load(HttpApi.BASE_URL + item.logo).placeholder(R.mipmap.icon).into(gamehand);

            // The game id is read from the item captured at bind time, and the network is checked
            // only when the row is tapped.
            itemview.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {

                    if (NetWorkUtils.isNetworkConnected(mContext)) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, GameInfoActivity.class);
                        intent.putExtra("gameid", item.id);
                        mContext.startActivity(intent);

                    } else {
                        Toast.makeText(mContext, "请检查网络", Toast.LENGTH_SHORT).show();
                    }

                }
            });
            if (!TextUtils.isEmpty(item.label)) {
                // Only ASCII commas split here. For example "a，b" with a full-width comma stays
                // one label, while "a,b" gives two.
                String[] str = item.label.split(",");
                // For one or two parts only the used slots are made visible; the unused ones are
                // hidden, so a recycled row keeps no stale labels.
                switch (str.length) {
                    case 1:
                        label1.setVisibility(View.VISIBLE);
                        label1.setText(str[0]);
                        label2.setVisibility(View.GONE);
                        label3.setVisibility(View.GONE);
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
                    default:
                        // More than three parts, or zero (for a label of only commas), hide every
                        // label rather than showing a subset.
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


        }

    }

    /**
     * 选择
     */
    public interface OnSelectorListener {
        void onSelect(int position, boolean flag);
    }

    public void setOnSelectorListener(OnSelectorListener listener) {
        this.mSelectorListener = listener;
    }


    @Override
    public long getItemId(int position) {
        // Ids are positions, so they follow list slots rather than game ids.
        return position;
    }
}

/*
 * Shows home-page sections in a RecyclerView, and each row contains its own nested RecyclerView of
 * games. setData replaces the section list and addData appends to it. On every bind,
 * JPGAViewHolder.setData gives the nested list a new vertical LinearLayoutManager and a new
 * HomeAdapterTwo, sets the section title, and then passes the section's type list to that inner
 * adapter.
 */
package com.elrobex.zhbox.ui.adapter;

import android.animation.Animator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.elrobex.zhbox.R;
import com.elrobex.zhbox.bean.HomeGameListBean;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapterOne extends RecyclerView.Adapter<HomeAdapterOne.JPGAViewHolder> {

    private List<HomeGameListBean.GameListBean> items = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * One field shared by all rows, overwritten on every bind, so it refers only to the inner
     * adapter of the row bound most recently.
     */
    private HomeAdapterTwo homeAdapterTwo;

    private ScaleInAnimation mSelectAnimation = new ScaleInAnimation();

    public HomeAdapterOne(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setData(List<HomeGameListBean.GameListBean> data) {
        this.items = data;
        notifyDataSetChanged();
    }

    /**
     * 添加更多数据到列表
     */
    public void addData(List<HomeGameListBean.GameListBean> data, int pagenum, int pageSize) {
        // Appends into the list last stored by setData, so the caller's list grows too. Then every
        // section row is rebound, which rebuilds each nested adapter.
        this.items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public JPGAViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_home_one, parent, false);
        JPGAViewHolder viewHolder = new JPGAViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(JPGAViewHolder holder, final int position) {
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
        return position;
    }

    public class JPGAViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        View itemView;
        TextView title;

        public JPGAViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            initView(itemView);

        }

        private void initView(View view) {
            recyclerView = view.findViewById(R.id.id_recycler_list_game_new);
            title = view.findViewById(R.id.title);
        }

        public void setData(HomeGameListBean.GameListBean item) {
            // A new layout manager and a new adapter are made on every bind, so a recycled row
            // drops its old inner list entirely and does not reuse the previous section's games.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            homeAdapterTwo = new HomeAdapterTwo(mContext);
            recyclerView.setAdapter(homeAdapterTwo);
            title.setText(item.alive_tille);
            // When type is null, the new inner adapter keeps its initial empty list and the
            // section shows a title with no games.
            if (item.type != null) {
                homeAdapterTwo.setData(item.type);
            }
        }
    }

}

/*
 * Supplies Banner slides from the list of image urls handed to BannerAdapter's constructor. Each
 * holder wraps a bare ImageView made in code that fills the slide and center-crops, and binding
 * loads the url with Glide.
 */
package com.elrobex.zhbox.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Banner slides: one image a url.
 */
public class ImageAdapter extends BannerAdapter<String, ImageAdapter.ImageHolder> {
    private final Context mContext;

    public ImageAdapter(Context context, List<String> urls) {
        super(urls);
        mContext = context;
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The holder's itemView is this ImageView, which onBindView casts back.
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, String url, int position, int size) {
        // The url is loaded as given, with no HttpApi.BASE_URL prefix and no placeholder.
        Glide.with(mContext).load(url).into((ImageView) holder.itemView);
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        ImageHolder(ImageView view) {
            super(view);
        }
    }
}

package com.synotia.village.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.synotia.village.R;
import com.synotia.village.model.bean.DynamicBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Feeds a NineGridView: one cell per image URL, loaded with Glide using the given options.
 */
public class NineImageAdapter {

    private final Context mContext;
    private final RequestOptions mRequestOptions;
    private final DrawableTransitionOptions mTransitionOptions;
    private final List<DynamicBean.ImagesBean> mImages = new ArrayList<>();

    public NineImageAdapter(Context context, RequestOptions requestOptions,
                            DrawableTransitionOptions transitionOptions, List<DynamicBean.ImagesBean> images) {
        mContext = context;
        mRequestOptions = requestOptions;
        mTransitionOptions = transitionOptions;
        if (images != null) {
            mImages.addAll(images);
        }
    }

    public int getCount() {
        return mImages.size();
    }

    public String getItem(int position) {
        return mImages.get(position).getImgUrl();
    }

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    public void bindImageView(ImageView imageView, int position) {
        Glide.with(mContext)
                .load(getItem(position))
                .apply(mRequestOptions)
                .error(R.drawable.xui_ic_default_img)
                .transition(mTransitionOptions)
                .into(imageView);
    }
}

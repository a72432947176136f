/*
 * Adds a glideImg layout attribute that loads a URL into an ImageView with Glide; BookInfoActivity
 * also calls the method directly from code.
 */
package com.belviren.famousreader.view;

import android.databinding.BindingAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 数据绑定的自定义属性
 */
public class DataBindingAdapter {

    /**
     * 用Glide加载网络图片
     */
    @BindingAdapter("glideImg")
    public static void glideImg(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}

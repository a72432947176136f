/*
 * Binds each Ad to the item_ad layout: Glide loads the image from the ad's path, and the title and
 * description views are shown only when their text is non-empty.
 */
package com.belviren.famousreader.view.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belviren.famousreader.R;
import com.belviren.famousreader.repository.persistence.entity.Ad;

import java.util.List;

/**
 * 发现页面广告的显示
 *
 */
public class AdAdapter extends BaseQuickAdapter<Ad, BaseViewHolder> {


	public AdAdapter(List<Ad> data) {
		super(R.layout.item_ad, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, Ad item) {
		Glide.with(mContext).load(item.getPath()).into((ImageView) helper.getView(R.id.discovery_iv_ad_img));
		// The flag passed to setGone means visible, so false removes an empty title from the
		// layout and true brings it back, which a recycled row needs after it showed an ad without
		// a title.
		if (StringUtils.isEmpty(item.getTitle())) {
			helper.setGone(R.id.discovery_tv_title, false);
		} else {
			helper.setGone(R.id.discovery_tv_title, true);
			helper.setText(R.id.discovery_tv_title, item.getTitle());
		}
		if (StringUtils.isEmpty(item.getDescription())) {
			helper.setGone(R.id.discovery_tv_description, false);
		} else {
			helper.setGone(R.id.discovery_tv_description, true);
			helper.setText(R.id.discovery_tv_description, item.getDescription());
		}
	}
}

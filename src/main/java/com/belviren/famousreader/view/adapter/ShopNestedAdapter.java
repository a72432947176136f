/*
 * Renders the secondary books of a shop topic as small cells with a name and a Glide-loaded cover;
 * ShopAdapter creates one per bound card and handles its clicks, mapping positions back to the
 * full book list.
 */
package com.belviren.famousreader.view.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belviren.famousreader.R;
import com.belviren.famousreader.repository.persistence.entity.Book;

import java.util.List;

public class ShopNestedAdapter extends BaseQuickAdapter<Book, BaseViewHolder> {
	public ShopNestedAdapter(List<Book> data) {
		super(R.layout.item_shop_simple, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, Book item) {
		helper.setText(R.id.shop_tv_simple_name, item.getName());
		Glide.with(mContext).load(item.getCover()).into((ImageView) helper.getView(R.id.shop_iv_simple_cover));
	}
}

/*
 * Binds each BookWrapper as a topic card: the first book fills the large cover, name, summary and
 * author fields, and the remaining books go into a horizontal nested list built with
 * ShopNestedAdapter. Tapping a nested book opens the /book/info route with that book.
 */
package com.belviren.famousreader.view.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belviren.famousreader.R;
import com.belviren.famousreader.repository.persistence.entity.Book;
import com.belviren.famousreader.repository.webservice.model.BookWrapper;

import java.util.List;

public class ShopAdapter extends BaseQuickAdapter<BookWrapper, BaseViewHolder> {
	public ShopAdapter(List<BookWrapper> data) {
		super(R.layout.item_shop_detail, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, final BookWrapper item) {
		// A wrapper with a null or empty book list returns before any view of the row is set.
		if (item.getBooks() == null || item.getBooks().size() < 1) {
			return;
		}
		helper.setText(R.id.shop_tv_topic, item.getTopic());
		Book first = item.getBooks().get(0);
		helper.setText(R.id.shop_tv_name, first.getName())
				.setText(R.id.shop_tv_summary, first.getSummary())
				.setText(R.id.shop_tv_author, first.getAuthor());

		Glide.with(mContext).load(first.getCover()).into((ImageView) helper.getView(R.id.shop_iv_cover));

		// subList(1, size) is a view of the books after the first; with one book it is empty and
		// the nested list shows nothing.
		List<Book> rest = item.getBooks().subList(1, item.getBooks().size());
		if (rest != null) {
			RecyclerView recyclerView = helper.getView(R.id.shop_rv_simple);
			recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
			ShopNestedAdapter nestedAdapter = new ShopNestedAdapter(rest);
			nestedAdapter.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
					// Nested positions are offset by one because the first book is left out:
					// position 0 in a wrapper of four books opens books.get(1).
					ARouter.getInstance().build("/book/info")
							.withObject("book", item.getBooks().get(position + 1))
							.navigation();
				}
			});
			recyclerView.setAdapter(nestedAdapter);
		}

	}
}

/*
 * Shows each Book as an item_book cell with its cover, loaded through DataBindingAdapter.glideImg,
 * and its name; the bookshelf and category screens both use it and attach their own click
 * handling.
 */
package com.belviren.famousreader.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belviren.famousreader.R;
import com.belviren.famousreader.repository.persistence.entity.Book;
import com.belviren.famousreader.view.DataBindingAdapter;

import java.util.List;

public class BookshelfAdapter extends BaseQuickAdapter<Book, BaseViewHolder> {


	public BookshelfAdapter(List<Book> data) {
		super(R.layout.item_book, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, Book item) {
		DataBindingAdapter.glideImg(helper.getView(R.id.book_cover), item.getCover());
		helper.setText(R.id.book_name, item.getName());
	}
}

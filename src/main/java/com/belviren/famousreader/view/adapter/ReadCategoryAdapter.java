/*
 * Lists a book's chapters by title, coloring the chapter whose id equals curSelectedId red and all
 * others black; the current chapter id comes in through the constructor and can be changed later.
 */
package com.belviren.famousreader.view.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belviren.famousreader.R;
import com.belviren.famousreader.repository.persistence.entity.BookChapter;

import java.util.List;

public class ReadCategoryAdapter extends BaseQuickAdapter<BookChapter, BaseViewHolder> {

	private Long curSelectedId;

	public ReadCategoryAdapter(List<BookChapter> data, Long currentChapterId) {
		super(R.layout.item_catalog, data);
		this.curSelectedId = currentChapterId;
	}

	@Override
	protected void convert(BaseViewHolder helper, BookChapter item) {
		helper.setText(R.id.read_item_catalog, item.getTitle());
		TextView textView = helper.getView(R.id.read_item_catalog);
		// The null check leaves every row black when no chapter is current, and equals compares
		// the Long values rather than references.
		if (curSelectedId!=null && curSelectedId.equals(item.getId())) {
			textView.setTextColor(mContext.getResources().getColor(R.color.color_ec4a48));
		} else {
			textView.setTextColor(mContext.getResources().getColor(R.color.bg_black));
		}
	}

	public Long getCurSelectedId() {
		return curSelectedId;
	}

	public void setCurSelectedId(Long curSelectedId) {
		this.curSelectedId = curSelectedId;
	}
}

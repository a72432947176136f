/*
 * Shows the reading background choices: each cell gets the shared button frame drawable, a swatch
 * in its theme's background color, and a check mark when the item is selected.
 */
package com.belviren.famousreader.view.adapter;

import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belviren.famousreader.R;
import com.belviren.famousreader.view.widget.core.model.ReadBackground;

import java.util.List;

public class ReadBgAdapter extends BaseQuickAdapter<ReadBackground, BaseViewHolder> {


	public ReadBgAdapter(List<ReadBackground> data) {
		super(R.layout.item_read_bg, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, ReadBackground item) {
		FrameLayout bgLayout = helper.getView(R.id.read_bg_wrapper);
		bgLayout.setBackground(mContext.getResources()
				.getDrawable(R.drawable.shape_btn_read_setting_normal));

		helper.setBackgroundColor(R.id.read_bg_view, item.getReadTheme().getBgColor());
		// setVisible hides the check mark as INVISIBLE, so unselected cells keep the same size as
		// the selected one.
		helper.setVisible(R.id.read_bg_iv_checked, item.isSelected());
	}
}

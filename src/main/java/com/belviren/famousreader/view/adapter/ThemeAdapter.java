/*
 * Shows each ThemeColor as an item_theme row: a swatch filled with the color beside the color's
 * label, whose text is drawn in that same color.
 */
package com.belviren.famousreader.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belviren.famousreader.R;
import com.belviren.famousreader.ThemeColor;

import java.util.List;

public class ThemeAdapter extends BaseQuickAdapter<ThemeColor, BaseViewHolder> {
	public ThemeAdapter(List<ThemeColor> data) {
		super(R.layout.item_theme, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, ThemeColor item) {
		helper.setBackgroundColor(R.id.theme_iv_color, item.getColor());
		helper.setText(R.id.theme_tv_name, item.getLabel());
		helper.setTextColor(R.id.theme_tv_name, item.getColor());
	}
}

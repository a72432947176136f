/*
 * Lists classifications by name and highlights the one whose id matches curSelectedId with
 * sky-blue text on white, while every other row gets half-transparent text on a transparent
 * background.
 */
package com.belviren.famousreader.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belviren.famousreader.R;
import com.belviren.famousreader.repository.webservice.model.Classification;

import java.util.List;

public class ClassificationAdapter extends BaseQuickAdapter<Classification, BaseViewHolder> {

    /**
     * Id of the highlighted classification, set through setCurSelectedId; rows repaint only when
     * the caller notifies the adapter afterwards.
     */
    private Long curSelectedId;

    public ClassificationAdapter(List<Classification> data) {
        super(R.layout.item_classification, data);
    }

    public void setCurSelectedId(Long id){
        this.curSelectedId = id;
    }

    @Override
    protected void convert(BaseViewHolder helper, Classification item) {
        helper.setText(R.id.classification_tv_name, item.getName());
        if (curSelectedId == item.getId()){
            helper.setTextColor(R.id.classification_tv_name
                    ,mContext.getResources().getColor(R.color.text_sky_blue));
            helper.setBackgroundColor(R.id.classification_tv_name
                    ,mContext.getResources().getColor(R.color.bg_white));
        }else {
            helper.setTextColor(R.id.classification_tv_name
                    ,mContext.getResources().getColor(R.color.half_transparent));
            helper.setBackgroundColor(R.id.classification_tv_name
                    ,mContext.getResources().getColor(R.color.transparent));
        }
    }
}

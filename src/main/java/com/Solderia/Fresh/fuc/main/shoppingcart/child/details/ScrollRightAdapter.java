/*
 * Renders a sectioned list in which header rows show a group title and item rows show an id,
 * styled as selected or unselected. convertHead handles header entries and convert handles the
 * rest. Both cast the entry to ScrollBean, so every element of the data list must be a ScrollBean.
 */
package com.Solderia.Fresh.fuc.main.shoppingcart.child.details;

import android.widget.TextView;

import com.Solderia.Fresh.R;
import com.common.frame.common.adapter.BaseSectionQuickAdapter;
import com.common.frame.common.adapter.BaseViewHolder;
import com.common.frame.common.adapter.entity.SectionEntity;

import java.util.List;

public class ScrollRightAdapter extends BaseSectionQuickAdapter {

    public ScrollRightAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    // 分组标题
    @Override
    protected void convertHead(BaseViewHolder helper, SectionEntity item) {
        // The cast throws ClassCastException if a header entry is any other SectionEntity subtype.
        ScrollBean mScrollHeadBean = (ScrollBean) item;
        bindTitle(helper,mScrollHeadBean);
    }

    // 分组内的条目
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindScrollItem(helper, (ScrollBean) item);
    }

    protected void bindTitle(BaseViewHolder helper, ScrollBean t) {
        helper.setText(R.id.right_title,t.header);
    }

    /**
     * Reads the nested item from the entry's t field. Each branch sets both the text color and the
     * background, so a row's look depends only on its current item and never on what the holder
     * showed before.
     */
    protected void bindScrollItem(BaseViewHolder helper, ScrollBean item) {
        ScrollBean.ScrollItemBean mScrollItem = item.t;
        helper.setText(R.id.right_text,mScrollItem.getId());
        TextView mTv = (TextView) helper.getView(R.id.right_text);
        if (mScrollItem.isSelected()){
            mTv.setTextColor(mContext.getResources().getColor(R.color.white_color));
            mTv.setBackground(mContext.getResources().getDrawable(R.drawable.bg_theme_line_6radius));
        }else{
            mTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            mTv.setBackground(mContext.getResources().getDrawable(R.drawable.bg_gray_line_6radius));
        }
    }
}

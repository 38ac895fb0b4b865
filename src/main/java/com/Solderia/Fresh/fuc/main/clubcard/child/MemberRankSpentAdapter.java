/*
 * Renders one spending entry per row. Each row's custom text view receives a shared percent, the
 * entry's amount and a fixed total of 10000, along with either the full label for a zero amount or
 * a formatted amount-owed text.
 */
package com.Solderia.Fresh.fuc.main.clubcard.child;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.weight.CustomTextView;
import com.common.frame.common.adapter.BaseQuickAdapter;
import com.common.frame.common.adapter.BaseViewHolder;

import java.util.List;

public class MemberRankSpentAdapter extends BaseQuickAdapter<MemberRankSpentBean, BaseViewHolder> {

    private int spentPercent;
    public MemberRankSpentAdapter(int layoutResId, List<MemberRankSpentBean> data, int percent) {
        super(layoutResId, data);
        spentPercent=percent;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberRankSpentBean item) {
        CustomTextView mCtvSpentFlow=helper.getView(R.id.item_ctv_spent_flow);
        int amount=10000;
        // For amount 200, the text is the still_owe format filled with 200; for amount 0, it is
        // the full_ string.
        mCtvSpentFlow.setPercentAndText(spentPercent,
                item.getAmount() == 0 ? mContext.getString(R.string.full_) : String.format(mContext.getString(R.string.still_owe), item.getAmount()),
                item.getAmount(),
                amount);
        helper.setText(R.id.tv_project_name, item.getName());
        helper.setText(R.id.tv_spent_item_date, "30/12/2019"+mContext.getResources().getString(R.string.string_before));
    }


}

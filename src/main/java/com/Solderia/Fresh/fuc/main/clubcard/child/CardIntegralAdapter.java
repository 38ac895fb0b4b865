/*
 * Fills one list row per purchase transaction of the club card details response; the base adapter
 * calls it for each visible item.
 */
package com.Solderia.Fresh.fuc.main.clubcard.child;

import com.Solderia.Fresh.R;
import com.common.frame.common.adapter.BaseQuickAdapter;
import com.common.frame.common.adapter.BaseViewHolder;

import java.util.List;

public class CardIntegralAdapter extends BaseQuickAdapter<ClubCardDetailsListModel.DataBean.PurchaseTransactionBean, BaseViewHolder> {

    public CardIntegralAdapter(int layoutResId, List<ClubCardDetailsListModel.DataBean.PurchaseTransactionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClubCardDetailsListModel.DataBean.PurchaseTransactionBean item) {
        helper.setText(R.id.list_intergral_details_tv_project, item.getShopId());
        // The label, date and time are concatenated with one space between date and time, so a
        // null date or time shows as the text null.
        helper.setText(R.id.list_intergral_details_tv_time, mContext.getResources().getString(R.string.order_time_)+item.getDate()+" "+item.getTime());
        helper.setText(R.id.list_intergral_details_tv_intergral_num, item.getPoint()+"分");
    }
}

/*
 * Binds each QueryRepastBean to a pick-up row: store name, product name, a prefixed bill number,
 * and a get button whose look follows the bill's status. The button is registered as a child click
 * target, so the hosting screen's item-child listener receives its taps.
 */
package com.Solderia.Fresh.fuc.main.my.child.my_order.child;

import android.widget.TextView;

import com.Solderia.Fresh.R;
import com.common.frame.common.adapter.BaseQuickAdapter;
import com.common.frame.common.adapter.BaseViewHolder;

import java.util.List;

public class PickUpRepastApadter extends BaseQuickAdapter<QueryRepastBean, BaseViewHolder> {


    public PickUpRepastApadter(int layoutResId, List<QueryRepastBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryRepastBean item) {
        try {
            helper.setText(R.id.item_pick_up_repast_tv_shop, item.getStoreName());
            helper.setText(R.id.item_pick_up_repast_tv_goods, item.getProductName());
            helper.setText(R.id.item_pick_up_repast_tv_no, mContext.getResources().getString(R.string.pick_up_no) + item.getBillNo());
            helper.addOnClickListener(R.id.item_pick_up_repast_tv_get);

            TextView tvGet = (TextView) helper.getView(R.id.item_pick_up_repast_tv_get);
            // When billNoStatus is true, the button gets the black background and the finished
            // label. When it is false, the button gets the theme background and the pick-up label,
            // matching the styling the dialog uses.
            if (item.isBillNoStatus()) {
                tvGet.setBackground(mContext.getResources().getDrawable(R.drawable.bg_black_radius));
                tvGet.setText(mContext.getResources().getString(R.string.end_pick_up_no_));
            } else {
                tvGet.setBackground(mContext.getResources().getDrawable(R.drawable.bg_theme_2radius));
                tvGet.setText(mContext.getResources().getString(R.string.pick_up_no_));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

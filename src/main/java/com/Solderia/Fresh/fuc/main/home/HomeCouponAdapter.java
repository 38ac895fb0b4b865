/*
 * Binds a list of HomeCouponBean items into rows of the given layout, showing each bean's ratio as
 * text.
 */
package com.Solderia.Fresh.fuc.main.home;

import com.Solderia.Fresh.R;
import com.common.frame.common.adapter.BaseQuickAdapter;
import com.common.frame.common.adapter.BaseViewHolder;

import java.util.List;

/**
 * 优惠卷列表
 */
public class HomeCouponAdapter extends BaseQuickAdapter<HomeCouponBean, BaseViewHolder>
{
    /**
     * The layout must contain tv_home_coupon_ratio, since convert looks it up for every row.
     */
    public HomeCouponAdapter(int layoutResId, List<HomeCouponBean> data)
    {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holderView, HomeCouponBean bean)
    {
        holderView.setText(R.id.tv_home_coupon_ratio, bean.getRatio());
    }
}

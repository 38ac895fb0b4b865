/*
 * Binds each category entry to a row by setting its category name as text and loading its image
 * URL into the row's ImageView with Glide. The caller supplies the row layout through the
 * constructor.
 */
package com.Solderia.Fresh.fuc.main.home;

import android.widget.ImageView;

import com.Solderia.Fresh.R;
import com.bumptech.glide.Glide;
import com.common.frame.common.adapter.BaseQuickAdapter;
import com.common.frame.common.adapter.BaseViewHolder;

import java.util.List;

public class HomeItemTypeAdapter extends BaseQuickAdapter<HomeItemTypeModel.DataBean, BaseViewHolder> {
    public HomeItemTypeAdapter(int layoutResId, List<HomeItemTypeModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeItemTypeModel.DataBean item) {
        helper.setText(R.id.home_item_type_tv,item.getCategoryName());
        ImageView imageView=helper.getView(R.id.home_item_type_iv);
        Glide.with(mContext).load(item.getImgUrl()).into(imageView);
    }

}

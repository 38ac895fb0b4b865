/*
 * Adapter for the options of one specification group, showing each as a text label whose style
 * follows its check flag. selectItems can mark the leading options as checked before the grid is
 * shown.
 */
package com.Solderia.Fresh.fuc.main.home.child;

import android.widget.TextView;

import com.Solderia.Fresh.R;
import com.common.frame.common.adapter.BaseQuickAdapter;
import com.common.frame.common.adapter.BaseViewHolder;

import java.util.List;

public class NewDialogProductSpecificationAdapter extends BaseQuickAdapter<ProductSpecificationModel.DataBean.SpecificationDetaileBean, BaseViewHolder> {

    /**
     * NewProductSpecificationApadter passes the group's minimum selection as checkedCount and its
     * maximum as maxCount.
     */
    private int checkedCount=0;
    private int maxCount=0;
    public NewDialogProductSpecificationAdapter(int layoutResId, List<ProductSpecificationModel.DataBean.SpecificationDetaileBean> data, int checkedCount, int maxCount) {
        super(layoutResId, data);
        this.checkedCount = checkedCount;
        this.maxCount = maxCount;
    }
    @Override
    protected void convert(BaseViewHolder helper, ProductSpecificationModel.DataBean.SpecificationDetaileBean item) {

        TextView tv = helper.getView(R.id.dialog_prduct_type_tv);
        tv.setText(item.getName());

        // Checked options get the theme background with white text; unchecked ones get the gray
        // background with dark text.
        if (item.isCheck()) {
            tv.setBackgroundResource(R.drawable.bg_theme_14radius);
            tv.setTextColor(mContext.getResources().getColor(R.color.white_color));
        } else{
            tv.setBackgroundResource(R.drawable.bg_gray_14radius);
            tv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }

    }

    /**
     * Checks the first checkedCount items and redraws the list; for example, checkedCount 2 on
     * five options checks the first two. Items are never unchecked here, and a checkedCount larger
     * than the data size makes mData.get throw IndexOutOfBoundsException.
     */
    public void selectItems(){
        //如果最大数量和选择的数量是一样的，直接全部选择了。
        if(maxCount==checkedCount){
            for (int i = 0; i <checkedCount ; i++) {
                mData.get(i).setCheck(true);
            }
        }

        //选择的数量不一，同样依次选中前几项。
        else {

            for (int i = 0; i <checkedCount ; i++) {
                mData.get(i).setCheck(true);
            }
        }

        notifyDataSetChanged();
    }
}

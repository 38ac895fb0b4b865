/*
 * Renders each picked combo entry with its name and a price made of its price2 plus its checked
 * options, rounded to two places. Example: price2 2 with one checked 0.5 option shows "$2.50".
 */
package com.Solderia.Fresh.fuc.main.home.child.other;

import android.view.View;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.fuc.main.home.child.NewProductSpecificationBean;
import com.Solderia.Fresh.fuc.main.home.child.ProductSpecificationModel;
import com.common.frame.common.adapter.BaseQuickAdapter;
import com.common.frame.common.adapter.BaseViewHolder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class SelectOtherAdapter extends BaseQuickAdapter<ProductGroupModel.DataBean.ProductGroupOptionsBean.ProductBean, BaseViewHolder> {

    public SelectOtherAdapter(int layoutResId, List<ProductGroupModel.DataBean.ProductGroupOptionsBean.ProductBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductGroupModel.DataBean.ProductGroupOptionsBean.ProductBean item) {
        holder.setText(R.id.tv_item_other_type_name, item.getProductName());
        holder.setText(R.id.tv_item_other_type_money, "$" + calculateItemPrice(item).toString());
        // Visibility follows price2 alone, so an entry priced 0 with paid options shows no price;
        // both branches are set because rows are recycled.
        if (item.getPrice2()==0){
            holder.getView(R.id.tv_item_other_type_money).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.tv_item_other_type_money).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only content rows (type 1) are read, and each needs a non-null option list. A sum with more
     * than two decimals is rounded half up.
     */
    private BigDecimal calculateItemPrice(ProductGroupModel.DataBean.ProductGroupOptionsBean.ProductBean item){
        // BigDecimal.valueOf uses the double's shortest decimal form, so 0.1 stays 0.1 rather than
        // its exact binary value.
        BigDecimal itemPrice = BigDecimal.valueOf(item.getPrice2());
        List<NewProductSpecificationBean> specifications = item.getSpecificationModel();
        if (specifications != null && specifications.size() > 0){
            for (int index = 0; index < specifications.size(); index++) {
                NewProductSpecificationBean specificationItem = specifications.get(index);
                if (specificationItem.getItemType() == 1){
                    List<ProductSpecificationModel.DataBean.SpecificationDetaileBean> list = specificationItem.getSpecifications();
                    for (int temp = 0; temp < list.size(); temp++) {
                        ProductSpecificationModel.DataBean.SpecificationDetaileBean specificationBean = list.get(temp);
                        boolean check = specificationBean.isCheck();
                        if (check){
                            itemPrice = itemPrice.add(specificationBean.getPrice());
                        }
                    }
                }
            }
        }
        itemPrice = itemPrice.setScale(2, RoundingMode.HALF_UP);
        return itemPrice;
    }
}

/*
 * Renders a product's option groups as one flat list with two row kinds, chosen by each bean's
 * getItemType. Title rows (type 1) show a group name with its minimum and maximum pick counts.
 * Content rows (type 0) show an option's name, quantity, optional price and first image. convert
 * branches on the type to fill the matching layout. The quantity buttons are only registered as
 * click targets here; this adapter never changes the count.
 */
package com.Solderia.Fresh.fuc.main.home.child.other;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.Solderia.Fresh.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.common.frame.common.adapter.BaseMultiItemQuickAdapter;
import com.common.frame.common.adapter.BaseViewHolder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class ContentTypeAdapter extends BaseMultiItemQuickAdapter<ProductGroupModel.DataBean.ProductGroupOptionsBean.ProductBean, BaseViewHolder> {

    public ContentTypeAdapter(List<ProductGroupModel.DataBean.ProductGroupOptionsBean.ProductBean> data) {
        super(data);
        addItemType(0, R.layout.adapter_other_type_content);
        addItemType(1, R.layout.adapter_other_type_title);
    }

    /**
     * Title text is the group name followed by the selection rule; name Sauce with min 1 and max 3
     * gives Sauce(必選1項,最多選擇3項), and min 0 switches to the optional wording. A null group name
     * makes the StringBuilder constructor throw.
     */
    private String formatOptionTitle(ProductGroupModel.DataBean.ProductGroupOptionsBean.ProductBean item) {
        StringBuilder stringBuilder = new StringBuilder(item.getProductGroupName());
        int minQty = item.getMinQty();
        int maxQty = item.getMaxQty();

        stringBuilder.append(minQty > 0 ? "(必選" + minQty + "項," : "(非必選項,");
        stringBuilder.append("最多選擇" + maxQty + "項)");
        return stringBuilder.toString();
    }

    /**
     * A null or empty unit gives an empty suffix, so the price reads $12.50 rather than $12.50/.
     */
    private String formatUnitName(ProductGroupModel.DataBean.ProductGroupOptionsBean.ProductBean item) {
        if (TextUtils.isEmpty(item.getUintName())) {
            return "";
        } else {
            return "/" + item.getUintName();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductGroupModel.DataBean.ProductGroupOptionsBean.ProductBean item) {
        switch (helper.getItemViewType()) {
            case 0:/*子项显示*/
                helper.setText(R.id.tv_item_content_name, item.getProductName());
                helper.setText(R.id.tv_item_other_content_current_number, item.getNumber() + "");
                helper.addOnClickListener(R.id.dv_item_other_content_delete);
                helper.addOnClickListener(R.id.av_item_other_content_add);

                if (item.getPrice2() > 0) {
                    helper.setVisible(R.id.tv_item_content_money, true);

                    // BigDecimal.valueOf works from the double's shortest decimal text, so 2.345
                    // rounds HALF_UP to 2.35. Likewise, 12.5 with unit kg renders as $12.50/kg.
                    BigDecimal bigDecimal = BigDecimal.valueOf(item.getPrice2());
                    String money = "$" + bigDecimal.setScale(2, RoundingMode.HALF_UP) + formatUnitName(item);
                    helper.setText(R.id.tv_item_content_money, money);
                } else {
                    helper.setVisible(R.id.tv_item_content_money, false);

                }
                // This check runs last, so it decides the final visibility: exactly zero collapses
                // the price view with GONE instead of leaving its space.
                if (item.getPrice2() == 0) {
                    helper.getView(R.id.tv_item_content_money).setVisibility(View.GONE);

                } else {
                    helper.getView(R.id.tv_item_content_money).setVisibility(View.VISIBLE);
                }


                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.iv_apply_product);
                options.error(R.mipmap.iv_apply_product);
                options.diskCacheStrategy(DiskCacheStrategy.ALL);

                ImageView view = helper.getView(R.id.iv_item_content_url);
                // Only the first image is loaded; a null or empty list shows the placeholder.
                if (item.getProductImage() != null && item.getProductImage().size() > 0) {
                    Glide.with(mContext)
                            .load(item.getProductImage().get(0).getUrl())
                            .apply(options)
                            .into(view);

                } else {
                    // Clearing first cancels any Glide load still pending for this recycled
                    // ImageView, so a late load cannot overwrite the placeholder.
                    Glide.with(mContext).clear(view);
                    view.setImageResource(R.mipmap.iv_apply_product);
                }
                break;

            case 1:/*标题显示*/
                helper.setText(R.id.tv_item_type_title, formatOptionTitle(item));
                break;
        }
    }
}

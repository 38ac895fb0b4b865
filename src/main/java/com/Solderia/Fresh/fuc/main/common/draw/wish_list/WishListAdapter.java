/*
 * Binds each wish-list product to a grid row. A row shows the name, price and first image, a
 * status cover for deleted, out-of-stock or time-limited products, and add and collect icons whose
 * clicks reach the activity as child clicks. The preference builder passed in by the activity
 * supplies the shop code that decides whether the add icon shows. Everything in convert runs
 * inside one try block, so any failure leaves the row partly bound and only writes a debug log.
 */
package com.Solderia.Fresh.fuc.main.common.draw.wish_list;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.util.CommonUtil;
import com.Solderia.Fresh.common.weight.SquareImageView;
import com.Solderia.Fresh.fuc.main.home.bean.ProductBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.common.frame.common.adapter.BaseQuickAdapter;
import com.common.frame.common.adapter.BaseViewHolder;
import com.common.frame.common.utils.SpCacheUtil;

import java.util.List;

/**
 * 描述：心愿清单适配器
 */
public class WishListAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {
    /**
     * Builder shared with the activity. Both sides call setKey on it, so the key is set again
     * before every read.
     */
    private SpCacheUtil.Builder shopCodeBuilder;

    public WishListAdapter(int layoutResId, List<ProductBean> productBeanList,SpCacheUtil.Builder shopCodeBuilder) {
        super(layoutResId, productBeanList);
        this.shopCodeBuilder=shopCodeBuilder;
    }
    private String stripFirstWord(String string){
        // Drops everything up to and including the first space, so "ab cd ef" gives "cd ef". With
        // no space, indexOf returns -1 and substring throws, which the catch in convert absorbs.
        String lang = string.substring(0, string.indexOf(" "));
        return string.substring(lang.length()+1, string.length());
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProductBean item) {
        try {
            helper.setText(R.id.wish_list_item_tv_name, item.getProductName());
            helper.setText(R.id.wish_list_item_tv_price, mContext.getString(R.string.rmb_X, item.getPrice2()));
            // Registering these ids sends their clicks to the activity's OnItemChildClickListener
            // with the row position.
            helper.addOnClickListener(R.id.wish_list_item_iv_add);
            helper.addOnClickListener(R.id.wish_list_item_iv_collect);

            SquareImageView mIvAdvUrl = (SquareImageView) helper.getView(R.id.wish_list_item_iv_url);
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.iv_apply_product);
            options.error(R.mipmap.iv_apply_product);
            options.diskCacheStrategy(DiskCacheStrategy.ALL);
            if (item.getProductImage() != null && item.getProductImage().size() > 0) {
                RequestBuilder<Drawable> mBuilder = Glide.with(mContext).load(item.getProductImage().get(0).getUrl());
                mBuilder.apply(options);
                mBuilder.into(mIvAdvUrl);
            } else {
                // Clearing cancels any load still tied to this recycled view, so an earlier
                // product's image cannot replace the placeholder set next.
                Glide.with(mContext).clear(mIvAdvUrl);
                mIvAdvUrl.setImageResource(R.mipmap.iv_apply_product);
            }

            if (item.isProductTimeStatus() || item.isOutOfStock() || item.isDelete()) {
                String status="";
                helper.getView(R.id.wish_list_item_tv_content).setVisibility(View.GONE);
                // When several flags are set, deleted wins over out of stock, which wins over
                // expired time. Only the time case shows the content line, where start and end
                // values "x 08:00" and "x 18:00" become "08:00-18:00" after the prefix text.
                if (item.isDelete()) {
                    status=mContext.getResources().getString(R.string.common_sold_out);
                    helper.setText(R.id.wish_list_item_tv_cover_name, status);
                } else if (item.isOutOfStock()){
                    status=mContext.getResources().getString(R.string.common_stockout);
                    helper.setText(R.id.wish_list_item_tv_cover_name, status);
                }else if (item.isProductTimeStatus()) {
                    status=mContext.getResources().getString(R.string.common_past_due);
                    helper.setText(R.id.wish_list_item_tv_cover_name, status);
                    String timeStr=mContext.getResources().getString(R.string.common_past_due_time)+stripFirstWord(item.getProductTimeStartTime())+"-"+stripFirstWord(item.getProductTimeEndTime());
                    helper.setText(R.id.wish_list_item_tv_content, timeStr);
                    helper.getView(R.id.wish_list_item_tv_content).setVisibility(View.VISIBLE);
                }
                helper.getView(R.id.wish_list_item_pl_cover_url).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.wish_list_item_pl_cover_url).setVisibility(View.GONE);
                helper.getView(R.id.wish_list_item_tv_content).setVisibility(View.GONE);
            }
            shopCodeBuilder.setKey("marketstor_shop_code_key");
            // With no shop code stored, the add icon keeps the visibility it had from the layout
            // or an earlier bind. A code of "1" shows it, and any other code hides it.
            if(!CommonUtil.isEmpty(shopCodeBuilder.getString(""))){
                //显示加号
                shopCodeBuilder.setKey("marketstor_shop_code_key");
                if(shopCodeBuilder.getString("").equals("1")){
                    helper.getView(R.id.wish_list_item_iv_add).setVisibility(View.VISIBLE);
                }else{
                    helper.getView(R.id.wish_list_item_iv_add).setVisibility(View.GONE);
                }
            }
            //0元购产品不显示价格
            if (item.getPrice2()==0) {
                helper.getView(R.id.wish_list_item_tv_price).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.wish_list_item_tv_price).setVisibility(View.VISIBLE);
            }
        } catch ( Exception e){
            Log.d("productUrl", "error");
        }

    }

}

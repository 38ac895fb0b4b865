/*
 * Binds one order card per row: order number, times, item count and amounts, then two nested
 * lists, one for retail lines and one for catering lines. Each nested list gets a fresh inner
 * adapter with a header and a footer on every bind. The footer button's text, background,
 * clickability and click target are chosen from the order status (retail) or from the catering and
 * receipt statuses (catering). Button clicks open pick-up screens, and group catering rows open
 * the set-meal screen, passing the order number, a type string and the whole order item as extras.
 */
package com.Solderia.Fresh.fuc.main.my.child.my_order;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.fuc.main.common.SetMealDetailsActivity;
import com.Solderia.Fresh.fuc.main.my.child.my_order.child.PickUpGoodsActivity;
import com.Solderia.Fresh.fuc.main.my.child.my_order.child.PickUpRepastListActivity;
import com.common.frame.common.adapter.BaseQuickAdapter;
import com.common.frame.common.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyOrderAdapter extends BaseQuickAdapter<MyOrderListModel.DataBean.ItemsBean, BaseViewHolder> {

    /**
     * Each of these is reassigned on every convert call, so it only holds the views and adapters
     * of the row bound most recently; no other method reads them.
     */
    private View retailHeadView, deliHeadView, retailSternView, deliSternView;
    private MyOrderRetailItemAdapter retailAdapter;
    private MyOrderDeliItemAdapter deliAdapter;
    private Context context;

    public MyOrderAdapter(int layoutResId, List<MyOrderListModel.DataBean.ItemsBean> data, Context context) {
        super(layoutResId,data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderListModel.DataBean.ItemsBean item) {
        // Each label is a localized prefix joined to the raw field value, for example the
        // order-number prefix followed by item.getOrderNo().
        helper.setText(R.id.my_order_tv_number,context.getResources().getString(R.string.order_number_) + item.getOrderNo());
        helper.setText(R.id.my_order_tv_order_time,
                context.getResources().getString(R.string.pick_up_do_time) + item.getCredateTime());
        // The pick-up time line only shows when the order has at least one retail line; its text
        // is still set below even when hidden.
        helper.setVisible(R.id.my_order_tv_order_get_time,item.getOrderDetails() != null
                && item.getOrderDetails().size() > 0
        );
        helper.setText(R.id.my_order_tv_order_get_time, context.getResources().getString(R.string.pick_up_time_) +
                item.getPickUpDoodsTime());
        helper.setText(R.id.my_order_tv_good_number,context.getResources().getString(R.string.order_content_1) + item.getQuantity()
                + context.getResources().getString(R.string.order_content_3));
        helper.setText(R.id.my_order_tv_pay_amount,context.getResources().getString(R.string.order_content_4) + "$" + item.getAmount());
        helper.setText(R.id.my_order_tv_old_amount,context.getResources().getString(R.string.order_content_5) + "$" + item.getOriginalTotalPrice());
        TextView getQRCodeView = (TextView) helper.getView(R.id.my_order_item_tv_get_qrcode);
        // Status 5 hides the QR code entry; every other status shows it, which also resets a
        // recycled row that was hidden before.
        if (item.getOrderStatus() == 5){
            getQRCodeView.setVisibility(View.GONE);
        }else {
            getQRCodeView.setVisibility(View.VISIBLE);
        }

        RecyclerView retailSingleRecyclerView = (RecyclerView) helper.getView(R.id.my_retail_order_rv);
        // A new layout manager and adapter are attached on every bind, so recycled rows never keep
        // the previous order's lines.
        retailSingleRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Retail section: only built when the order has retail lines; otherwise the else branch
        // attaches an empty adapter with no header or footer.
        if (item.getOrderDetails() != null && item.getOrderDetails().size()>0){
            retailHeadView = LayoutInflater.from(context).inflate(R.layout.layout_item_my_order_head,(ViewGroup)retailSingleRecyclerView.getParent(),false);
            retailSternView = LayoutInflater.from(context).inflate(R.layout.layout_item_retail_order_stern,(ViewGroup)retailSingleRecyclerView.getParent(),false);
            retailAdapter = new MyOrderRetailItemAdapter(R.layout.item_my_order_item_list,item.getOrderDetails());
            retailSingleRecyclerView.setAdapter(retailAdapter);
            // The header and footer are inflated fresh for this bind, so their text and listeners
            // belong only to this order.
            retailAdapter.addHeaderView(retailHeadView);
            TextView tvHead = retailHeadView.findViewById(R.id.item_mt_order_head_tv);
            tvHead.setText(context.getResources().getString(R.string.my_order_retail_title));
            retailAdapter.addFooterView(retailSternView);
            TextView orderStatusTv = retailSternView.findViewById(R.id.item_retail_order_tv_type);

            orderStatusTv.setText("訂單狀態：" + item.getOrderStatusName());
            TextView empty = retailSternView.findViewById(R.id.item_retail_order_tv_sign_in);
            // Status 5 gets the muted background and no listener; any other status gets a listener
            // that opens the pick-up goods screen with type "1".
            if (item.getOrderStatus() == 5){
                empty.setBackground(context.getResources().getDrawable(R.drawable.bg_18theme_2radius));
            }else {
                empty.setBackground(context.getResources().getDrawable(R.drawable.bg_theme_2radius));
                empty.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, PickUpGoodsActivity.class);
                        intent.putExtra("orderNo",item.getOrderNo());
                        intent.putExtra("type","1");
                        intent.putExtra("order",item);
                        // The launched intent is a copy of the one built above, carrying the same
                        // component and extras.
                        context.startActivity(new Intent(intent));
                    }
                });
            }
            Drawable drawable;
            // These branches run after the listener step above, and setClickable afterwards
            // decides clickability: status 2 keeps a listener but is made unclickable, status 3 is
            // clickable, status 5 has no listener. Any other status keeps the theme background and
            // listener from above and the footer's inflated text.
            if (item.getOrderStatus() == 2){
                empty.setText(context.getString(R.string.pick_up_good));
                empty.setClickable(false);
                drawable = context.getResources().getDrawable(R.drawable.bg_black_radius);
                empty.setBackground(drawable);
            }else if (item.getOrderStatus() == 3){
                empty.setText(context.getString(R.string.pick_up_good));
                empty.setClickable(true);
                drawable = context.getResources().getDrawable(R.drawable.bg_theme_2radius);
                empty.setBackground(drawable);
            }else if (item.getOrderStatus() == 5){
                empty.setClickable(false);
                empty.setText(context.getString(R.string.has_pick_up_good));
                drawable = context.getResources().getDrawable(R.drawable.bg_black_radius);
                empty.setBackground(drawable);
            }

        }else {
            // An empty retail list still needs its own adapter so the recycled view drops lines
            // left over from another order.
            retailAdapter = new MyOrderRetailItemAdapter(R.layout.item_my_order_item_list,new ArrayList<>());
            retailSingleRecyclerView.setAdapter(retailAdapter);
        }

        RecyclerView deliSingleRecyclerView = (RecyclerView) helper.getView(R.id.my_deli_order_rv);
        deliSingleRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Catering section: size() is called without a null check, so this branch expects
        // getOrderCateringDetails() to return a list, possibly empty.
        if (item.getOrderCateringDetails().size()>0){
            deliHeadView = LayoutInflater.from(context).inflate(R.layout.layout_item_my_order_head,(ViewGroup)deliSingleRecyclerView.getParent(),false);
            deliSternView = LayoutInflater.from(context).inflate(R.layout.layout_item_deli_order_stern,(ViewGroup)deliSingleRecyclerView.getParent(),false);
            deliAdapter = new MyOrderDeliItemAdapter(R.layout.item_my_order_item_list,item.getOrderCateringDetails());
            deliSingleRecyclerView.setAdapter(deliAdapter);
            // Only set-meal (group) lines react to a click; position is used directly as an index
            // into the order's catering list.
            deliAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    MyOrderListModel.DataBean.ItemsBean.OrderCateringDetailsBean cateringDetailsBean = item.getOrderCateringDetails().get(position);
                    if (cateringDetailsBean.isGroup()){
                        //套餐
                        Intent intent = new Intent(context, SetMealDetailsActivity.class);
                        intent.putExtra("idMsg",cateringDetailsBean.getId());
                        intent.putExtra("url",cateringDetailsBean.getUrl());
                        intent.putExtra("name",cateringDetailsBean.getProductName());
                        intent.putExtra("quantity", cateringDetailsBean.getQuantity());
                        // The price is passed as a double by parsing its string form, for example
                        // 12.50 becomes 12.5.
                        intent.putExtra("price", Double.parseDouble(cateringDetailsBean.getPrice().toString()));
                        context.startActivity(intent);
                    }
                }
            });
            deliAdapter.addHeaderView(deliHeadView);
            TextView headTitleTv = deliHeadView.findViewById(R.id.item_mt_order_head_tv);
            deliAdapter.addFooterView(deliSternView);
            TextView orderStatusTv = deliSternView.findViewById(R.id.item_deli_order_tv_type);

            orderStatusTv.setText("訂單狀態：" + item.getCateringOrderStatusName());
            TextView empty = deliSternView.findViewById(R.id.item_deli_order_tv_sign_in);
            Drawable drawable = null;
            // Receipt status "1" takes the first branch: titled header, button always opening the
            // repast list. Other values take the second branch: fixed deli title, button target
            // and text chosen by catering status. equals is called on the receipt status itself,
            // so it must not be null.
            if (item.getReceiptStatus().equals("1")){
                //标题中的01/02显示为A/B
                String title = item.getTitle();
                // With an empty title the header keeps whatever text the inflated layout supplies.
                if (!TextUtils.isEmpty(title)){
                    StringBuilder stringBuilder = new StringBuilder(title);
                    // replaceFirst changes only the first match, and "01" is checked before "02",
                    // so "T01-02" becomes "TA-02".
                    if (title.contains("01")){
                        title =item.getTitle().replaceFirst("01","A");
                    }else if (title.contains("02")){
                        title =item.getTitle().replaceFirst("02","B");
                    }
                    headTitleTv.setText(title);
                }
                empty.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, PickUpRepastListActivity.class);
                        intent.putExtra("titleMsg",context.getResources().getString(R.string.my_order_deli_title_eatin));
                        intent.putExtra("orderNo",item.getOrderNo());
                        intent.putExtra("type","2");
                        intent.putExtra("order",item);
                        context.startActivity(intent);
                    }
                });
                empty.setText(context.getString(R.string.pick_up_list_));
                // A catering status other than 2 or 5 returns from convert here, skipping the
                // background step at the end, so the button keeps its inflated background.
                if (item.getCateringOrderStatus() == 2){
                    drawable = context.getResources().getDrawable(R.drawable.bg_theme_2radius);
                }else if (item.getCateringOrderStatus() == 5){
                    drawable = context.getResources().getDrawable(R.drawable.bg_black_radius);
                }else {
                    return;
                }
            }else {
                headTitleTv.setText(context.getResources().getString(R.string.my_order_deli_title));
                empty.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent;
                        // The target is chosen when the button is clicked, not when the row is
                        // bound: status 2 opens the pick-up goods screen without a title, anything
                        // else opens the repast list with the deli title.
                        if (item.getCateringOrderStatus() == 2){
                            intent = new Intent(context, PickUpGoodsActivity.class);

                        }else {
                            intent = new Intent(context, PickUpRepastListActivity.class);
                            intent.putExtra("titleMsg",context.getResources().getString(R.string.my_order_deli_title));
                        }
                        intent.putExtra("orderNo",item.getOrderNo());
                        intent.putExtra("type","2");
                        intent.putExtra("order",item);
                        context.startActivity(intent);
                    }
                });
                // Statuses 2 and 3 share the theme background but differ in text; any other status
                // except 5 returns early, like the branch above.
                if (item.getCateringOrderStatus() == 2){
                    empty.setText(context.getString(R.string.sign_in_));
                    drawable = context.getResources().getDrawable(R.drawable.bg_theme_2radius);
                }else if (item.getCateringOrderStatus() == 3){
                    empty.setText(context.getString(R.string.sign_in_has));
                    drawable = context.getResources().getDrawable(R.drawable.bg_theme_2radius);
                }else if (item.getCateringOrderStatus() == 5){
                    empty.setText(context.getString(R.string.has_pick_up_good));
                    drawable = context.getResources().getDrawable(R.drawable.bg_black_radius);
                }else {
                    return;
                }
            }
            // Reached only when one of the status branches above picked a drawable.
            empty.setBackground(drawable);

        }else {
            // An empty catering list gets an empty adapter so that recycled rows show no stale
            // lines.
            deliAdapter = new MyOrderDeliItemAdapter(R.layout.item_my_order_item_list,new ArrayList<>());
            deliSingleRecyclerView.setAdapter(deliAdapter);
        }

    }
}

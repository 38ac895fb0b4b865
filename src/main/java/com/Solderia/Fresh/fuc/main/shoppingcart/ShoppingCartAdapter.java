/*
 * Turns a mixed cart list into rows of four kinds: product rows, store group headers with a
 * select-all checkbox, a closable tip row, and one row that holds a nested list of unavailable
 * items. The CartAdapter base picks each row's layout and holder through the get*ItemLayout and
 * onCreate*ViewHolder hooks below. onBindViewHolder then fills each holder by its concrete class.
 * Product rows read a UserCartDetailsBean from mDatas and load its first image with Glide. A
 * product row's refreshView reports back through onCheckChangeListener, and the fragment answers
 * by recomputing its totals.
 */
package com.Solderia.Fresh.fuc.main.shoppingcart;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.weight.cartlayout.CartAdapter;
import com.Solderia.Fresh.common.weight.cartlayout.viewholder.CartViewHolder;
import com.Solderia.Fresh.fuc.main.common.message.SimpleItemTouchHelperCallback;
import com.Solderia.Fresh.fuc.main.shoppingcart.bean.InvalidAdapter;
import com.Solderia.Fresh.fuc.main.shoppingcart.bean.InvalidBean;
import com.Solderia.Fresh.fuc.main.shoppingcart.bean.NormalBean;
import com.Solderia.Fresh.fuc.main.shoppingcart.bean.UserCartDetailsBean;
import com.Solderia.Fresh.fuc.main.shoppingcart.viewholder.ChildViewHolder;
import com.Solderia.Fresh.fuc.main.shoppingcart.viewholder.GroupViewHolder;
import com.Solderia.Fresh.fuc.main.shoppingcart.viewholder.InvalidViewHolder;
import com.Solderia.Fresh.fuc.main.shoppingcart.viewholder.NormalViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 购物车适配器
 */

public class ShoppingCartAdapter extends CartAdapter<CartViewHolder> {
    /**
     * Kept so that each nested InvalidAdapter built in onBindViewHolder can be given the fragment.
     * The fragment is also handed to the base constructor.
     */
    protected ShoppingCartFragment fragment;
    protected Context context;

    /**
     * The raw history list goes to the base class as the row data that mDatas indexes. Context and
     * fragment are also kept here for the Glide calls, the string lookups and the nested adapter.
     */
    public ShoppingCartAdapter(Context context, List history, ShoppingCartFragment fragment) {
        super(context, history, fragment);
        this.fragment = fragment;
        this.context = context;
    }

    /** 规格名称后缀 */
    private String unitSuffix(UserCartDetailsBean item) {
        // Gives "/" plus the unit name when the product exists and has a non-empty unit name, and
        // otherwise an empty string. For example, unit "kg" and price 12.5 make the price text
        // "$12.5/kg".
        if (item.getProduct() != null
                && !TextUtils.isEmpty(item.getProduct().getUintName())) {
            return "/" + item.getProduct().getUintName();
        }
        return "";
    }

    // 重写ChildViewHolder和item_shopcat_product_list布局,使之适应自己的业务需求
    @Override
    protected CartViewHolder onCreateChildViewHolder(View view) {
        // Product rows use R.id.checkbox as their check view. refreshView does not redraw the row
        // itself. It tells the outer check listener, and the fragment's listener ignores the
        // argument and calls updateSummary().
        return new ChildViewHolder(view, R.id.checkbox) {
            @Override
            public void refreshView() {
                // The listener is only set once the fragment calls setOnCheckChangeListener in
                // showCartList, so this check avoids a call on null before then.
                if (ShoppingCartAdapter.this.onCheckChangeListener != null) {
                    //向外回调更新,其it为null
                    ShoppingCartAdapter.this.onCheckChangeListener.onItemCheck(null);
                }
            }
        };
    }

    // 按ViewHolder类型绑定商品、分组、提示和失效列表的展示
    @Override
    public void onBindViewHolder(CartViewHolder holder, int position) {
        // 必须调用super.onBindViewHolder(holder, position);
        super.onBindViewHolder(holder, position);
        // All product-row binding sits in one try block. An exception from any getter, such as a
        // missing product or price, skips the rest of that row's binding and is only logged.
        if (holder instanceof ChildViewHolder) {
            try {
                ((ChildViewHolder) holder).nameText.setText(((UserCartDetailsBean) mDatas.get(position)).getProduct().getProductName());

                ((ChildViewHolder) holder).priceText.setText("$" + ((UserCartDetailsBean) mDatas.get(position)).getPrice().toString()+ unitSuffix((UserCartDetailsBean) mDatas.get(position)));//售价
                ((ChildViewHolder) holder).numText.setText(String.valueOf(((UserCartDetailsBean) mDatas.get(position)).getQuantity()));
                ((ChildViewHolder) holder).typeText.setVisibility(TextUtils.isEmpty(((UserCartDetailsBean) mDatas.get(position)).getProductRemark()) ? View.GONE : View.VISIBLE);
                ((ChildViewHolder) holder).typeText.setText(((UserCartDetailsBean) mDatas.get(position)).getProductRemark());//备注
               //购物车点击策略处理
                if (((UserCartDetailsBean) mDatas.get(position)).isIsGroup()) {
                    ((ChildViewHolder) holder).addButton.setVisibility(View.GONE);
                    ((ChildViewHolder) holder).reduceButton.setVisibility(View.GONE);
                }else {
                    ((ChildViewHolder) holder).addButton.setVisibility(View.VISIBLE);
                    ((ChildViewHolder) holder).reduceButton.setVisibility(View.VISIBLE);
                }
                //商品头像
                RequestOptions options = new RequestOptions();
                // The same product icon serves as the placeholder while loading and as the error
                // image. DiskCacheStrategy.ALL lets Glide cache both the source and the
                // transformed image.
                options.placeholder(R.mipmap.iv_apply_product);
                options.error(R.mipmap.iv_apply_product);
                options.diskCacheStrategy(DiskCacheStrategy.ALL);
                // Only the first image is loaded; a null or empty image list shows the placeholder.
                if (((UserCartDetailsBean) mDatas.get(position)).getProduct().getProductImage() != null && ((UserCartDetailsBean) mDatas.get(position)).getProduct().getProductImage().size() > 0) {
                    // Glide.with(context) ties the request to that context's lifecycle, so a
                    // pending load stops when the host goes away.
                    Glide.with(context)
                            .load(((UserCartDetailsBean) mDatas.get(position)).getProduct().getProductImage().get(0).getUrl())
                            .apply(options)
                            .into(((ChildViewHolder) holder).goodsImage);
                } else {
                    // Clearing cancels any load still running into this recycled ImageView.
                    // Without it, an image from the row's earlier position could arrive after the
                    // placeholder was set.
                    Glide.with(context).clear(((ChildViewHolder) holder).goodsImage);
                    ((ChildViewHolder) holder).goodsImage.setImageResource(R.mipmap.iv_apply_product);
                }
            } catch (Exception e) {
                // The log tag and message are fixed, and the stack trace goes to standard error.
                Log.e("Card", "Null");
                e.printStackTrace();
            }
        } else if (holder instanceof GroupViewHolder) {
            ((GroupViewHolder) holder).titleText.setText("全選");
        } else if (holder instanceof NormalViewHolder) {
            ((NormalViewHolder) holder).closeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position used is the one captured when this row was bound. The click
                    // removes that entry from mDatas and animates its removal.
                    mDatas.remove(position);
                    notifyItemRemoved(position);
                    // This rebinds the rows from the removed slot onward, so later rows pick up
                    // their shifted positions. The count passed is the list size after removal.
                    notifyItemRangeChanged(position, mDatas.size());
                }
            });
            ((NormalViewHolder) holder).titleText.setText(context.getString(R.string.normal_tip_X, ((NormalBean) mDatas.get(position)).getMarkdownNumber()));
        } else if (holder instanceof InvalidViewHolder) {
            ((InvalidViewHolder) holder).invalidList.setLayoutManager(new LinearLayoutManager(context));
            // A new nested adapter is built on every bind, starting empty and filled just after.
            // It shares the product row layout item_shopcat_product_list.
            InvalidAdapter invalidAdapter = new InvalidAdapter(R.layout.item_shopcat_product_list, new ArrayList<>(),fragment);
            ((InvalidViewHolder) holder).invalidList.setAdapter(invalidAdapter);
            invalidAdapter.setNewData(((InvalidBean) mDatas.get(position)).getInValidList());
            // The header is inflated against the nested list's parent for layout params but not
            // attached (false). It is added only when the unavailable list is non-empty, so an
            // empty section shows no header.
            View headView = LayoutInflater.from(context).inflate(R.layout.layout_shopping_adapter_head_view, (ViewGroup) ((InvalidViewHolder) holder).invalidList.getParent(), false);
            if (((InvalidBean) mDatas.get(position)).getInValidList().size() != 0) {
                invalidAdapter.addHeaderView(headView);
            }

            // Touch gestures on the nested list go to SimpleItemTouchHelperCallback wrapping
            // invalidAdapter. A new ItemTouchHelper is attached on each bind of this row.
            SimpleItemTouchHelperCallback simpleItemTouchHelperCallback = new SimpleItemTouchHelperCallback(invalidAdapter);
            ItemTouchHelper touchHelper = new ItemTouchHelper(simpleItemTouchHelperCallback);
            touchHelper.attachToRecyclerView(((InvalidViewHolder) holder).invalidList);
        }
    }

    @Override
    protected int getInvalidItemLayout() {
        return R.layout.item_shopcat_invalid_list;
    }

    @Override
    protected CartViewHolder onCreateInvalidViewHolder(View view) {
        // Passes -1 instead of a checkbox id, unlike the product and group holders, which pass
        // R.id.checkbox.
        return new InvalidViewHolder(view, -1);
    }

    @Override
    protected int getNormalItemLayout() {
        return R.layout.activity_main_item_normal;
    }

    @Override
    protected CartViewHolder onCreateNormalViewHolder(View view) {
        // The tip row also gets -1 as its check view id, so only product and group rows are built
        // with a checkbox id.
        return new NormalViewHolder(view, -1);
    }

    @Override
    protected int getChildItemLayout() {
        return R.layout.item_shopcat_product_list;
    }

    @Override
    protected CartViewHolder onCreateGroupViewHolder(View view) {
        // Group headers bind R.id.checkbox, and onBindViewHolder labels them with the fixed text
        // "全選".
        return new GroupViewHolder(view, R.id.checkbox);
    }

    @Override
    protected int getGroupItemLayout() {
        return R.layout.item_shopcat_group_list;
    }
}

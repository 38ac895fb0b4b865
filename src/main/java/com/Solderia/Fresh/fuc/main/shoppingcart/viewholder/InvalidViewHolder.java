/*
 * Holds the RecyclerView that lists the cart's invalid items. It is looked up by id in the row
 * view when the holder is created.
 */
package com.Solderia.Fresh.fuc.main.shoppingcart.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.weight.cartlayout.viewholder.CartViewHolder;

public class InvalidViewHolder extends CartViewHolder {

    public RecyclerView invalidList;

    public InvalidViewHolder(View itemView, int viewType) {
        super(itemView, viewType);

        invalidList = itemView.findViewById(R.id.item_shopcat_invalid_list_rv);

    }
}

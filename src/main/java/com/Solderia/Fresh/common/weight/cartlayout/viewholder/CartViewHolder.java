/*
 * Row holder that keeps the bound cart item and, when a checkbox id is given, the row's CheckBox.
 */
package com.Solderia.Fresh.common.weight.cartlayout.viewholder;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.Solderia.Fresh.common.weight.cartlayout.bean.ICartItem;

public class CartViewHolder extends RecyclerView.ViewHolder {

    public CheckBox checkBox;

    protected ICartItem item;

    @SuppressWarnings("ConstantConditions")
    public CartViewHolder(View itemView, int checkBoxId) {
        super(itemView);
        // With View.NO_ID the layout has no checkbox, so checkBox stays null.
        if (checkBoxId != View.NO_ID) {
            checkBox = (CheckBox) itemView.findViewById(checkBoxId);
        }
    }

    public void setItem(ICartItem item) {
        this.item = item;
    }

}

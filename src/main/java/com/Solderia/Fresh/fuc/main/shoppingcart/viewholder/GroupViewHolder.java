/*
 * Holds the title text of a group header row in the shopping cart list, looked up once when the
 * holder is created.
 */
package com.Solderia.Fresh.fuc.main.shoppingcart.viewholder;

import android.view.View;
import android.widget.TextView;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.weight.cartlayout.viewholder.CartViewHolder;

public class GroupViewHolder extends CartViewHolder {

    public TextView titleText;

    public GroupViewHolder(View itemView, int viewType) {
        super(itemView, viewType);

        titleText = (TextView) itemView.findViewById(R.id.tv);
    }
}

/*
 * Holds a normal cart row's title text and its close image. Both are looked up by id in the row
 * view once, when the holder is created.
 */
package com.Solderia.Fresh.fuc.main.shoppingcart.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.weight.cartlayout.viewholder.CartViewHolder;

public class NormalViewHolder extends CartViewHolder {

    public TextView titleText;

    public ImageView closeImage;

    public NormalViewHolder(View itemView, int viewType) {
        super(itemView, viewType);

        titleText = (TextView) itemView.findViewById(R.id.tv);
        closeImage = (ImageView) itemView.findViewById(R.id.img_close);
    }
}

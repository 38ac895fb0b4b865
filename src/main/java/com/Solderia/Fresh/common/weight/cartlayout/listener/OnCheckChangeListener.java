/*
 * Callback for a cart row's checkbox change, given the whole list, the row index, the new state
 * and the type.
 */
package com.Solderia.Fresh.common.weight.cartlayout.listener;

import com.Solderia.Fresh.common.weight.cartlayout.bean.ICartItem;

import java.util.List;

public interface OnCheckChangeListener {

    void onCheckChanged(List<ICartItem> data, int itemId, boolean isChecked, int itemType);

    void onItemCheck(ICartItem item);

}

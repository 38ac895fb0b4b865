package com.Solderia.Fresh.common.weight.cartlayout;

import com.Solderia.Fresh.common.weight.cartlayout.bean.ICartItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds a child row's group in the flat cart list: the nearest group row above it.
 */
public class ParseHelper {

    public static int getGroupIndex(List<ICartItem> data, int childIndex) {
        for (int index = childIndex; index >= 0; index--) {
            if (data.get(index).getItemType() == ICartItem.TYPE_GROUP) {
                return index;
            }
        }
        return -1;
    }

    public static ICartItem getGroupItem(List<ICartItem> data, int childIndex) {
        return data.get(getGroupIndex(data, childIndex));
    }

    /** The child rows of the group that the row at childIndex belongs to. */
    public static List<ICartItem> getChildItems(List<ICartItem> data, int childIndex) {
        List<ICartItem> childs = new ArrayList<>();
        for (int index = getGroupIndex(data, childIndex) + 1; index < data.size() && data.get(index).getItemType() != ICartItem.TYPE_GROUP; index++) {
            if (data.get(index).getItemType() == ICartItem.TYPE_CHILD) {
                childs.add(data.get(index));
            }
        }
        return childs;
    }
}

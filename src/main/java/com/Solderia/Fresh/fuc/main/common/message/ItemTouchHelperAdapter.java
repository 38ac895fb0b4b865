/*
 * Lets SimpleItemTouchHelperCallback report a swiped-away row position to MessageAdapter.
 */
package com.Solderia.Fresh.fuc.main.common.message;

public interface   ItemTouchHelperAdapter  {

    void onItemDismiss(int position);
}

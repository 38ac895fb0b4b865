// Stand-in for Android-PickerView 4.x's IPickerViewData: an option that names its own wheel text.
package com.contrarywind.interfaces;

public interface IPickerViewData {

    String getPickerViewText();
}

/*
 * Pairs a numeric id with a display label for an IPickerViewData picker. The picker shows
 * optionText, and getOptionId gives back the id once an item has been picked.
 */
package com.Solderia.Fresh.fuc.entrance.prefectInformation.model;

import com.contrarywind.interfaces.IPickerViewData;

public class OptionBean implements IPickerViewData {


    private long optionId;
    private String optionText;

    public OptionBean(long optionId, String optionText) {
        this.optionId = optionId;
        this.optionText = optionText;
    }

    public long getOptionId() {
        return optionId;
    }

    @Override
    public String getPickerViewText() {
        return optionText;
    }
}

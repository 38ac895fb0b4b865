/*
 * Wraps a month label so it can appear as an item in an IPickerViewData picker; the label is fixed
 * at construction and returned unchanged.
 */
package com.Solderia.Fresh.fuc.entrance.prefectInformation.model;

import com.contrarywind.interfaces.IPickerViewData;

public class MonthBean implements IPickerViewData {


    private String monthText;

    public MonthBean(String monthText) {
        this.monthText = monthText;
    }

    @Override
    public String getPickerViewText() {
        return monthText;
    }
}

// Stand-in for Android-PickerView 4.x's OptionsPickerView: one wheel of options.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker wheel;
    private List<T> optionsItems = new ArrayList<>();

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel = addWheel(0, 0, 0);
    }

    /**
     * The wheel shows each item's picker text (or its toString) and starts at the option selected in the builder.
     */
    public void setPicker(List<T> optionsItems) {
        this.optionsItems = optionsItems;
        String[] texts = new String[optionsItems.size()];
        for (int i = 0; i < texts.length; i++) {
            T item = optionsItems.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMaxValue(Math.max(texts.length - 1, 0));
        wheel.setDisplayedValues(texts.length > 0 ? texts : new String[]{""});
        wheel.setValue(options.option1);
    }

    /**
     * An empty wheel has nothing to select, so the listener is not called.
     */
    @Override
    protected void returnData(View submit) {
        if (!optionsItems.isEmpty()) {
            options.optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, submit);
        }
    }
}

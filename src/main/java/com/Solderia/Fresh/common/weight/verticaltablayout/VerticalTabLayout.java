package com.Solderia.Fresh.common.weight.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A vertical tab column. The category screen binds it but adds no tabs: its categories are a
 * RecyclerView beside it.
 */
public class VerticalTabLayout extends ScrollView {

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

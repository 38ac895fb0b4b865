package com.Solderia.Fresh.common.weight.JazzyViewPager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The guide screen's ViewPager; pages slide as in a plain ViewPager.
 */
public class JazzyViewPager extends ViewPager {

    public JazzyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Abstract generic type whose final methods return an int for a view type, or for a data list and
 * position.
 */
package com.common.frame.common.adapter.util;

import java.util.List;

/**
 * 多ViewType类型代理
 */
public abstract class MultiTypeDelegate<T> {

    public final int getLayoutId(int type) {
        throw null;
    }

    public final int getItemViewType(List<T> data, int position) {
        throw null;
    }
}

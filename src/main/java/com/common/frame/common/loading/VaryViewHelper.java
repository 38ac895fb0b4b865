/*
 * Swaps views into the slot of an original view, so that loading, error or other layouts can
 * temporarily replace it. The parent, the original's child index and its layout params are
 * captured lazily on the first showView. Each later swap removes the child at that index and adds
 * the new view there with the original params, so restore puts the original back in the same
 * position.
 */
package com.common.frame.common.loading;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class VaryViewHelper implements IVaryViewHelper {
    private ViewGroup parent;
    private int childIndex;
    private ViewGroup.LayoutParams layoutParams;
    private View currentView;
    private View originalView;

    public VaryViewHelper(View v) {
        originalView = v;
    }

    /**
     * 数据初始化
     */
    private void init() {
        layoutParams = originalView.getLayoutParams();       //当前页layoutParams
        // A view with no parent falls back to the window's content container.
        parent = (ViewGroup) (originalView.getParent() != null ? originalView.getParent() : originalView.getRootView().findViewById(android.R.id.content));
        //获取要替换布局所在容器的个数
        int count = parent.getChildCount();
        for (int index = 0; index < count; index++) {
            //获取当前切换布局所在容器的索引
            if (originalView == parent.getChildAt(index)) {
                this.childIndex = index;
                break;
            }
        }
        currentView = originalView;
    }


    @Override
    public View inflate(int mViewId) {
        return LayoutInflater.from(originalView.getContext()).inflate(mViewId, null);
    }

    @Override
    public void restore() {
        showView(originalView);
    }

    @Override
    public void showView(View view) {
        if (parent == null) {
            init();
        }
        currentView = view;
        // Skips the swap when the view already occupies the slot. Otherwise it detaches the view
        // from any other parent first, since addView needs a parentless view.
        if (parent.getChildAt(childIndex) != view) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            this.parent.removeViewAt(childIndex);
            this.parent.addView(view, childIndex, layoutParams);
        }
    }
}

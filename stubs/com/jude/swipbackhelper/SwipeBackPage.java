// Stand-in for SwipeBackHelper's SwipeBackPage: an activity's swipe-back settings, kept and not acted on.
package com.jude.swipbackhelper;

public class SwipeBackPage {

    private boolean swipeBackEnable;
    private float swipeSensitivity;
    private boolean swipeRelateEnable;
    private int swipeRelateOffset;

    /**
     * Only stored; the library switches its swipe-back gesture with it.
     */
    public SwipeBackPage setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
        return this;
    }

    public SwipeBackPage setSwipeSensitivity(float sensitivity) {
        swipeSensitivity = sensitivity;
        return this;
    }

    public SwipeBackPage setSwipeRelateEnable(boolean enable) {
        swipeRelateEnable = enable;
        return this;
    }

    public SwipeBackPage setSwipeRelateOffset(int offset) {
        swipeRelateOffset = offset;
        return this;
    }
}

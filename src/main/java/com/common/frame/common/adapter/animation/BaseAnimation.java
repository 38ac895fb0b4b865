package com.common.frame.common.adapter.animation;

import android.animation.Animator;
import android.view.View;

/**
 * RecyclerView ItemView显示动画接口
 */
public interface BaseAnimation {
    /**
     * @return Animators to animate ItemView
     */
    Animator[] getAnimators(View view);
}

/*
 * Shows a PopupWindow below or above an anchor and keeps two optional side views in step with it:
 * the trigger view is selected and the shadow view visible while it shows. show builds a new
 * window on each call and registers a dismiss listener, so any dismissal resets the side views
 * through setShowing.
 */
package com.common.frame.common.manager;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 下拉弹窗管理：弹窗显示时触发控件为选中状态，并显示背景遮罩
 */
public class PopupWindowManager {

    public enum ShowStyle {
        UP,              //锚点控件下方展开
        DOWN             //锚点控件上方展开
    }

    private final int animStyle;
    private final boolean outsideTouchable;
    private final ShowStyle showStyle;
    private final Context context;
    private final View shadowView;
    private View triggerView;
    private PopupWindow popupWindow;

    public PopupWindowManager(int animStyle, boolean outsideTouchable, ShowStyle showStyle, Context context, View shadowView) {
        this.animStyle = animStyle;
        this.outsideTouchable = outsideTouchable;
        this.showStyle = showStyle;
        this.context = context;
        this.shadowView = shadowView;
    }

    public void setTriggerView(View triggerView) {
        this.triggerView = triggerView;
    }

    public void show(View contentView, View anchor) {
        // Detaches contentView from any earlier parent, since a view can have only one parent.
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(animStyle);
        popupWindow.setOutsideTouchable(outsideTouchable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(android.R.color.white)));
        popupWindow.setOnDismissListener(() -> setShowing(false));
        if (showStyle == ShowStyle.UP) {
            popupWindow.showAsDropDown(anchor);
        } else {
            // Measured unbounded to learn its height, then shifted up by anchor height plus
            // content height so it sits above the anchor. Example: a 48 px anchor and 200 px
            // content give a y offset of -248.
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            popupWindow.showAsDropDown(anchor, 0, -anchor.getHeight() - contentView.getMeasuredHeight());
        }
        setShowing(true);
    }

    /**
     * Both side views are optional; a null one is skipped.
     */
    private void setShowing(boolean showing) {
        if (triggerView != null) {
            triggerView.setSelected(showing);
        }
        if (shadowView != null) {
            shadowView.setVisibility(showing ? View.VISIBLE : View.GONE);
        }
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            popupWindow.dismiss();
        }
    }
}

package com.common.frame.common.loading;

import android.view.View;

/**
 * Replaces a view in place inside its parent, keeping its position and layout params.
 */
public interface IVaryViewHelper {
  /**
   * 加载mViewId对应的布局
   *
   * @param mViewId 任意Layout对应id
   * @return mViewId对应的View
   */
  public View inflate(int mViewId);
  /**
   * 布局恢复
   */
  public void restore();
  /**
   * 显示传进来的布局view
   */
  public void showView(View view);

}

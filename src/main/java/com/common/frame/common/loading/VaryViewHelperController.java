/*
 * Wraps an IVaryViewHelper with a stateShown flag that lets showLoading and showView replace the
 * page only once. restore, showError and showContentView clear the flag again.
 */
package com.common.frame.common.loading;

import android.view.View;
import android.widget.TextView;

import com.common.frame.R;

public class VaryViewHelperController {
  private IVaryViewHelper helper;
  private boolean stateShown = false;

  public VaryViewHelperController(View view) {
    this(new VaryViewHelper(view));
  }

  public VaryViewHelperController(IVaryViewHelper helper) {
    this.helper = helper;
  }

  /**
   * 显示初始View
   */
  public void restore() {
    helper.restore();
    stateShown = false;
  }

  /**
   * 显示错误页面
   */
  public void showError(View.OnClickListener onClickListener) {
      View view = helper.inflate(R.layout.frame_view_pager_error);
      TextView retryBtn = (TextView) view.findViewById(R.id.tv_view_pager_error_load);
      // A null listener leaves the retry button without a click handler.
      if (onClickListener != null) {
          retryBtn.setOnClickListener(onClickListener);
      }
      helper.showView(view);
      stateShown = false;
  }

    /**
     * 显示具体页面指定View
     */
    public void showView(View view) {
        // While a loading or custom view is shown, further showView and showLoading calls are
        // ignored. For example, showLoading followed by showView(x) leaves the loading layout up.
        if (!stateShown) {
            helper.showView(view);
            stateShown = true;
        }
    }
    /**
   * 加载视图
   */
  public void showLoading() {
      if (!stateShown) {
          View view = helper.inflate(R.layout.frame_pager_loading);
          helper.showView(view);
          stateShown = true;
      }
  }


  /**
   * loading结束显示最终数据界面
   */
  public void showContentView(View view) {
      helper.showView(view);
      stateShown = false;
  }
}

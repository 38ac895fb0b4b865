/*
 * Issues the app-configuration request for the splash screen and hands each successful reply
 * straight to the view.
 */
package com.Solderia.Fresh.fuc.splash;

import com.Solderia.Fresh.common.base.BaseChildPresenter;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

public class FlashPresenter extends BaseChildPresenter {
  @Override
  protected void
  onSuccess(BaseResponseModel baseResponseModel, BasePresenter.ProgressStyle type, BasePresenter.RequestMode requestMode) {
    view.onRequestSuccess(baseResponseModel,
        requestMode);
  }

  /**
   * Runs the getAppConfig call with a progress indicator as a first-time request, passing both
   * arguments through unchanged.
   */
  public void requestSplash(int pager_type, String pager_version) {
    execute(ProgressStyle.PROGRESS,
        retrofit2.getAppConfig(pager_type,
        pager_version),
        RequestMode.FIRST);
  }
}

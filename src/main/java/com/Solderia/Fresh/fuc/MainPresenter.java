package com.Solderia.Fresh.fuc;

import com.Solderia.Fresh.common.base.BaseChildPresenter;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

/**
 * Forwards every successful response to the view together with its request mode. Every request
 * here is sent as RequestMode.FIRST.
 */
public class MainPresenter  extends BaseChildPresenter{
    @Override
    protected void onSuccess(BaseResponseModel baseResponseModel, BasePresenter.ProgressStyle progressStyle, BasePresenter.RequestMode requestMode) {
       view.onRequestSuccess(baseResponseModel, requestMode);
    }

    /**
     * Only this call and requestWithProgressDialog pass the extra pair of booleans, and they pass
     * them in opposite order: false, true here and true, false there.
     */
    public void requestWithProgress(String data) { execute(BasePresenter.ProgressStyle.PROGRESS, false, true, retrofit2.queryByValue(data),  BasePresenter.RequestMode.FIRST); }
    /**
     * All requests below use ProgressStyle.NONE; only the two PROGRESS calls differ in style.
     */
    public void requestWithPair(String data1, String data2) { execute(BasePresenter.ProgressStyle.NONE, retrofit2.queryByPair(data1, data2),  BasePresenter.RequestMode.FIRST); }
    public void requestWithProgressDialog(String data) { execute(BasePresenter.ProgressStyle.PROGRESS, true, false, retrofit2.queryByIndex(data, 0),  BasePresenter.RequestMode.FIRST); }
    public void requestNoArgs() { execute(BasePresenter.ProgressStyle.NONE, retrofit2.queryDefault(),  BasePresenter.RequestMode.FIRST); }
    public void requestByName(String data) { execute(BasePresenter.ProgressStyle.NONE, retrofit2.queryByName(data),  BasePresenter.RequestMode.FIRST); }
    public void requestSecondDefault() { execute(BasePresenter.ProgressStyle.NONE, retrofit2.querySecondDefault(),  BasePresenter.RequestMode.FIRST); }
    public void requestById(String data) { execute(BasePresenter.ProgressStyle.NONE, retrofit2.queryById(data),  BasePresenter.RequestMode.FIRST); }
    public void requestSimple() { execute(BasePresenter.ProgressStyle.NONE, retrofit2.querySimple(),  BasePresenter.RequestMode.FIRST); }
    public void requestByKey(String data) { execute(BasePresenter.ProgressStyle.NONE, retrofit2.queryByKey(data),  BasePresenter.RequestMode.FIRST); }
    public void requestFinal() { execute(BasePresenter.ProgressStyle.NONE, retrofit2.queryFinal(),  BasePresenter.RequestMode.FIRST); }

}

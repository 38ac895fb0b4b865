/*
 * Issues the main screen's requests through BaseChildPresenter's execute helper and hands every
 * successful response straight to the view. Each public method builds one call on retrofit2 and
 * passes it to execute with RequestMode.FIRST and either the NONE or the PROGRESS style.
 */
package com.Solderia.Fresh.fuc;

import com.Solderia.Fresh.common.base.BaseChildPresenter;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

public class MainPresenter  extends BaseChildPresenter{
    /**
     * Ignores progressStyle and forwards the model and request mode unchanged. Every request here
     * uses FIRST, so the view must identify which request finished from the model's concrete type.
     */
    @Override
    protected void onSuccess(BaseResponseModel baseResponseModel, BasePresenter.ProgressStyle progressStyle, BasePresenter.RequestMode requestMode) {
       view.onRequestSuccess(baseResponseModel, requestMode);
    }

    /**
     * Only this call and requestWithProgressDialog pass the extra pair of booleans: this one shows
     * no dialog, requestWithProgressDialog shows one and closes it on the result.
     */
    public void requestWithProgress(String data) { execute(BasePresenter.ProgressStyle.PROGRESS, false, true, retrofit2.getMarketstoreList(data),  BasePresenter.RequestMode.FIRST); }
    /**
     * The two strings go to getLocation in the order they are received.
     */
    public void requestWithPair(String data1, String data2) { execute(BasePresenter.ProgressStyle.NONE, retrofit2.getLocation(data1, data2),  BasePresenter.RequestMode.FIRST); }
    /**
     * Always passes 0 as getStoreConfiguration's second argument; callers cannot choose another
     * value.
     */
    public void requestWithProgressDialog(String data) { execute(BasePresenter.ProgressStyle.PROGRESS, true, true, retrofit2.getStoreConfiguration(data, 0),  BasePresenter.RequestMode.FIRST); }
    public void requestNoArgs() { execute(BasePresenter.ProgressStyle.NONE, retrofit2.getCouponsNum(),  BasePresenter.RequestMode.FIRST); }
    public void requestByName(String data) { execute(BasePresenter.ProgressStyle.NONE, retrofit2.getAgreement(data),  BasePresenter.RequestMode.FIRST); }
    public void requestSecondDefault() { execute(BasePresenter.ProgressStyle.NONE, retrofit2.getProblems(),  BasePresenter.RequestMode.FIRST); }
    public void requestById(String data) { execute(BasePresenter.ProgressStyle.NONE, retrofit2.getPopUps(data),  BasePresenter.RequestMode.FIRST); }
    public void requestSimple() { execute(BasePresenter.ProgressStyle.NONE, retrofit2.getUser(),  BasePresenter.RequestMode.FIRST); }
    public void requestByKey(String data) { execute(BasePresenter.ProgressStyle.NONE, retrofit2.getSignInConfigure(data),  BasePresenter.RequestMode.FIRST); }
    public void requestFinal() { execute(BasePresenter.ProgressStyle.NONE, retrofit2.getClubCardDetails(),  BasePresenter.RequestMode.FIRST); }

}

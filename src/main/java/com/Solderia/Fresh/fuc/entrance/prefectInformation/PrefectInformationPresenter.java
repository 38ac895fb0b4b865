/*
 * Builds the profile-form requests and sends each one through execute, with a progress indicator
 * on all but loadBanner; submit and update serialise the bean with Gson into an application/json
 * body. Every success, whatever the request, reaches the view through one onRequestSuccess call,
 * and all eight requests use RequestMode.FIRST, so the view has to tell responses apart by the
 * result itself.
 */
package com.Solderia.Fresh.fuc.entrance.prefectInformation;

import com.Solderia.Fresh.common.base.BaseChildPresenter;
import com.Solderia.Fresh.fuc.entrance.prefectInformation.model.PrefectInformationBean;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PrefectInformationPresenter extends BaseChildPresenter {
    public void queryByName(String areaCode,String likeStr){
        // The third argument is always the fixed string "1"; callers choose only the area code and
        // the match string.
        execute(BasePresenter.ProgressStyle.PROGRESS,retrofit2.getPhoneCode(areaCode,likeStr, "1"), BasePresenter.RequestMode.FIRST);
    }

    public void submitInformation(PrefectInformationBean bean){
        String json = new Gson().toJson(bean);
        // Unlike updateInformation, this passes the extra flag pair true,false to execute.
        execute(BasePresenter.ProgressStyle.PROGRESS,true,false,
                retrofit2.addPrefectInformation(RequestBody.create(MediaType.parse("application/json"), json)), BasePresenter.RequestMode.FIRST);
    }

    public void updateInformation(PrefectInformationBean bean){
        String json = new Gson().toJson(bean);
        execute(BasePresenter.ProgressStyle.PROGRESS,
                retrofit2.updatePrefectInformation(RequestBody.create(MediaType.parse("application/json"), json)),BasePresenter.RequestMode.FIRST);
    }

    public void loadInformation(){
        // Fetches the age-range list; loadSettings fetches family income and loadIdentity fetches
        // jobs, each with its own flag pair.
        execute(BasePresenter.ProgressStyle.PROGRESS,true,false,
                retrofit2.getAgeRanges(),BasePresenter.RequestMode.FIRST);
    }

    public void loadSettings(){
        execute(BasePresenter.ProgressStyle.PROGRESS,false,true,
                retrofit2.getFamilyIncome(),BasePresenter.RequestMode.FIRST);
    }

    public void loadAreas(){
        execute(BasePresenter.ProgressStyle.PROGRESS,false,false,
                retrofit2.getAreaInfo(),BasePresenter.RequestMode.FIRST);
    }

    public void loadIdentity(){
        execute(BasePresenter.ProgressStyle.PROGRESS,false,false,
                retrofit2.getJobs(),BasePresenter.RequestMode.FIRST);
    }

    /**
     * This is the only request here with ProgressStyle.NONE, so loading the user info shows no
     * progress.
     */
    public void loadBanner(){
        execute(BasePresenter.ProgressStyle.NONE,retrofit2.getUserInfo(), BasePresenter.RequestMode.FIRST);
    }

    @Override
    protected void onSuccess(BaseResponseModel result, BasePresenter.ProgressStyle type, BasePresenter.RequestMode requestMode) {
        view.onRequestSuccess(result,requestMode);
    }

}

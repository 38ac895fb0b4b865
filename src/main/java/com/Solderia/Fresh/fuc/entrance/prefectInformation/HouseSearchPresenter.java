/*
 * Sends a house search for an area id and a match string through the shared retrofit2 service with
 * a progress indicator, and passes any successful response unchanged to the view with its request
 * mode, which is always FIRST here.
 */
package com.Solderia.Fresh.fuc.entrance.prefectInformation;

import com.Solderia.Fresh.common.base.BaseChildPresenter;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

public class HouseSearchPresenter extends BaseChildPresenter {
    public void searchHouse(String areaId,String likestr){
        execute(BasePresenter.ProgressStyle.PROGRESS,retrofit2.searchHouse(areaId,likestr), BasePresenter.RequestMode.FIRST);
    }

    @Override
    protected void onSuccess(BaseResponseModel result, BasePresenter.ProgressStyle type, BasePresenter.RequestMode requestMode) {
        view.onRequestSuccess(result,requestMode);
    }

}

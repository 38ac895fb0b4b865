/*
 * Base presenter that gives subclasses a ConnectRetrofit client, built from the inherited retrofit
 * instance with its base URL replaced by Config.ConnectUrl.url.
 */
package com.Solderia.Fresh.common.base;

import com.Solderia.Fresh.common.config.Config;
import com.Solderia.Fresh.common.retrofit.ConnectRetrofit;
import com.common.frame.common.base.basePresenter.BasePresenter;

public abstract class BaseChildPresenter extends BasePresenter {


    protected ConnectRetrofit retrofit2 = retrofit.newBuilder()
            .baseUrl(Config.ConnectUrl.url)
            .build()
            .create(ConnectRetrofit.class);
}

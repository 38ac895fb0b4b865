/*
 * Binds one product row of the shopping cart and changes its quantity on the server. Taps on the
 * add and reduce buttons go to onClick. onClick reads the shown number, works out the new quantity
 * and sends it through changeCartNum. The reply arrives on the main thread; if it reports success,
 * the new quantity is written to both the number text and the bound UserCartDetailsBean, then
 * refreshView, which subclasses supply, is called. onClick stores increasedQuantity or
 * reducedQuantity and creates progressDialog, and changeCartNum and its reply handler both use
 * them, so changeCartNum relies on onClick having run first.
 */
package com.Solderia.Fresh.fuc.main.shoppingcart.viewholder;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.config.Config;
import com.Solderia.Fresh.common.interceptor.HeaderInterceptor;
import com.Solderia.Fresh.common.manager.RequestParamsManager;
import com.Solderia.Fresh.common.retrofit.ConnectRetrofit;
import com.Solderia.Fresh.common.util.CommonUtil;
import com.Solderia.Fresh.common.util.RepetitionUtil;
import com.Solderia.Fresh.common.weight.cartlayout.viewholder.CartViewHolder;
import com.Solderia.Fresh.fuc.main.shoppingcart.bean.ChangeCartNumModel;
import com.Solderia.Fresh.fuc.main.shoppingcart.bean.ChangeNumberBean;
import com.Solderia.Fresh.fuc.main.shoppingcart.bean.UserCartDetailsBean;
import com.common.frame.common.weight.CustomProgress;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class ChildViewHolder extends CartViewHolder implements View.OnClickListener {
    public TextView nameText;
    public TextView priceText;
    public TextView typeText;
    public TextView reduceButton;
    public TextView numText;
    public TextView addButton;
    public ImageView goodsImage;
    /**
     * Is never read; quantities come from numText.
     */
    private int quantity = 1;
    private ChangeNumberBean changeNumberBean = new ChangeNumberBean();
    /**
     * Set by onClick and read back in onNext, so it holds the value of the most recent tap.
     */
    private int reducedQuantity;
    private int increasedQuantity;
    /**
     * Created anew on every tap in onClick; changeCartNum shows it and the reply handlers dismiss
     * it.
     */
    private CustomProgress progressDialog;

    public ChildViewHolder(View itemView, int viewType) {
        super(itemView, viewType);

        nameText = (TextView) itemView.findViewById(R.id.tv);
        priceText = (TextView) itemView.findViewById(R.id.tv_price);
        typeText = (TextView) itemView.findViewById(R.id.tv_type);
        reduceButton = (TextView) itemView.findViewById(R.id.tv_reduce);
        numText = (TextView) itemView.findViewById(R.id.tv_num);
        addButton = (TextView) itemView.findViewById(R.id.tv_add);
        goodsImage = (ImageView) itemView.findViewById(R.id.iv_goods);

        itemView.setOnClickListener(this);
        reduceButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
    }

    /**
     * Builds a new client for each request. It logs full request and response bodies, adds
     * HeaderInterceptor, and allows 60 seconds each to connect and to read.
     */
    private okhttp3.OkHttpClient createHttpClient() {
        okhttp3.OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(loggingInterceptor);
        builder.addInterceptor(new HeaderInterceptor());
        builder.connectTimeout(60L, TimeUnit.SECONDS);
        builder.readTimeout(60L, TimeUnit.SECONDS);
        return builder.build();
    }

    public abstract void refreshView();

    /**
     * Serializes the parameter map to JSON with Gson and sends it as application/json.
     */
    protected RequestBody buildRequestBody(Map<String, Object> params) {
        String strEntity = new Gson().toJson(params);
        MediaType JSON = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(JSON, strEntity);
        return body;
    }

    /**
     * changeType says which stored quantity to apply on success: true uses increasedQuantity and
     * false uses reducedQuantity. The quantity argument is the value sent to the server.
     */
    public void changeCartNum(Context context, String quantity, String productid, String productoldid, boolean isParentProduct, String id, boolean changeType) {
        progressDialog.show(context.getString(R.string.request_loading), false, null);
        RequestParamsManager requestParamsManager = new RequestParamsManager();
        Map<String, Object> changeParams = requestParamsManager.buildCartItemParams(quantity, productid, productoldid, isParentProduct, id);
        // A new Retrofit instance, built on Config.ConnectUrl.url, is created on every call.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Config.ConnectUrl.url)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(createHttpClient())
                .build();
        ConnectRetrofit changeNumRetrofit = retrofit.create(ConnectRetrofit.class);
        // The network call runs on the io scheduler and results come back on the main thread, so
        // onNext can update views directly.
        changeNumRetrofit.changeCartNum(buildRequestBody(changeParams))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChangeCartNumModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ChangeCartNumModel baseResponseModel) {
                        // Dismissed before the success check, so the dialog closes whatever the
                        // server answers.
                        progressDialog.dismiss();
                        // On a reply that is not successful, the shown number and the bean keep
                        // their old quantity.
                        if (baseResponseModel.isSuccess()) {
                            Log.e("tag", "isSuccess");
                            if (changeType) {
                                numText.setText(String.valueOf(increasedQuantity));
                                ((UserCartDetailsBean) item).setQuantity(increasedQuantity);
                            } else {
                                numText.setText(String.valueOf(reducedQuantity));
                                ((UserCartDetailsBean) item).setQuantity(reducedQuantity);
                            }
                            refreshView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parse error only closes the dialog and leaves the row
                        // unchanged.
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onClick(View v) {
        progressDialog = new CustomProgress(v.getContext());
        // Rows for a group item ignore every tap.
        if (((UserCartDetailsBean) item).isIsGroup()) {
        } else {
            switch (v.getId())
            {
                case R.id.tv_add:
                    // Integer.valueOf throws NumberFormatException if the number text is not a
                    // plain integer.
                    increasedQuantity = Integer.valueOf(numText.getText().toString());
                    if (CommonUtil.isNetworkAvailable(v.getContext())) {
                        // For example, a row showing "3" sends "4", and the row shows 4 only after
                        // the server confirms.
                        increasedQuantity++;
                        changeNumberBean.setQuantity("" + increasedQuantity);
                        changeNumberBean.setProductId("" + ((UserCartDetailsBean) item).getProductId());
                        changeNumberBean.setCartDetailId("" + ((UserCartDetailsBean) item).getId());
                        changeNumberBean.setProductoldId("" + ((UserCartDetailsBean) item).getProductId());
                        // Passes getProductId for both the product and old-product arguments.
                        changeCartNum(v.getContext(), "" + changeNumberBean.getQuantity(), changeNumberBean.getProductId(), changeNumberBean.getProductId(), changeNumberBean.isParentProduct(), changeNumberBean.getCartDetailId(), true);
                    } else {
                        Toast.makeText(v.getContext(), v.getContext().getResources().getString(R.string.isnetwork_hint), Toast.LENGTH_LONG).show();
                    }
                    break;
                case R.id.tv_reduce:
                    reducedQuantity = Integer.valueOf(numText.getText().toString());
                    // Stops the reduce button from going below 1. A row showing "1" does nothing,
                    // and a row showing "2" sends "1".
                    if (reducedQuantity <= 1) {
                        return;
                    } else {
                        if (CommonUtil.isNetworkAvailable(v.getContext())) {
                            reducedQuantity--;
                            changeNumberBean.setQuantity("" + reducedQuantity);
                            changeNumberBean.setProductId("" + ((UserCartDetailsBean) item).getProductId());
                            changeNumberBean.setCartDetailId("" + ((UserCartDetailsBean) item).getId());
                            changeNumberBean.setProductoldId("" + ((UserCartDetailsBean) item).getProductId());
                            changeCartNum(v.getContext(), "" + changeNumberBean.getQuantity(), changeNumberBean.getProductId(), changeNumberBean.getProductId(), changeNumberBean.isParentProduct(), changeNumberBean.getCartDetailId(), false);
                        } else {
                            Toast.makeText(v.getContext(), v.getContext().getResources().getString(R.string.isnetwork_hint), Toast.LENGTH_LONG).show();
                        }
                    }
                    break;
                case R.id.item:
                    RepetitionUtil.isClickAllowed();
                    break;
            }


        }

    }
}

/*
 * Shows one set meal. initViews copies the id, image url, name, quantity and unit price from the
 * intent extras, and init reads those fields to fill the header, compute the total and send the
 * detail request. The presenter's response reaches onRequestSuccess, which fills the RecyclerView
 * adapter with the meal's items. The request goes out before initRecyclerView creates the adapter,
 * so the adapter must exist by the time the response arrives.
 */
package com.Solderia.Fresh.fuc.main.common;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseRequestActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

import java.math.BigDecimal;
import java.util.ArrayList;

public class SetMealDetailsActivity extends BaseRequestActivity<SetMealDetailsPresenter, BaseResponseModel> {

    private int quantity;
    private String imageUrl;
    private double price;
    private String productName;
    private String idMsg;
    private SetMealDtailsAdapter adapter;

    @BindView(R.id.set_meal_details_iv_url)
    ImageView mIvUrl;

    @BindView(R.id.set_meal_details_tv_name)
    TextView mTvName;

    @BindView(R.id.set_meal_details_tv_price)
    TextView mTvPrice;

    @BindView(R.id.set_meal_details_tv_total_price)
    TextView mTotalPrice;

    @BindView(R.id.set_meal_details_tv_amount)
    TextView mTvAmount;

    @BindView(R.id.set_meal_details_rv)
    RecyclerView mRvSetMeal;
    @Override
    protected Object getContentView() {
        return R.layout.activity_set_meal_details;
    }

    @Override
    protected void initViews() {
        super.initViews();
        idMsg = getIntent().getStringExtra("idMsg");
        imageUrl = getIntent().getStringExtra("url");
        productName = getIntent().getStringExtra("name");
        // A missing quantity or price defaults to 0, which makes the total 0.
        quantity = getIntent().getIntExtra("quantity", 0);
        price = getIntent().getDoubleExtra("price", 0);
    }

    @Override
    protected void onRetry() {
        // With no id extra, no request is sent and the list stays empty.
        if (idMsg != null) {
            presenter.requestDetail(idMsg);
        }
    }

    @Override
    public void onRequestSuccess(BaseResponseModel data, BasePresenter.RequestMode requestCode) {
       if(data instanceof SetModelDetailsModel){
           SetModelDetailsModel mModel = (SetModelDetailsModel) data;
           // A null or empty item list leaves the adapter's current list in place.
           if(null != mModel.getData()&& mModel.getData().size() > 0){
               adapter.setNewData(mModel.getData());
           }
       }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Any exception in this block is swallowed, and the recycler view is still set up after
        // it.
        try{
            setupToolbar(true, productName);
            // The same drawable is shown while the image loads and when it fails.
            // DiskCacheStrategy.ALL caches both the source and the transformed image.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.iv_apply_product)
                    .error(R.mipmap.iv_apply_product)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    ;
            RequestBuilder<Drawable> requestBuilder = Glide.with(getActivityContext()).load(imageUrl);
            requestBuilder.apply(options).into(mIvUrl);
            mTvName.setText(productName);
            mTvPrice.setText((getActivityContext().getString(R.string.rmb_X, price)));

            // The total is computed with BigDecimal from the double price. For example, price 12.5
            // and quantity 3 give 37.5, which is formatted through rmb_X.
            BigDecimal count = new BigDecimal(price);
            mTotalPrice.setText(getActivityContext().getString(R.string.rmb_X, count.multiply(new BigDecimal(quantity))));

            // For a quantity of 3 this shows "x3".
            mTvAmount.setText("x" + quantity);
            onRetry();
        }catch (Exception e){

        }

        initRecyclerView();

    }

    private void initRecyclerView(){
        mRvSetMeal.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        // Starts with an empty list; onRequestSuccess replaces it.
        adapter = new SetMealDtailsAdapter(R.layout.item_set_meal_details_view,new ArrayList<>());
        mRvSetMeal.setAdapter(adapter);
    }
}

/*
 * Runs the printing screen: a header built from a PrintingModel, two paged tabs, and an exchange
 * flow that ends in an advertising dialog. A conversion is confirmed in
 * showConversionConfirmDialog, sent through PrintingPresenter.requestExchange, and its response
 * comes back to onRequestSuccess. The fields pendingImageUrl and listFragment carry state across
 * these steps. pendingImageUrl is stored before the request and read when the response arrives.
 * listFragment is re-registered on the bus after the advertising dialog is cancelled and on
 * restart. init must run first, because it creates the progress dialog and the list fragment that
 * later calls use.
 */
package com.Solderia.Fresh.fuc.main.my.child.printing;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseDrawRequestActivity;
import com.Solderia.Fresh.common.weight.CustomDialog;
import com.Solderia.Fresh.common.weight.CustomProgress;
import com.Solderia.Fresh.common.weight.viewpage.ViewPagerTitle;
import com.Solderia.Fresh.fuc.main.my.child.my_coupons.MyCouponsActivity;
import com.Solderia.Fresh.fuc.main.my.child.printing.child.PrintingConversionFragment;
import com.Solderia.Fresh.fuc.main.my.child.printing.child.PrintingListFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.common.frame.common.adapter.BaseFragmentPagerAdapter;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;
import com.common.frame.common.bus.AppBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-tab screen: a list fragment and a conversion fragment. The result of an exchange request
 * comes back through onRequestSuccess.
 */
public class PrintingActivity extends BaseDrawRequestActivity<PrintingPresenter, BaseResponseModel> {
    @BindView(R.id.tv_activity_back_title)
    TextView mTvTitle;
    @BindView(R.id.activity_iv_printing_head_url)
    ImageView mIvHeadUrl;
    @BindView(R.id.activity_iv_printing_titile_content)
    TextView mTvPrintingTitle;
    @BindView(R.id.printing_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.my_printing_tab_strip)
    ViewPagerTitle pagerTitle;

    /**
     * Created in init and reused for every confirmation, so showConversionConfirmDialog only works
     * after init has run.
     */
    private CustomProgress progressDialog;
    /**
     * Filled by initTabTitles and read by initViewPager, so the two must run in that order.
     */
    private List<String> tabTitles;
    /**
     * Replaced by a new dialog on each showAdDialog call; the click listeners dismiss whatever
     * this field holds at click time.
     */
    private CustomDialog adDialog;
    /**
     * The same instance that is added to the pager, kept so that onRestart and the advertising
     * dialog's cancel button can call registerBusAsync on it.
     */
    private PrintingListFragment listFragment;
    /**
     * Set when a confirmation opens and read when an exchange response arrives; if two
     * confirmations open before a response, the later URL is the one shown.
     */
    private String pendingImageUrl;

    @Override
    protected Object getContentView() {
        return R.layout.activity_printing;
    }

    /**
     * Only the confirm button sends id to the presenter; cancel, confirm and a back-press cancel
     * all dismiss the same progressDialog instance.
     */
    public void showConversionConfirmDialog(int id,String content, String imageUrl) {
        this.pendingImageUrl = imageUrl;
        progressDialog.showDialog(content,
                this.getResources().getString(R.string.is_conversion_submit),
                this.getResources().getString(R.string.common_cancel),
                this.getResources().getString(R.string.common_ensure),
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Closes without sending anything; pendingImageUrl keeps the value just
                        // stored.
                        progressDialog.dismiss();
                    }
                }, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The request runs asynchronously, so dismissing right after does not wait
                        // for it. The result reaches onRequestSuccess.
                        presenter.requestExchange(id);
                        progressDialog.dismiss();
                    }
                }, false, new DialogInterface.OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        progressDialog.dismiss();
                    }
                });
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Title comes from a string resource, not from the server model.
        mTvTitle.setText(this.getActivityContext().getResources().getString(R.string.my_printing));
        progressDialog = new CustomProgress(this);
        // Titles must exist before initViewPager converts them into the adapter's tab array.
        initTabTitles();
        initViewPager();
    }

    public void bindActivityInfo(PrintingModel printingModel) {
        // TextUtils.isEmpty treats null and "" alike, so either leaves the title view unchanged
        // while the background below still loads.
        if (!TextUtils.isEmpty(printingModel.getData().getActivityTitle())) {
            if (printingModel.getData().getActivityTitle().indexOf("\n") != -1) {
                SpannableStringBuilder ssb = new SpannableStringBuilder(printingModel.getData().getActivityTitle());
                ForegroundColorSpan fcs = new ForegroundColorSpan(Color.parseColor("#0C4A45"));
                // Colours from the first newline to the end; for "Collect stamps\nGet coupon" the
                // newline sits at index 14 and the length is 25, so range 14 to 25 (the second
                // line) is coloured, and exclusive bounds stop the colour spreading to text
                // inserted at either end.
                ssb.setSpan(fcs, printingModel.getData().getActivityTitle().indexOf("\n"), printingModel.getData().getActivityTitle().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvPrintingTitle.setText(ssb);
                // Two-line titles are centred, while single-line titles below are left-aligned.
                mTvPrintingTitle.setGravity(Gravity.CENTER);
            } else {
                mTvPrintingTitle.setText(printingModel.getData().getActivityTitle());
                mTvPrintingTitle.setGravity(Gravity.LEFT);
            }
        }
        Glide.with(this.getActivityContext())
                .load(printingModel.getData().getBackGroundImgUrl())
                .into(mIvHeadUrl);
    }

    @Override
    public void onRequestSuccess(BaseResponseModel responseModel, BasePresenter.RequestMode requestMode) {
        // Reacts by response type alone: only PrintingExchangeModel shows the dialog and posts the
        // bus event, and any other model reaching this callback has no effect here.
        if (responseModel instanceof PrintingExchangeModel) {
            showAdDialog(pendingImageUrl);
            // Broadcasts a fixed string on the app-wide bus so that other subscribers can react to
            // a finished exchange.
            AppBus.getInstance().post("665");
        }
    }

    /**
     * Placeholder and error both use the same banner drawable, so a slow or failed load still
     * fills the image; ALL caches both the source and the transformed image on disk.
     */
    private void showAdDialog(String url) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.iv_home_banner);
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        options.error(R.mipmap.iv_home_banner);

        // A fresh dialog per call keeps the listeners below bound to this call's image view.
        adDialog = new CustomDialog(getActivityContext(), R.layout.dialog_popups_advertising_view);
        ImageView ivShowUrl = (ImageView) adDialog.getView(R.id.dialog_advertising_iv_url);
        Button buCancel = (Button) adDialog.findViewById(R.id.dialog_advertising_btn_cancel);
        // The cancel button is made visible explicitly here, so the layout need not show it by
        // default.
        buCancel.setVisibility(View.VISIBLE);
        RequestBuilder<Drawable> requestBuilder = Glide.with(PrintingActivity.this).load(url);
        requestBuilder.apply(options);
        requestBuilder.into(ivShowUrl);
        adDialog.setOnViewClickListener(R.id.dialog_advertising_btn_cancel, new CustomDialog.OnDialogListener() {
            @Override
            public void onClick(CustomDialog dialog, View view) {
                // Re-registers the list fragment on the bus before closing, matching what
                // onRestart does when the screen returns.
                listFragment.registerBusAsync();
                adDialog.dismiss();
            }
        });
        adDialog.setOnViewClickListener(R.id.dialog_advertising_iv_url, new CustomDialog.OnDialogListener() {
            @Override
            public void onClick(CustomDialog dialog, View view) {
                // Tapping the image leads to the coupons screen and closes the dialog.
                Intent intent = new Intent(getActivityContext(), MyCouponsActivity.class);
                startActivity(intent);
                adDialog.dismiss();
            }
        });
        adDialog.show();
    }

    //添加TAB标题
    private void initTabTitles() {
        // Order matters: index 0 labels the list fragment and index 1 the conversion fragment,
        // matching the order in initViewPager.
        tabTitles = new ArrayList<String>();
        tabTitles.add(this.getActivityContext().getResources().getString(R.string.printing_list_tab));
        tabTitles.add(this.getActivityContext().getResources().getString(R.string.printing_coupons_list_tab));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen (for example from MyCouponsActivity) re-registers the list
        // fragment on the bus.
        listFragment.registerBusAsync();
    }

    /**
     * 初始化ViewPager，这里采用了自定义的FragmentPagerAdapter，初始化了ViewPagerTitle和ViewPager，让他们相互关联
     */
    private void initViewPager() {
        BaseFragmentPagerAdapter.Buider Buider = new BaseFragmentPagerAdapter.Buider(getSupportFragmentManager(), this);
        // Created here rather than inline so the field refers to the exact page instance in the
        // adapter.
        listFragment = new PrintingListFragment();
        Buider.addFragment(listFragment);
        Buider.addFragment(new PrintingConversionFragment());
        // Copies the two titles into the array form that both the adapter and pagerTitle take.
        String[] tabStrings = new String[tabTitles.size()];
        for (int i = 0; i < tabTitles.size(); ++i) {
            tabStrings[i] = tabTitles.get(i);
        }
        BaseFragmentPagerAdapter adapter = Buider.build(tabStrings);
        // A limit equal to the fragment count (2 here) keeps both pages alive while switching, so
        // listFragment is not torn down while offscreen.
        mViewPager.setOffscreenPageLimit(adapter.getFragmentCount());
        mViewPager.setAdapter(adapter);
        // Links the tab strip to the pager, starting on tab 0, the list tab.
        pagerTitle.initData(tabStrings, mViewPager, 0);
    }
}

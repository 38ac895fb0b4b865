/*
 * Displays the user's sign-in status, the reward and a grid of day cells. init sets the header and
 * builds the seven-column grid with an empty adapter, then calls onRetry, which asks
 * SigninPresenter for data. The presenter hands the response to onRequestSuccess, which fills the
 * labels and rebuilds the grid. The adapter must exist before any response arrives, since
 * generateSignInItems writes into it. The link view opens ProtocolWebViewActivity with a title and
 * URL read from the cache.
 */
package com.Solderia.Fresh.fuc.main.my.child.signin;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseDrawRequestActivity;
import com.Solderia.Fresh.common.weight.FullyGridLayoutManager;
import com.Solderia.Fresh.common.weight.GridSpacingItemDecoration;
import com.Solderia.Fresh.fuc.main.my.child.protocol.ProtocolWebViewActivity;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class SigninActivity extends BaseDrawRequestActivity<SigninPresenter, BaseResponseModel> {

    @BindView(R.id.tv_activity_back_title)
    TextView mTvTitle;

    @BindView(R.id.sign_in_tv_starttime)
    TextView mTvStartTime;

    @BindView(R.id.sign_in_tv_status)
    TextView mTvStatus;

    @BindView(R.id.sign_in_tv_describe)
    TextView mTvDescribe;

    @BindView(R.id.sign_in_tv_title)
    TextView mTvTitile;

    @BindView(R.id.sign_in_tv_content)
    TextView mTvContent;

    @BindView(R.id.sign_in_tv_subheading)
    TextView mTvSubheading;

    @BindView(R.id.sign_in_tv_time)
    TextView mTvTime;

    @BindView(R.id.sing_in_rv)
    RecyclerView mSignInRv;

    private SignInRecordAdapter adapter;

    @Override
    protected Object getContentView() {
        return R.layout.activity_signin;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText(getActivityContext().getResources().getString(R.string.my_sign_in));
        initRecyclerView();
        onRetry();
    }

    private void initRecyclerView() {
        // Seven columns; the spacing decoration gets the same column count.
        mSignInRv.setLayoutManager(new FullyGridLayoutManager(getActivityContext(), 7));
        mSignInRv.addItemDecoration(new GridSpacingItemDecoration(7, 10, true));
        adapter = new SignInRecordAdapter(R.layout.item_sign_in_record_list, new ArrayList<SignInItemBean>());
        mSignInRv.setAdapter(adapter);
    }

    @OnClick(R.id.sign_in_tv_go_url)//onClick event
    public void OnClick(View view) {
        if (view.getId() == R.id.sign_in_tv_go_url) {
            Intent intent = new Intent(getActivityContext(), ProtocolWebViewActivity.class);
            // Each setKey comes right before the getString that reads under it. If nothing is
            // cached, the empty default makes ProtocolWebViewActivity skip loading.
            spCacheBuilder.setKey("signin_name_key");
            intent.putExtra("titleMsg", spCacheBuilder.getString(""));
            spCacheBuilder.setKey("signin_url_key");
            intent.putExtra("url", spCacheBuilder.getString(""));
            startActivity(intent);
        }
    }

    @Override
    protected void onRetry() {
        // Also called from init for the first request; the result comes back through
        // onRequestSuccess.
        presenter.loadSignInData();
    }

    @Override
    public void onRequestSuccess(BaseResponseModel data, BasePresenter.RequestMode requestMode) {
        // Only SignInDataModel responses are handled; any other model, or a null data object,
        // leaves the screen as it was.
        if (data instanceof SignInDataModel) {
            SignInDataModel.DataBean signInDataBean = ((SignInDataModel) data).getData();
            if (null == signInDataBean) {
                return;
            }
            if (!TextUtils.isEmpty(signInDataBean.getSingIn())) {
                // stripDatePrefix throws when singIn has no '-'. The catch keeps that from ending
                // the update, so the later labels are still filled.
                try {
                    mTvStartTime.setVisibility(View.VISIBLE);
                    mTvStartTime.setText(getActivityContext().getResources().getString(R.string.day_sign_in_start_time) + "\n" + stripDatePrefix(signInDataBean.getSingIn()));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            if (signInDataBean.isSignInToday()) {
                mTvStatus.setText(getActivityContext().getResources().getString(R.string.day_sign_in_yes));
            } else {
                mTvStatus.setText(getActivityContext().getResources().getString(R.string.day_sign_in_no));
            }
            mTvDescribe.setText(signInDataBean.getMeaasge());
            mTvSubheading.setText(signInDataBean.getSubheading());
            mTvTitile.setText(signInDataBean.getTitle());
            // A rewardType other than "Coupon" or "Point" leaves the content and time labels
            // unchanged. A coupon with days 7 shows the validity prefix, then 7, then the day
            // suffix.
            if ("Coupon".equals(signInDataBean.getRewardType())) {
                mTvContent.setText(signInDataBean.getName());
                mTvTime.setText(getActivityContext().getResources().getString(R.string.period_of_validity_) + signInDataBean.getDays() + getActivityContext().getResources().getString(R.string.day_number_hint));
            } else if ("Point".equals(signInDataBean.getRewardType())) {
                mTvContent.setText(signInDataBean.getPoint() + getActivityContext().getResources().getString(R.string.integral_no_));
                mTvTime.setText(signInDataBean.getName());
            }
            generateSignInItems(signInDataBean.getSignInNumber(), signInDataBean.getConsecutiveDays());
        }
    }

    /***
     * 1
     * 已经签到了多少天
     * 2
     * 连续签到状态的天数
     * 3
     * 构建签到数据
     */
    private void generateSignInItems(int signInNumber, int consecutiveDays) {
        // Builds one cell per consecutive day. A cell whose index is below signInNumber counts as
        // signed, and the last cell is the gift cell. With consecutiveDays 7 and signInNumber 3,
        // days 1-3 get type 1, days 4-6 get type 2 and day 7 gets type 3; with signInNumber 7, day
        // 7 gets type 4. A consecutiveDays of 0 or less gives an empty grid.
        List<SignInItemBean> items = new ArrayList<SignInItemBean>();
        for (int i = 0; i < consecutiveDays; i++) {
            SignInItemBean item = new SignInItemBean();
            //1：已签到
            //2：未签到
            //3：未签到(礼物)
            //4：已签到（礼物）
            if (i <= signInNumber - 1) {
                if (consecutiveDays - 1 == i) {
                    item.setType(4);
                } else {
                    item.setType(1);
                }
            } else {
                if (consecutiveDays - 1 == i) {
                    item.setType(3);
                } else {
                    item.setType(2);
                }
            }
            item.setTitleName("第" + String.valueOf(i + 1) + "日");
            items.add(item);
        }
        adapter.setNewData(items);
    }

    /***
     * 去掉第一个“-”及其前面的前缀，如 AAA-2018-12-11 得到 2018-12-11
     */
    private String stripDatePrefix(String time) {
        // For "AB-2018-12-11", first is "AB" and the substring starts at index 3. With no '-',
        // indexOf returns -1 and substring throws.
        String first = time.substring(0, time.indexOf("-"));
        String end = time.substring(first.length() + 1, time.length());
        return end;
    }
}

/*
 * Shows the membership grade screen. init sets the toolbar title, fills a fixed list of spending
 * entries, sets the arc progress bar to a fixed current value, then waits for a measuring text
 * view to finish inflating. The onFinish callback hides the measuring layout and only then creates
 * the adapter with the reported percent and attaches it with a layout manager, so the list stays
 * empty until that callback fires.
 */
package com.Solderia.Fresh.fuc.main.clubcard.child;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseRequestActivity;
import com.Solderia.Fresh.common.weight.ColorArcProgressBar;
import com.Solderia.Fresh.common.weight.CustomTextView;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class MemberRankActivity extends BaseRequestActivity<BasePresenter,BaseResponseModel> {

    @BindView(R.id.member_rank_rv)
    RecyclerView mRvMemberRank;
    @BindView(R.id.member_rank_progressbar_arch)
    ColorArcProgressBar mProgressbarArch;



    /**
     * Filled by initSpentBeans before initSpentFlow registers its callback, so the adapter always
     * receives the full six entries.
     */
    private List<MemberRankSpentBean> spentBeans;
    private MemberRankSpentAdapter spentAdapter;

    @Override
    protected Object getContentView() {
        return R.layout.activity_member_rank;
    }

    @Override
    public void onRequestSuccess(BaseResponseModel data, BasePresenter.RequestMode mode) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setupToolbar(true, getResources().getString(R.string.grade_of_membership));
        initSpentBeans();
        initSpentFlow();
    }


    private void initSpentBeans() {
        mProgressbarArch.setCurrentValues(5000);//设置当前值
        spentBeans = new ArrayList<>();
        spentBeans = new ArrayList<>();
        MemberRankSpentBean bean = new MemberRankSpentBean();
        bean.setName("Demo Warehouse");
        bean.setAmount(200);
        spentBeans.add(bean);

        MemberRankSpentBean bean2 = new MemberRankSpentBean();
        bean2.setName("Demo Bakery");
        bean2.setAmount(5000);
        spentBeans.add(bean2);

        MemberRankSpentBean bean3 = new MemberRankSpentBean();
        bean3.setName("Demo Court");
        bean3.setAmount(8000);
        spentBeans.add(bean3);

        MemberRankSpentBean bean4 = new MemberRankSpentBean();
        bean4.setName("Demo Market");
        bean4.setAmount(10000);
        spentBeans.add(bean4);

        MemberRankSpentBean bean5 = new MemberRankSpentBean();
        bean5.setName("Demo Grocer");
        // An amount of 0 makes the adapter show the full label instead of the amount-owed text.
        bean5.setAmount(0);
        spentBeans.add(bean5);

        MemberRankSpentBean bean6 = new MemberRankSpentBean();
        bean6.setName("Demo Deli");
        bean6.setAmount(1000);
        spentBeans.add(bean6);


    }

    private void initSpentFlow() {
        View spentLayout = findViewById(R.id.include_spent_layout);
        CustomTextView view = findViewById(R.id.item_ctv_spent_flow);
        // the list is built once the measuring view has been laid out
        view.setOnInflatedFinish(new CustomTextView.OnInflatedFinish() {
            @Override
            public void onFinish(int percent) {
                // The measuring layout is only needed to obtain percent, and hiding it leaves just
                // the list.
                spentLayout.setVisibility(View.GONE);
                int rate = percent;
                // percent is fixed when the adapter is constructed, so every row uses the same
                // value.
                spentAdapter = new MemberRankSpentAdapter(R.layout.item_member_rank_list, spentBeans, rate);
                mRvMemberRank.setLayoutManager(new LinearLayoutManager(getActivityContext()));
                mRvMemberRank.setAdapter(spentAdapter);
            }
        });
    }


}

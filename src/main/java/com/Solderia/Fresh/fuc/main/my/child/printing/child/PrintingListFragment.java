/*
 * Shows the user's stamp card as a three-column grid, the reward buttons beneath it, and a terms
 * section. initData sets up both lists first, then requests data, because onRequestSuccess writes
 * into their adapters. A PrintingModel response with data is handed to the hosting
 * PrintingActivity, and the fragment then rebuilds the grid, the buttons and the terms. Reward
 * button taps come back through onRewardSelected and are forwarded to the activity. The fragment
 * casts getActivity() to PrintingActivity, so it can only be hosted there.
 */
package com.Solderia.Fresh.fuc.main.my.child.printing.child;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.fuc.main.my.child.printing.PrintingActivity;
import com.Solderia.Fresh.fuc.main.my.child.printing.PrintingModel;
import com.common.frame.common.base.baseFragment.BaseFragment;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Printing - Printing Fragment
 */
public class PrintingListFragment extends BaseFragment<PrintingListPresenter, BaseResponseModel> {

    /**
     * Grid adapter of PrintingItemBean cells, one per stamp slot.
     */
    private PrintingListAdapter listAdapter;
    /**
     * Reward button adapter; it receives this fragment so that taps reach onRewardSelected.
     */
    private PrintingBtnListAdapter btnAdapter;

    @BindView(R.id.printing_fragment_rv)
    RecyclerView mRvPrintingList;

    @BindView(R.id.printing_fragment_rv_btn)
    RecyclerView mRvPrintingListBtn;

    /**
     * Receives the joined terms text.
     */
    @BindView(R.id.printing_fragment_tv_hint_content)
    TextView mTvHint;

    @BindView(R.id.printing_fragment_tv_hint_title)
    TextView mTvTitle;

    /**
     * Shown or hidden together with mLlTail, depending on whether terms exist.
     */
    @BindView(R.id.printing_fragment_tv_hint)
    TextView mTvConversionHint;

    @BindView(R.id.printing_fragment_ll_tail)
    LinearLayout mLlTail;


    private void setupRecyclers() {
        // Three columns. onRequestSuccess pads the cell count to a multiple of three so the last row
        // is full.
        mRvPrintingList.setLayoutManager(new GridLayoutManager(activity, 3));
        listAdapter = new PrintingListAdapter(R.layout.item_printing_list, new ArrayList<PrintingItemBean>());
        mRvPrintingList.setAdapter(listAdapter);

        // The button list is vertical, one reward per row.
        mRvPrintingListBtn.setLayoutManager(new LinearLayoutManager(getActivity()));
        btnAdapter = new PrintingBtnListAdapter(R.layout.item_printing_button_rv_layout, new ArrayList<PrintingBtnBean>(), this);
        mRvPrintingListBtn.setAdapter(btnAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_printing_list;
    }

    @Override
    protected void onRetry() {
        presenter.loadPrintingData();
    }

    /**
     * A public entry point that simply reloads the data, for callers outside this fragment.
     */
    public void registerBusAsync() {
        onRetry();
    }

    /**
     * Called by PrintingBtnListAdapter only for enabled buttons; the three values pass unchanged
     * to PrintingActivity's confirmation dialog.
     */
    public void onRewardSelected(int rewardId, String url, String goUrl) {
        ((PrintingActivity) getActivity()).showConversionConfirmDialog(rewardId, url, goUrl);
    }

    @Override
    public void onRequestSuccess(BaseResponseModel response, BasePresenter.RequestMode requestMode) {

        // Responses of any other type are ignored.
        if (response instanceof PrintingModel) {

            PrintingModel printingListModel = (PrintingModel) response;

            // Without data nothing on screen is updated, including the activity header.
            if (printingListModel.getData() != null) {

                ((PrintingActivity) getActivity()).bindActivityInfo(printingListModel);

                List<PrintingItemBean> datas = new ArrayList<>();
                // With 9 stamps or fewer the card always has 9 cells, three full rows. For
                // example, 4 stamps give 4 filled and 5 gray cells, and 0 gives 9 gray cells.
                if (printingListModel.getData().getUserStampNum() <= 9) {
                    for (int i = 0; i < 9; i++) {
                        PrintingItemBean itemBean;
                        // Cells 0 through userStampNum minus 1 are filled, so filled stamps always
                        // come before the gray ones.
                        if ((i + 1) <= printingListModel.getData().getUserStampNum()) {
                            itemBean = new PrintingItemBean();
                            itemBean.setUrl(printingListModel.getData().getStampImgUrl());
                            itemBean.setShow(true);
                        } else {
                            itemBean = new PrintingItemBean();
                            // Gray cells have no url; the adapter ignores it and loads the local
                            // gray image.
                            itemBean.setShow(false);
                        }
                        datas.add(itemBean);
                    }
                } else {
                    int rvSize;
                    // Rounds the stamp count up to whole rows of three. For example, 10 gives c =
                    // 3 with remainder 1, so rvSize = 4 rows × 3 = 12 cells, of which 10 are
                    // filled and 2 are gray; 12 gives exactly 12 cells.
                    int c = printingListModel.getData().getUserStampNum() / 3;//整数位
                    if (printingListModel.getData().getUserStampNum() % 3 == 0) {
                        rvSize = c;
                    } else {
                        rvSize = c + 1;
                    }
                    rvSize = rvSize * 3;
                    for (int i = 0; i < rvSize; i++) {
                        PrintingItemBean itemBean;
                        if ((i + 1) <= printingListModel.getData().getUserStampNum()) {
                            itemBean = new PrintingItemBean();
                            itemBean.setUrl(printingListModel.getData().getStampImgUrl());
                            itemBean.setShow(true);
                        } else {
                            itemBean = new PrintingItemBean();
                            itemBean.setShow(false);
                        }
                        datas.add(itemBean);
                    }
                }

                // Replaces the whole grid on every response.
                listAdapter.setNewData(datas);


                // If rewardDto is null the button list keeps its previous contents, while an empty
                // list clears it.
                if (printingListModel.getData().getRewardDto() != null) {

                    List<PrintingBtnBean> btnBeans = new ArrayList<>();

                    if (printingListModel.getData().getRewardDto().size() > 0) {
                        for (PrintingModel.DataBeanX.RewardDtoBean rewardDtoBean : printingListModel.getData().getRewardDto()) {
                            PrintingBtnBean printingBtnBean = new PrintingBtnBean();
                            // A reward is enabled once the user's stamps reach its stampNum. For
                            // example, with 5 stamps a reward needing 5 is enabled and one needing
                            // 6 is disabled.
                            if (printingListModel.getData().getUserStampNum() >= rewardDtoBean.getStampNum()) {
                                printingBtnBean.setId(rewardDtoBean.getId());
                                printingBtnBean.setShow(true);
                            } else {
                                printingBtnBean.setId(rewardDtoBean.getId());
                                printingBtnBean.setShow(false);
                            }
                            // Every button shares the card-level coupon button image; goUrl comes
                            // from the reward's receiveImgUrl and is passed on click.
                            printingBtnBean.setUrl(printingListModel.getData().getCouponButtonImgUrl());
                            printingBtnBean.setGoUrl(rewardDtoBean.getReceiveImgUrl());
                            printingBtnBean.setName(rewardDtoBean.getName());
                            btnBeans.add(printingBtnBean);
                        }
                    }

                    btnAdapter.setNewData(btnBeans);
                }

                // Collects the terms, one entry per item, each followed by a blank line.
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("");

                if (printingListModel.getData().getTerms() != null) {
                    List<PrintingModel.DataBeanX.TermsBean.DataBean> dataBeans = printingListModel.getData().getTerms().getData();
                    for (int i = 0; i < dataBeans.size(); i++) {
                        PrintingModel.DataBeanX.TermsBean.DataBean dataBean = dataBeans.get(i);
                        // Each entry is the item's num directly followed by its detail, then two
                        // line breaks.
                        spannableStringBuilder.append(dataBean.getNum() + dataBean.getDetail() + "\n\n");
                    }

                    // The tail section and hint appear only when terms exist; the title comes from
                    // the terms name.
                    mLlTail.setVisibility(View.VISIBLE);
                    mTvConversionHint.setVisibility(View.VISIBLE);
                    mTvHint.setText(spannableStringBuilder.toString());
                    mTvTitle.setText(printingListModel.getData().getTerms().getName());
                } else {
                    // Hiding leaves any earlier terms text in the views, so it reappears unchanged
                    // if terms come back.
                    mLlTail.setVisibility(View.GONE);
                    mTvConversionHint.setVisibility(View.GONE);
                }
            }

        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setupRecyclers();
        // Must run after setupRecyclers, because the response handler writes into both adapters.
        onRetry();
    }




}

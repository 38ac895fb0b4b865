/*
 * Lists the subjects for the shop code read from the cache. init sets the title, builds the
 * RecyclerView and requests the list. onRequestSuccess either fills the adapter and dataList or
 * shows the empty view. A row click sends the subject's id, name and chosen image to
 * SubjectDetailsActivity.
 */
package com.Solderia.Fresh.fuc.main.home.child.subject;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseDrawRequestActivity;
import com.common.frame.common.adapter.BaseQuickAdapter;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class SubjectListActivity extends BaseDrawRequestActivity<SubjectListPresenter, BaseResponseModel> {

    @BindView(R.id.tv_activity_back_title)
    TextView             mTvTitle;
    @BindView(R.id.subject_rv)
    RecyclerView         mRvSubject;

    private SubjectListApadter adapter;
    private String          shopCode;
    /**
     * Holds the last non-empty reply. The click handler indexes it by adapter position, and it
     * stays null until a non-empty list arrives.
     */
    private List<SubjectListModel.DataBean> dataList;
    private View            emptyView;

    private void initRecyclerView() {
        mRvSubject.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        adapter = new SubjectListApadter(R.layout.item_subject_list_view, new ArrayList<>());
        mRvSubject.setAdapter(adapter);
    }

    @Override
    protected Object getContentView() {
        return R.layout.activity_subject_list;
    }

    @Override
    protected void onInitFinished() {
        super.onInitFinished();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                SubjectListModel.DataBean bean = dataList.get(i);
                // The second image is preferred and the first is the fallback. For example, images
                // [a, b, c] give b, [a] gives a, and none give "".
                String imgUrl = "";
                if(bean.getImages() != null && bean.getImages().size() > 0){
                    imgUrl = bean.getImages().get(0).getImageUrl();
                    if(bean.getImages().size() > 1){
                        imgUrl = bean.getImages().get(1).getImageUrl();
                    }
                }
                Intent localIntent = new Intent(SubjectListActivity.this, SubjectDetailsActivity.class);
                // These extra keys must match what SubjectDetailsActivity.init reads.
                localIntent.putExtra("speciaUrl", imgUrl);
                localIntent.putExtra("speciano", dataList.get(i).getId());
                localIntent.putExtra("titleMsg",bean.getName());
                startActivity(localIntent);
            }
        });
    }

    @Override
    protected void onRetry() {
        presenter.loadSubjectList(shopCode);
    }

    @Override
    public void onRequestSuccess(BaseResponseModel model, BasePresenter.RequestMode mode) {
        if (model instanceof SubjectListModel){
            SubjectListModel listModel = (SubjectListModel) model;
            // A null or empty list shows the empty view, whose button asks for the list again. The
            // request mode is not used.
            if(listModel.getData() == null||(listModel.getData().size()<=0)){
                adapter.setEmptyView(emptyView);
            }else{
                dataList = listModel.getData();
                adapter.setNewData(dataList);
            }
        }
    }



    @Override
    protected void init(Bundle savedInstanceState) {

        mTvTitle.setText(getResources().getString(R.string.choiceness_subject));
        shopCode = spCacheBuilder.setKey("marketstor_shop_code_key").getString("");
        // The adapter must exist before onRetry starts the request, because the reply is written
        // to it.
        initRecyclerView();
        onRetry();
        emptyView = LayoutInflater.from(getActivityContext()).inflate(R.layout.view_pager_no_data, (ViewGroup) mRvSubject.getParent(), false);
        // Reuses the shop code read once in init.
        emptyView.findViewById(R.id.nodata_btn_refresh).setOnClickListener(v -> {
            presenter.loadSubjectList(shopCode);
        });
    }

    @Override
    public void reloadData() {
        super.reloadData();
    }
}

/*
 * Searches houses within the region passed in as regionPosition and returns the one the user taps.
 * init loads the full list with an empty keyword. After that, typing schedules a search 800 ms
 * after the last change. Results replace the adapter's data and are also kept in houseList, and a
 * tap sends the matching bean back as the houseBean extra with RESULT_OK. onInitFinished attaches
 * the item listener to adapter, so it depends on init having created the adapter.
 */
package com.Solderia.Fresh.fuc.entrance.prefectInformation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseRequestActivity;
import com.Solderia.Fresh.common.util.CommonUtil;
import com.Solderia.Fresh.common.util.language.MultiLanguageUtil;
import com.common.frame.common.adapter.BaseQuickAdapter;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class HouseSearchActivity extends BaseRequestActivity<HouseSearchPresenter, BaseResponseModel> {
    @BindView(R.id.house_search_tv_content)
    EditText             mEtSearch;
    @BindView(R.id.search_tv_cancel)
    TextView             mTvCancel;
    @BindView(R.id.house_search_rv)
    RecyclerView         mRvSearch;
    private int                 regionPosition;
    private List<HouseSearchModel.DataBean> houseList;
    /**
     * Handler() binds to the looper of the thread that creates the activity, so the delayed search
     * runs on that thread.
     */
    private Handler                         handler = new Handler();
    /**
     * The runnable reads the text when it runs, not when it is posted, so only the latest input is
     * searched; the region index is sent as a string, so 3 becomes "3".
     */
    private Runnable                        searchRunnable = new Runnable() {
        @Override
        public void run() {
            String keyword = mEtSearch.getText().toString().trim();
            presenter.searchHouse("" + regionPosition, keyword);

        }
    };


    HouseSearchAdapter adapter;

    @Override
    protected Object getContentView() {
        return R.layout.activity_house_search;
    }

    @Override
    protected void onInitFinished() {
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field posts nothing and removes nothing, so a search already
                // pending still runs with the trimmed text at that moment.
                if (s.length() > 0) {
                    if (searchRunnable != null) {
                        //每次editText有变化的时候，则移除上次发出的延迟线程
                        handler.removeCallbacks(searchRunnable);
                    }

                    //延迟800ms，如果不再输入字符，则执行该线程的run方法
                    handler.postDelayed(searchRunnable, 800);

                }

            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // houseList is the same list given to setNewData, so position indexes both; it is
                // set only by onRequestSuccess.
                HouseSearchModel.DataBean houseBean = houseList.get(position);

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("houseBean", houseBean);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();

            }
        });
    }

    @Override
    public void onRequestSuccess(BaseResponseModel baseResponseModel, BasePresenter.RequestMode requestMode) {
        if (baseResponseModel instanceof HouseSearchModel) {
            houseList = ((HouseSearchModel) baseResponseModel).getData();
            // Each new response replaces the whole list rather than appending to it.
            adapter.setNewData(houseList);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(MultiLanguageUtil.wrapContext(newBase));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Intent intent = getIntent();

        // Defaults to 0 when the caller sends no regionPosition.
        regionPosition = intent.getIntExtra("regionPosition", 0);

        setupRecyclerView();

        // Initial load with an empty keyword, sent before any typing.
        presenter.searchHouse("" + regionPosition, "");
    }

    private void setupRecyclerView() {
        mRvSearch.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        adapter = new HouseSearchAdapter(R.layout.item_house_search_view, new ArrayList<HouseSearchModel.DataBean>());
        mRvSearch.setAdapter(adapter);
    }

    @OnClick({R.id.search_tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_tv_cancel:
                //如果输入框不为空，则点击清空输入框内容，如果输入框为空，则点击退出该界面
                if (!CommonUtil.isEmpty(mEtSearch.getText().toString().trim())) {
                    // Clearing the text triggers afterTextChanged with length 0, which starts no
                    // new search.
                    mEtSearch.setText("");
                } else {

                    finish();
                }

                break;
        }

    }
}

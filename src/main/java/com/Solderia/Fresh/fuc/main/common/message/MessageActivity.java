/*
 * Shows the paged message list for the cached market and keeps it in step with user actions. init
 * reads the market and user ids from the cache and calls onRetry. Refresh and load-more go to
 * MessagePresenter.loadMessagesByParams, and getItems turns each reply into rows. A swipe makes
 * MessageAdapter post a DelMessageBean on the Otto bus; operationCode queues that row in
 * deleteItems and sends the delete, and showDelMessage removes the queued row when the reply
 * comes. Tapping a row of openType 1 opens MessageDetailActivity, whose result marks the row read.
 */
package com.Solderia.Fresh.fuc.main.common.message;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseDrawSwipeRefreshActivity;
import com.Solderia.Fresh.fuc.main.common.message.detail.MessageDetailActivity;
import com.common.frame.common.adapter.BaseQuickAdapter;
import com.common.frame.common.adapter.BaseViewHolder;
import com.common.frame.common.base.basePresenter.BasePresenter;
import com.squareup.otto.Subscribe;

import icepick.State;

import java.util.ArrayList;
import java.util.List;

/**
 * Des:消息列表
 */
public class MessageActivity extends BaseDrawSwipeRefreshActivity<MessagePresenter, MessageModel, MessageModel.DataBean.ItemsBean> implements MessageView {
    @BindView(R.id.tv_activity_back_title)
            TextView              mTvTitle;
    String userId;
    /**
     * Kept across state restore by Icepick, and sent as the last argument of every message
     * request.
     */
    @State
    String marketId;

    @Override
    protected Object getContentView() {
        return R.layout.activity_message;
    }

    @Override
    protected void initRetrofit() {

    }

    @Override
    protected void onRetry() {
        // Loads the current pageIndex with "0" as the search_marketId argument, as a FIRST request
        // with the VIEW progress style.
        presenter.loadMessagesByParams(BasePresenter.ProgressStyle.VIEW, BasePresenter.RequestMode.FIRST,pageIndex+"","0",marketId);//初始化页面
    }

    @Override
    protected List<MessageModel.DataBean.ItemsBean> getItems(MessageModel listResult) {
        // Shows emptyView when data is null or has no items; a null data then yields a fresh empty
        // list, so a reply with data null gives zero rows plus the empty view.
        if (listResult.getData() != null && listResult.getData().getItems().size() > 0) {

        }else {
            adapter.setEmptyView(emptyView);
        }
        return listResult.getData() != null ? listResult.getData().getItems() : new ArrayList<MessageModel.DataBean.ItemsBean>();
    }

    @Override
    protected void setupMessageLayout() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // setKey must come before each getString, since the builder reads under whichever key was
        // set last.
        spCacheBuilder.setKey("marketstor_shop_code_key");
        marketId = spCacheBuilder.getString("");
        mTvTitle.setText(getResources().getString(R.string.message_));
        spCacheBuilder.setKey("fresh_user_id_key");
        userId = spCacheBuilder.getString("");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        // Inflated against the RecyclerView's parent without attaching, so it gets layout params
        // but appears only when getItems sets it as the empty view.
        emptyView = LayoutInflater.from(getActivityContext()).inflate(R.layout.view_pager_no_data, (ViewGroup) recyclerView.getParent(), false);
        // The refresh button reloads the promotion messages from page 1, as onRetry does.
        emptyView.findViewById(R.id.nodata_btn_refresh).setOnClickListener(v -> {
            pageIndex = 1;
            onRetry();
        });
        onRetry();
    }

    @Override
    protected void onInitFinished() {
        super.onInitFinished();
        new ItemTouchHelper(new SimpleItemTouchHelperCallback((MessageAdapter) adapter)).attachToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MessageModel.DataBean.ItemsBean item = (MessageModel.DataBean.ItemsBean) adapter.getData().get(position);
                // Only messages with openType 1 open a detail screen; the position travels with
                // the intent under request code 100, so the result can mark the same row.
                if (item.getOpenType()==1) {
                    Intent intent = new Intent(MessageActivity.this, MessageDetailActivity.class);
                    intent.putExtra("id", item.getId());
                    intent.putExtra("position", position);
                    startActivityForResult(intent, 100);
                }
            }
        });
    }

    @Override
    protected BaseQuickAdapter<MessageModel.DataBean.ItemsBean, BaseViewHolder> createAdapter() {
        return new MessageAdapter(R.layout.item_message_list, new ArrayList<MessageModel.DataBean.ItemsBean>());
    }

    @Override
    protected void requestRefreshData() {
        pageIndex = 1;
        presenter.loadMessagesByParams(BasePresenter.ProgressStyle.NONE, BasePresenter.RequestMode.REFRESH,pageIndex+"","0",marketId);//初始化页面数据
    }

    @Override
    protected void requestLoadMoreData() {
        // The id of the last loaded row is sent in place of "0", so this needs at least one row in
        // the adapter; pageIndex is sent as it stands.
        String lastId = adapter.getData().get(adapter.getData().size() - 1).getId();
        presenter.loadMessagesByParams(BasePresenter.ProgressStyle.NONE, BasePresenter.RequestMode.LOADMORE,pageIndex+"",lastId,marketId);//更多数据
    }

    @Override
    protected void afterInitAdapter() {

    }

    /**
     * 查看后修改状态
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            if (requestCode == 100) {
                // Only request 100 with result 1000 and a position extra marks that row read; the
                // adapter then draws it at alpha 0.3.
                if (resultCode == 1000) {
                    int position = data.getIntExtra("position", -1);
                    if (position != -1) {
                        if (adapter != null && adapter.getData().size() > 0) {
                            adapter.getData().get(position).setStatus(true);
                            adapter.notifyItemChanged(position);
                        }

                    }

                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private View emptyView;

    @Override
    public void showDelMessage(DelMessageModel model) {
        // Replies come in the order the deletes were sent. The row is looked up again, since
        // earlier removals shift positions.
        int position = adapter.getData().indexOf(deleteItems.remove(0));
        adapter.getData().remove(position);
        adapter.notifyItemRemoved(position);
        Log.e("TAG","\u522a\u9664\u6210\u529f");

    }

    /**
     * Otto event. Only a DelMessageBean triggers a delete, and its item is queued so the result can
     * remove its row.
     */
    @Subscribe
    public void operationCode(Object object) {
        if (object instanceof DelMessageBean) {
            DelMessageBean deleteBean = (DelMessageBean) object;
            // The row is captured now, before the reply, so its position can still be found after
            // other rows have gone.
            deleteItems.add(adapter.getData().get(deleteBean.getPosition()));
            presenter.loadMessagePage(deleteBean.getId());
        }
    }

    /**
     * FIFO of rows awaiting delete replies: operationCode appends one per swipe and showDelMessage
     * removes the head on each success.
     */
    private final List<MessageModel.DataBean.ItemsBean> deleteItems = new ArrayList<>();

    @Override
    public void showChangeMessage(ChangeMessageModel model) {

    }
}

/*
 * Draws each message row and turns a swipe into a delete request on the app bus, which
 * MessageActivity handles.
 */
package com.Solderia.Fresh.fuc.main.common.message;

import com.Solderia.Fresh.R;
import com.common.frame.common.adapter.BaseQuickAdapter;
import com.common.frame.common.adapter.BaseViewHolder;
import com.common.frame.common.bus.AppBus;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageModel.DataBean.ItemsBean, BaseViewHolder> implements ItemTouchHelperAdapter {

    public MessageAdapter(int layoutResId, List<MessageModel.DataBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageModel.DataBean.ItemsBean item) {
        helper.setText(R.id.message_tv_title, item.getTitle());
        helper.setText(R.id.message_tv_time, item.getCreateTime());
        helper.setText(R.id.message_tv_content, item.getIntroduction());
        boolean isRead = item.isStatus();
        // Read messages are dimmed to 30% opacity and unread ones are drawn fully opaque;
        // MessageActivity sets status true after the detail screen returns.
        helper.setAlpha(R.id.ll_activity_message_bg, isRead ? 0.3f : 1f);

    }

    /**
     * A swiped-away row asks MessageActivity to delete that message; the row goes once the server agrees.
     */
    @Override
    public void onItemDismiss(int position) {
        // The String id is parsed with Integer.parseInt, so a non-numeric id throws
        // NumberFormatException; the position lets the activity find the row.
        AppBus.getInstance().post(new DelMessageBean(Integer.parseInt(getData().get(position).getId()), position));
    }
}

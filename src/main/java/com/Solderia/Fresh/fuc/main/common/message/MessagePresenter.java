/*
 * Sends the message screen's requests through retrofit2 and routes each reply by model type. List
 * replies go to onRequestSuccess with their RequestMode, and change and delete replies go to
 * MessageView. The view is cast to MessageView only for those two callbacks.
 */
package com.Solderia.Fresh.fuc.main.common.message;

import com.Solderia.Fresh.common.base.BaseChildPresenter;
import com.common.frame.common.base.baseModel.BaseResponseModel;

public class MessagePresenter extends BaseChildPresenter {

    @Override
    protected void onSuccess(BaseResponseModel model, ProgressStyle style, RequestMode mode) {
        // Both MessageListModel and MessageModel go to onRequestSuccess with the request mode.
        if (model instanceof MessageListModel) {
            view.onRequestSuccess(model, mode);
        } else if (model instanceof ChangeMessageModel) {
            ((MessageView) view).showChangeMessage((ChangeMessageModel) model);
        } else if (model instanceof DelMessageModel) {
            ((MessageView) view).showDelMessage((DelMessageModel) model);
        } else if (model instanceof MessageModel) {
            view.onRequestSuccess(model, mode);
        }
    }

    /**
     * Sends deleteMessage for id as a FIRST request without progress; MessageActivity calls it
     * after a swipe.
     */
    public void loadMessagePage(int id) {
        execute(ProgressStyle.NONE, retrofit2.deleteMessage(id), RequestMode.FIRST);
    }
    public void loadMessagesByPage(ProgressStyle style, RequestMode mode, String marketId,int currentPage) {
        execute(style, retrofit2.getMessageList(marketId,currentPage,10), mode);
    }
    /**
     * Page size is fixed at "10"; currentPage and search_marketId are passed as strings.
     */
    public void loadMessagesByParams(ProgressStyle style, RequestMode mode,String currentPage,String search_marketId,String marketID) {
        execute(style, retrofit2.getPromotionMessages(currentPage,"10",search_marketId,marketID), mode);
    }
}

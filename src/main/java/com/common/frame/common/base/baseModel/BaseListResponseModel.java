/*
 * Response whose payload is one page of items held in a PageInfoBean, as read by
 * BaseSwipeRefreshFragment.showData.
 */
package com.common.frame.common.base.baseModel;

/**
 * Description: 返回数据基类
 */
public class BaseListResponseModel<T> extends BaseResponseModel {
    private PageInfoBean<T> pageInfo;

    public PageInfoBean<T> getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoBean<T> pageInfo) {
        this.pageInfo = pageInfo;
    }
}

/*
 * Declares the screen side of the wish list: WishListPresenter casts its view to this type and
 * calls one show method per reply model, and the BaseView type argument ties onRequestSuccess to
 * WishListModel.
 */
package com.Solderia.Fresh.fuc.main.common.draw.wish_list;

import com.Solderia.Fresh.fuc.main.home.child.AddCartResultModel;
import com.Solderia.Fresh.fuc.main.home.child.AddCollectModel;
import com.Solderia.Fresh.fuc.main.home.child.DelCollectModel;
import com.Solderia.Fresh.fuc.main.home.child.ProductSpecificationModel;
import com.common.frame.common.base.baseView.BaseView;

/**
 * Callbacks for non-list results. The list itself arrives through onRequestSuccess with a WishListModel.
 */
public interface WishListView extends BaseView<WishListModel> {
    void showAddCollect(AddCollectModel model);
    void showDelCollect(DelCollectModel model);
    void showAddCartResult(AddCartResultModel model);
    void showProductSpecification(ProductSpecificationModel model);
}

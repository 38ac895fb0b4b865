/*
 * Declares the callbacks that SubjectDetailsPresenter casts its view to when a reply is not a
 * product list. Each callback receives the reply already cast to its model type.
 */
package com.Solderia.Fresh.fuc.main.home.child.subject;

import com.Solderia.Fresh.fuc.main.home.child.AddCartResultModel;
import com.Solderia.Fresh.fuc.main.home.child.AddCollectModel;
import com.Solderia.Fresh.fuc.main.home.child.DelCollectModel;
import com.Solderia.Fresh.fuc.main.home.child.ProductSpecificationModel;

public interface SubjectDetailsView  {
    void onAddCartResult(AddCartResultModel responseModel);
    void onAddCollect(AddCollectModel model);
    void onDelCollect(DelCollectModel model);
    void onProductSpecification(ProductSpecificationModel responseModel);
}

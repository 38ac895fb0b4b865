/*
 * Shows specification groups as a list of title rows and option grids. Each grid row builds its
 * own NewDialogProductSpecificationAdapter with the group's minimum and maximum selection,
 * preselects the first options when none is checked yet, and checks or unchecks tapped options
 * within those limits. A toast appears when a limit blocks a change. Check state is kept on the
 * option beans, so it survives rebinding.
 */
package com.Solderia.Fresh.fuc.main.home.child;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Solderia.Fresh.R;
import com.common.frame.common.adapter.BaseMultiItemQuickAdapter;
import com.common.frame.common.adapter.BaseQuickAdapter;
import com.common.frame.common.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class NewProductSpecificationApadter extends BaseMultiItemQuickAdapter<NewProductSpecificationBean, BaseViewHolder> {

    private ProductSpecificationModel.DataBean.SpecificationDetaileBean  selectedSpec;
    int selectedPosition = -1;

    public NewProductSpecificationApadter(List<NewProductSpecificationBean> data) {
        super(data);
        // Type 0 maps to the title layout and type 1 to the grid layout; each bean's getItemType
        // must return one of these.
        addItemType(0,R.layout.item_product_specification_title);
        addItemType(1,R.layout.item_product_specification_list);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final NewProductSpecificationBean item) {
        switch (helper.getItemViewType()) {
            case 0://标题布局
                helper.setText(R.id.item_product_specification_tv_title, item.getTitle());
                break;
            case 1://列表布局
                RecyclerView mRecyclerView = helper.getView(R.id.item_product_specification_rv);
                // A new layout manager and inner adapter are built on every bind, so a recycled
                // row keeps no state from the group it showed before.
                mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
                final int minS=item.getMinSelect();
                final int maxS=item.getMaxSelect();
                // minS is passed as the inner adapter's checkedCount, so selectItems checks
                // exactly the first minS options.
                final  NewDialogProductSpecificationAdapter adapter = new NewDialogProductSpecificationAdapter(R.layout.item_dialog_product_type_list, new ArrayList<ProductSpecificationModel.DataBean.SpecificationDetaileBean>(),minS,maxS);
                mRecyclerView.setAdapter(adapter);
                final List<ProductSpecificationModel.DataBean.SpecificationDetaileBean> data = item.getSpecifications();
                adapter.setNewData(data);
                // The first minS options are checked only when no option in the group is checked
                // yet, so later binds keep the user's choices.
                boolean anyChecked = false;
                if (data != null) {
                    for (ProductSpecificationModel.DataBean.SpecificationDetaileBean spec : data) {
                        if (spec.isCheck()) {
                            anyChecked = true;
                            break;
                        }
                    }
                }
                if (!anyChecked) {
                    adapter.selectItems();
                }
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        selectedSpec = (ProductSpecificationModel.DataBean.SpecificationDetaileBean)adapter.getData().get(position);

                        // Checked options are counted across the whole group before any change, so
                        // both limits are compared with the current total.
                        int count = 0;

                        for (int i = 0; i <item.getSpecifications().size() ; i++) {
                            if(item.getSpecifications().get(i).isCheck()){
                                count++;
                            }

                        }
                        // An option can be unchecked only while more than minS are checked; for
                        // example, with minS 1 and two checked one may be cleared, but with one
                        // checked the toast shows and nothing changes.
                        if(selectedSpec.isCheck()){//已经选中了  判断是否低于规定的数量
                            if(count>minS){//如果是大于要选择的数量   可以取消
                                selectedSpec.setCheck(false);
                            }
                            else {//如果不大于要选择的数量  提示不能少于多少
                                Toast.makeText(mContext,"選擇數量最少为"+minS,Toast.LENGTH_SHORT).show();
                            }
                        }
                        else {//没有选中
                            // An option can be checked only while fewer than maxS are checked;
                            // with maxS 3 and three already checked, the toast shows instead.
                            if(count<maxS){//可以继续选中
                                if(data.get(position).isCheck()){
                                    data.get(position).setCheck(false);
                                }
                                else {
                                    data.get(position).setCheck(true);
                                }
                            }else{//已达到可选数量上限，提示
                                Toast.makeText(mContext,"選擇數量大於限制。",Toast.LENGTH_SHORT).show();
                            }
                        }
                        // Only the tapped cell is redrawn, since at most that option's flag
                        // changed.
                        adapter.notifyItemChanged(position);

                    }
                });
                break;

        }
    }
}

package com.Solderia.Fresh.common.weight.cartlayout.bean;

import java.util.List;

/**
 * Group row whose child type must be an IChildItem, so every child carries a group id.
 */
public interface IGroupItem<CHILD extends IChildItem> extends ICartItem {


    /**
     * 返回此组条目下包含的所有子节点
     *
     * @return 返回此组条目下包含的所有子节点
     */
    List<CHILD> getChilds();

    /**
     * 设置此组条目下包含的所有子节点
     *
     * @param nodes 子节点的数据
     */
    void setChilds(List<CHILD> nodes);
}

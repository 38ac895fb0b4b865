/*
 * Lets a data item report its own integer item type.
 */
package com.common.frame.common.adapter.entity;

/**
 * 用来区分item显示ViewType
 */
public interface MultiItemEntity {
    int getItemType();
}

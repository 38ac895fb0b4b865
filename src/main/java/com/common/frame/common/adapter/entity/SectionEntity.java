/*
 * One row of a sectioned list: the header constructor makes a title row with no item, the other
 * makes an item row with no title.
 */
package com.common.frame.common.adapter.entity;

/**
 * 分组列表数据：分组标题或条目
 */
public abstract class SectionEntity<T> {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}

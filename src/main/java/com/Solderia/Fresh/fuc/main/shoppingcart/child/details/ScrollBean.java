/*
 * Wraps a ScrollItemBean as a section entry, so one list can hold header rows built from a title
 * and item rows built from a bean. ScrollItemBean carries an id, name and code that are fixed at
 * construction, plus a selection flag that can change.
 */
package com.Solderia.Fresh.fuc.main.shoppingcart.child.details;

import com.common.frame.common.adapter.entity.SectionEntity;

public class ScrollBean extends SectionEntity<ScrollBean.ScrollItemBean> {

    public ScrollBean(ScrollItemBean t) {
        super(t);
    }

    /**
     * Header rows carry only the title string and no item.
     */
    public ScrollBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public static class ScrollItemBean {
        private String id;
        private String name;
        private String code;

        private boolean selected;

        public ScrollItemBean(String id, String name, String code, boolean selected) {
            this.id = id;
            this.name = name;
            this.code = code;
            this.selected = selected;
        }

        public String getName() {
            return name;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getId() {
            return id;
        }

        public String getCode() {
            return code;
        }

        public boolean isSelected() {
            return selected;
        }
    }
}

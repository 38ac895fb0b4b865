/*
 * Mutable holder for one suggestion's display name, with no other state.
 */
package com.Solderia.Fresh.fuc.main.common.search;

/**
 * A search suggestion.
 */
public class SearchTitleBean {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

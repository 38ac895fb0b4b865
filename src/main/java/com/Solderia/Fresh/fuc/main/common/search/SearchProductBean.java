/*
 * Plain mutable holder for one search result row. Price is kept as a string, so any formatting or
 * arithmetic happens where it is read.
 */
package com.Solderia.Fresh.fuc.main.common.search;

/**
 * A product row of the search page.
 */
public class SearchProductBean {

    private String name;
    private String price;
    private String content;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

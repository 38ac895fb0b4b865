/*
 * Mutable holder for one reward button, with every field set through a setter: an int id, a
 * display flag, the url and goUrl strings, and a name.
 */
package com.Solderia.Fresh.fuc.main.my.child.printing.child;

/**
 * One reward button of the stamp page; show is true once enough stamps are collected.
 */
public class PrintingBtnBean {

    private int id;
    /**
     * Defaults to false, so a new button stays hidden until setShow(true) is called.
     */
    private boolean show;
    private String url;
    private String goUrl;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getGoUrl() {
        return goUrl;
    }

    public void setGoUrl(String goUrl) {
        this.goUrl = goUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

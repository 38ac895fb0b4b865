/*
 * Defines only two nested holders, a sub-product with id, name, price and images and an image with
 * its URL. The outer class itself holds no state.
 */
package com.Solderia.Fresh.fuc.main.home.child;

import java.util.List;

/**
 * Product details; the screens take a ProductSubBean event as the chosen sub-product.
 */
public class ProductDetailsBean {


    public static class ProductSubBean {

        private int id;
        private String productName;
        private double price;
        private List<ProductImageBean> productImage;

        public int getId() {
            return id;
        }

        public String getProductName() {
            return productName;
        }

        public double getPrice() {
            return price;
        }

        /**
         * Stays null unless it is filled in, so check it before reading the first image.
         */
        public List<ProductImageBean> getProductImage() {
            return productImage;
        }
    }

    public static class ProductImageBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}

/*
 * Holds one line of a user's cart as a plain data object. The outer bean carries the cart row's
 * identifiers, unit price, quantity and remark. A nested ProductBean carries the product's
 * catalogue details, its category and its images. All state sits in private fields reached only
 * through getters and setters, with no validation or derived values, so any null or zero is passed
 * straight through to the reader. Each nested class also implements Serializable, like the outer
 * bean. OrderCartProductAdapter reads price, quantity and remark from the outer bean, and name,
 * code, unit and images from the nested product.
 */
package com.Solderia.Fresh.fuc.main.shoppingcart.bean;

import com.Solderia.Fresh.common.weight.cartlayout.bean.ChildItemBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class UserCartDetailsBean extends ChildItemBean implements Serializable {

    /**
     * Elements are untyped, so a reader must cast each one; nothing here fixes what they hold.
     */
    private List<?> additionCode;
    private List<?> detailProductList;
    /**
     * Identifier of this cart line itself, separate from productId and from the owning cart held
     * in userCartId.
     */
    private int id;
    private int userCartId;
    private int productId;
    /**
     * Unit price as BigDecimal; the adapter shows it as the unit price and multiplies it by
     * quantity when no offer matches, so it must be set for any line that adapter displays.
     */
    private BigDecimal price;
    /**
     * Count of units; combined with price it gives the fallback line total.
     */
    private int quantity;
    /**
     * The adapter shows this under the item only when it is non-empty.
     */
    private String productRemark;
    /**
     * Declared as Object, so any shape or null can be stored; the adapter takes the name and the
     * image from product instead of from these fields.
     */
    private Object imageUrl;
    private Object productName;
    private Object points;
    private int storeId;
    /**
     * Read through isIsSpecification and written through setIsSpecification, so a property name
     * taken from that accessor pair stays isSpecification; isGroup follows the same pattern.
     */
    private boolean isSpecification;
    private boolean isGroup;
    /**
     * Nested catalogue record; the adapter dereferences it for name, code and images on every row
     * it binds, so each displayed line is expected to carry one.
     */
    private ProductBean product;


    public List<?> getAdditionCode() {
        return additionCode;
    }

    public List<?> getDetailProductList() {
        return detailProductList;
    }

    public int getId() {
        return id;
    }

    public int getUserCartId() {
        return userCartId;
    }

    public int getProductId() {
        return productId;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getProductRemark() {
        return productRemark;
    }

    public Object getImageUrl() {
        return imageUrl;
    }

    public Object getProductName() {
        return productName;
    }

    public Object getPoints() {
        return points;
    }

    public int getStoreId() {
        return storeId;
    }

    public boolean isIsSpecification() {
        return isSpecification;
    }

    public boolean isIsGroup() {
        return isGroup;
    }

    public ProductBean getProduct() {
        return product;
    }

    public void setAdditionCode(List<?> additionCode) {
        this.additionCode = additionCode;
    }

    public void setDetailProductList(List<?> detailProductList) {
        this.detailProductList = detailProductList;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUserCartId(int userCartId) {
        this.userCartId = userCartId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setProductRemark(String productRemark) {
        this.productRemark = productRemark;
    }

    public void setImageUrl(Object imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setProductName(Object productName) {
        this.productName = productName;
    }

    public void setPoints(Object points) {
        this.points = points;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setIsSpecification(boolean isSpecification) {
        this.isSpecification = isSpecification;
    }

    public void setIsGroup(boolean isGroup) {
        this.isGroup = isGroup;
    }

    public void setProduct(ProductBean product) {
        this.product = product;
    }

    /**
     * Catalogue data for the product in a cart line; its prices are doubles, kept apart from the
     * BigDecimal price on the enclosing line, which is the one the adapter displays.
     */
    public static class ProductBean implements Serializable{

        private int id;
        private String productName;
        /**
         * The adapter compares this code with offer item codes to choose a discounted line total,
         * so it must be non-null for that lookup.
         */
        private String productCode;
        /**
         * Neither double price is read by the adapter, and nothing in this class compares one with
         * the other or derives one from the other.
         */
        private double price;
        private double price2;
        private ProductCategoryBean productCategory;
        /**
         * Unit name; when non-empty, the adapter appends it after a slash to the unit price, so
         * "kg" becomes "/kg".
         */
        private String uintName;
        /**
         * isDelete and isOutOfStock use the accessors isDelete/setDelete and
         * isOutOfStock/setOutOfStock, so their property names drop the is prefix. isGroup uses
         * isIsGroup/setIsGroup and keeps it.
         */
        private boolean isDelete;
        private boolean isOutOfStock;
        private boolean isGroup;
        private int productType;
        private int productGroupId;
        private int sort;
        private String productDetails;
        private Object component;
        /**
         * The start and end times are stored as raw strings; nothing here parses them or checks
         * them against this flag.
         */
        private boolean productTimeStatus;
        private String productTimeStartTime;
        private String productTimeEndTime;
        private boolean userIsCollection;
        /**
         * Images in the order they were set; the adapter shows only index 0 and falls back to a
         * placeholder when the list is null or empty.
         */
        private List<ProductImageBean> productImage;


        public int getId() {
            return id;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductCode() {
            return productCode;
        }

        public double getPrice() {
            return price;
        }

        public double getPrice2() {
            return price2;
        }

        public ProductCategoryBean getProductCategory() {
            return productCategory;
        }

        public String getUintName() {
            return uintName;
        }

        public boolean isDelete() {
            return isDelete;
        }

        public boolean isOutOfStock() {
            return isOutOfStock;
        }

        public boolean isIsGroup() {
            return isGroup;
        }

        public int getProductType() {
            return productType;
        }

        public int getProductGroupId() {
            return productGroupId;
        }

        public int getSort() {
            return sort;
        }

        public String getProductDetails() {
            return productDetails;
        }

        public Object getComponent() {
            return component;
        }

        public boolean isProductTimeStatus() {
            return productTimeStatus;
        }

        public String getProductTimeStartTime() {
            return productTimeStartTime;
        }

        public String getProductTimeEndTime() {
            return productTimeEndTime;
        }

        public boolean isUserIsCollection() {
            return userIsCollection;
        }

        public List<ProductImageBean> getProductImage() {
            return productImage;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setPrice2(double price2) {
            this.price2 = price2;
        }

        public void setProductCategory(ProductCategoryBean productCategory) {
            this.productCategory = productCategory;
        }

        public void setUintName(String uintName) {
            this.uintName = uintName;
        }

        public void setDelete(boolean isDelete) {
            this.isDelete = isDelete;
        }

        public void setOutOfStock(boolean isOutOfStock) {
            this.isOutOfStock = isOutOfStock;
        }

        public void setIsGroup(boolean isGroup) {
            this.isGroup = isGroup;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public void setProductGroupId(int productGroupId) {
            this.productGroupId = productGroupId;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setProductDetails(String productDetails) {
            this.productDetails = productDetails;
        }

        public void setComponent(Object component) {
            this.component = component;
        }

        public void setProductTimeStatus(boolean productTimeStatus) {
            this.productTimeStatus = productTimeStatus;
        }

        public void setProductTimeStartTime(String productTimeStartTime) {
            this.productTimeStartTime = productTimeStartTime;
        }

        public void setProductTimeEndTime(String productTimeEndTime) {
            this.productTimeEndTime = productTimeEndTime;
        }

        public void setUserIsCollection(boolean userIsCollection) {
            this.userIsCollection = userIsCollection;
        }

        public void setProductImage(List<ProductImageBean> productImage) {
            this.productImage = productImage;
        }

        /**
         * Category of the product, with its own sort key and image address; no code here orders
         * anything by sort.
         */
        public static class ProductCategoryBean implements Serializable {

            private int id;
            private String categoryName;
            private int sort;
            private String imgUrl;

            public int getId() {
                return id;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public int getSort() {
                return sort;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }
        }

        /**
         * One product image; productId repeats the owning product's id, but nothing here checks
         * that the two agree.
         */
        public static class ProductImageBean implements Serializable {

            private int id;
            private int productId;
            private String url;

            public int getId() {
                return id;
            }

            public int getProductId() {
                return productId;
            }

            public String getUrl() {
                return url;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}

/*
 * Holds a product-group response and the beans that the option list adapter renders. The top level
 * carries a success flag, a message and a list of groups. Each group has a name, minimum and
 * maximum pick counts and a list of options, and each option wraps one ProductBean. ProductBean
 * doubles as a list row: its type field selects the title layout (1) or the content layout (0),
 * and its copied group name and limits let a title row be drawn without a product. Every nested
 * class implements Serializable.
 */
package com.Solderia.Fresh.fuc.main.home.child.other;

import com.Solderia.Fresh.fuc.main.home.child.NewProductSpecificationBean;
import com.common.frame.common.adapter.entity.MultiItemEntity;
import com.common.frame.common.base.baseModel.BaseResponseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The Boolean type argument matches what getCode returns below.
 */
public class ProductGroupModel extends BaseResponseModel<Boolean> {

    private boolean success;
    /**
     * The string code is only written by setCode; no getter in this class returns it.
     */
    private String code;
    private String message;
    private String api_version;
    /**
     * No default list is assigned, so this stays null until set.
     */
    private List<DataBean> data;

    public String getApi_version() {
        return api_version;
    }

    /**
     * Returns success, so true means the request succeeded; the code field is not consulted.
     */
    @Override
    public Boolean getCode() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setApi_version(String api_version) {
        this.api_version = api_version;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * One option group. maxQty and minQty bound how many options a user picks, and ProductBean
     * carries its own copy of these so a title row can be rendered from the bean alone.
     */
    public static class DataBean implements Serializable {

        private int productId;
        private String productGroupName;
        private int maxQty;
        private int minQty;
        /**
         * Each entry pairs a group id with the ProductBean offered under it.
         */
        private List<ProductGroupOptionsBean> productGroupOptions;

        public int getMaxQty() {
            return maxQty;
        }

        public int getMinQty() {
            return minQty;
        }

        public String getProductGroupName() {
            return productGroupName;
        }

        public List<ProductGroupOptionsBean> getProductGroupOptions() {
            return productGroupOptions;
        }

        public int getProductId() {
            return productId;
        }

        public void setMaxQty(int maxQty) {
            this.maxQty = maxQty;
        }

        public void setMinQty(int minQty) {
            this.minQty = minQty;
        }

        public void setProductGroupName(String productGroupName) {
            this.productGroupName = productGroupName;
        }

        public void setProductGroupOptions(List<ProductGroupOptionsBean> productGroupOptions) {
            this.productGroupOptions = productGroupOptions;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        /**
         * Links a group to one product. productGroupId is an int here but a String on ProductBean,
         * so copying it across needs a conversion.
         */
        public static class ProductGroupOptionsBean implements Serializable {

            private int productGroupId;
            private ProductBean product;

            public ProductBean getProduct() {
                return product;
            }

            public int getProductGroupId() {
                return productGroupId;
            }

            public void setProduct(ProductBean product) {
                this.product = product;
            }

            public void setProductGroupId(int productGroupId) {
                this.productGroupId = productGroupId;
            }

            /**
             * One product option, also used as an adapter row through MultiItemEntity. The first
             * block of fields describes the product; the later ones hold group data, UI flags, the
             * chosen quantity and specifications.
             */
            public static class ProductBean implements Serializable, MultiItemEntity {

                /**
                 * Exposed through getIsGroup and setIsGroup rather than an is-prefixed accessor.
                 */
                private boolean isGroup;
                /**
                 * Unit name appended after the price as /unit when it is non-empty.
                 */
                private String uintName;
                private int id;
                private String productCode;
                private String productName;
                private String productDetails;
                /**
                 * price2 is the amount the adapter formats and shows; price is stored separately
                 * and is not rendered there.
                 */
                private double price2;
                private boolean userIsCollection;
                private ProductCategoryBean productCategory;
                private List<ProductImageBean> productImage;


                /**
                 * Group name and pick limits copied from the enclosing group; they feed the title
                 * text of type 1 rows.
                 */
                private String productGroupName;
                private int maxQty;
                private int minQty;
                private int productId;
                private String productGroupId;
                private double price;
                /**
                 * isRequest and isSpecification are plain flags changed only through their
                 * setters, so both start false.
                 */
                private boolean isRequest;
                private boolean isSpecification;
                    /**
                     * Chosen quantity shown on content rows; it starts at 0 unless a constructor
                     * or setNumber sets it.
                     */
                    private int number;
                /**
                 * Serializing the bean also needs every element of this list to be serializable.
                 */
                private ArrayList<NewProductSpecificationBean> mSpecificationModel;

                /**
                 * Builds a title row. Only the group name, limits, productId and type are set, so
                 * names, prices, images and lists stay null or zero. Passing 1 as type selects the
                 * title layout.
                 */
                public ProductBean(String productGroupName, int maxQty, int minQty, int productId, int type) {
                    this.productGroupName = productGroupName;
                    this.maxQty = maxQty;
                    this.minQty = minQty;
                    this.productId = productId;
                    this.type = type;
                }

                /**
                 * Builds a content row with every product, group and quantity field. There is no
                 * type parameter, so type stays 0 and the bean renders with the content layout.
                 * uintName, component and both flags keep their defaults, and the lists are stored
                 * as given.
                 */
                public ProductBean(String productGroupId, int id, boolean isGroup, double price, double price2, String productCode, String productName, String productDetails, boolean userIsCollection, ProductCategoryBean productCategory, List<ProductImageBean> productImage, String productGroupName, int maxQty, int minQty, int productId, int number, ArrayList<NewProductSpecificationBean> mSpecificationModel) {

                    this.productGroupId = productGroupId;
                    this.id = id;
                    this.isGroup = isGroup;
                    this.price = price;
                    this.price2 = price2;
                    this.productCode = productCode;
                    this.productName = productName;
                    this.productDetails = productDetails;
                    this.userIsCollection = userIsCollection;
                    this.productCategory = productCategory;
                    this.productImage = productImage;


                    this.productGroupName = productGroupName;
                    this.maxQty = maxQty;
                    this.minQty = minQty;
                    this.productId = productId;
                    this.number = number;

                    this.mSpecificationModel = mSpecificationModel;
                }

                /**
                 * Returns the stored list itself, so changes made through it affect this bean.
                 */
                public ArrayList<NewProductSpecificationBean> getSpecificationModel() {
                    return mSpecificationModel;
                }

                public boolean isRequest() {
                    return isRequest;
                }

                public void setRequest(boolean request) {
                    isRequest = request;
                }

                public void setSpecificationModel(ArrayList<NewProductSpecificationBean> mSpecificationModel) {
                    this.mSpecificationModel = mSpecificationModel;
                }

                /**
                 * One product image; the adapter reads only its url.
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

                /**
                 * Category the product belongs to; the adapter does not read it.
                 */
                public static class ProductCategoryBean implements Serializable {

                    private int id;
                    private String categoryName;
                    private String imgUrl;

                    public String getCategoryName() {
                        return categoryName;
                    }

                    public int getId() {
                        return id;
                    }

                    public String getImgUrl() {
                        return imgUrl;
                    }

                    public void setCategoryName(String categoryName) {
                        this.categoryName = categoryName;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public void setImgUrl(String imgUrl) {
                        this.imgUrl = imgUrl;
                    }
                }

                public boolean getIsGroup() {
                    return isGroup;
                }

                /**
                 * component holds any Object without type checks, so casting it back is left to
                 * the caller.
                 */
                public Object getComponent() {
                    return component;
                }

                public void setComponent(Object component) {
                    this.component = component;
                }

                /**
                 * type has no setter; only the five-argument constructor assigns it, so it is
                 * fixed when the bean is built.
                 */
                private Object component;
                private int type;

                public boolean isSpecification() {
                    return isSpecification;
                }

                public void setSpecification(boolean specification) {
                    isSpecification = specification;
                }

                public int getId() {
                    return id;
                }

                /**
                 * Read by the multi-item adapter to pick the layout registered for 0 or 1;
                 * ContentTypeAdapter registers no layout for any other value.
                 */
                @Override
                public int getItemType() {
                    return type;
                }

                public int getMaxQty() {
                    return maxQty;
                }

                public double getPrice() {
                    return price;
                }

                public int getMinQty() {
                    return minQty;
                }

                public int getNumber() {
                    return number;
                }

                public double getPrice2() {
                    return price2;
                }

                public ProductCategoryBean getProductCategory() {
                    return productCategory;
                }

                public String getProductCode() {
                    return productCode;
                }

                public String getProductDetails() {
                    return productDetails;
                }

                public String getProductGroupId() {
                    return productGroupId;
                }

                public String getProductGroupName() {
                    return productGroupName;
                }

                public int getProductId() {
                    return productId;
                }

                public List<ProductImageBean> getProductImage() {
                    return productImage;
                }

                public String getProductName() {
                    return productName;
                }

                /**
                 * May be null; the adapter treats null and empty the same way.
                 */
                public String getUintName() {
                    return uintName;
                }

                public boolean isUserIsCollection() {
                    return userIsCollection;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setIsGroup(boolean group) {
                    isGroup = group;
                }

                public void setMaxQty(int maxQty) {
                    this.maxQty = maxQty;
                }

                public void setMinQty(int minQty) {
                    this.minQty = minQty;
                }

                /**
                 * Only assigns the field; a row shows the new quantity the next time it is bound.
                 */
                public void setNumber(int number) {
                    this.number = number;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                /**
                 * Setting zero hides the price the next time the row is bound.
                 */
                public void setPrice2(double price2) {
                    this.price2 = price2;
                }

                public void setProductCategory(ProductCategoryBean productCategory) {
                    this.productCategory = productCategory;
                }

                public void setProductCode(String productCode) {
                    this.productCode = productCode;
                }

                public void setProductDetails(String productDetails) {
                    this.productDetails = productDetails;
                }

                /**
                 * Takes a String, unlike ProductGroupOptionsBean.setProductGroupId, which takes an
                 * int.
                 */
                public void setProductGroupId(String productGroupId) {
                    this.productGroupId = productGroupId;
                }

                public void setProductGroupName(String productGroupName) {
                    this.productGroupName = productGroupName;
                }

                public void setProductId(int productId) {
                    this.productId = productId;
                }

                public void setProductImage(List<ProductImageBean> productImage) {
                    this.productImage = productImage;
                }

                public void setProductName(String productName) {
                    this.productName = productName;
                }

                public void setUintName(String uintName) {
                    this.uintName = uintName;
                }

                public void setUserIsCollection(boolean userIsCollection) {
                    this.userIsCollection = userIsCollection;
                }
            }
        }
    }
}

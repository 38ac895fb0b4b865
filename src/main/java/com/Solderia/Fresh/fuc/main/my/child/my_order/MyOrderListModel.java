/*
 * Models a paged order-list response. The outer wrapper carries a success flag, a message and a
 * code. Its DataBean holds the page's items and a total count. Each ItemsBean order holds two
 * detail lists, one of OrderDetailsBean and one of OrderCateringDetailsBean. The wrapper hands the
 * same DataBean out through both getData and getPageInfo, and DataBean passes its items on through
 * getList. Apart from the fixed isHasNextPage and getCode, which hands back the success flag,
 * every getter returns its own field as stored. So lists and BigDecimal fields come back null
 * whenever they were never set.
 */
package com.Solderia.Fresh.fuc.main.my.child.my_order;

import com.common.frame.common.base.baseModel.BaseListResponseModel;
import com.common.frame.common.base.baseModel.PageInfoBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Parameterised with DataBean, which matches the type that getPageInfo returns.
 */
public class MyOrderListModel extends BaseListResponseModel<MyOrderListModel.DataBean> {

    private String api_version;
    /**
     * The raw code string has no setter in this class and is read only through getTokenOutCode.
     */
    private String code;
    /**
     * success backs both isSuccess and getCode.
     */
    private boolean success;
    private String message;
    /**
     * getData and getPageInfo return this same object, so a change made through one is seen
     * through the other.
     */
    private DataBean data;

    public String getApi_version() {
        return api_version;
    }

    public void setApi_version(String api_version) {
        this.api_version = api_version;
    }

    /**
     * Returns the code string itself, not the success flag.
     */
    @Override
    public String getTokenOutCode() {
        return code;
    }

    /**
     * Reports the success flag autoboxed to a Boolean instead of the code string. A response with
     * success true therefore gives Boolean.TRUE here.
     */
    @Override
    public Object getCode() {
        return success;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Returns data viewed as PageInfoBean<DataBean>. DataBean extends the raw PageInfoBean, so
     * this return rests on an unchecked conversion, and it yields null whenever data is null.
     */
    @Override
    public PageInfoBean<DataBean> getPageInfo() {
        return data;
    }

    /**
     * Page payload: items holds this page's orders, totalCount holds the count sent with them, and
     * getList exposes items for the PageInfoBean contract.
     */
    public static class DataBean extends PageInfoBean {

        private List<ItemsBean> items;
        /**
         * A totalCount absent from the payload stays 0, and MyOrderUnderwayFragment takes 0 as its
         * cue to show the no-data view.
         */
        private int totalCount;

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        /**
         * Answers true for every page, whatever totalCount is and however many items arrived. A
         * page with 0 items and totalCount 0 still gives true.
         */
        @Override
        public boolean isHasNextPage() {
            return true;
        }

        /**
         * Returns the same list instance as getItems, raw-typed, so a change to one shows in the
         * other.
         */
        @Override
        public List getList() {
            return items;
        }

        /**
         * One order in the list, whose orderDetails entries are the rows bound by
         * MyOrderRetailItemAdapter. It implements Serializable along with both detail classes.
         * Serialization succeeds only if the actual List objects and the Object-typed fields of
         * the catering details are serializable too.
         */
        public static class ItemsBean implements Serializable {
            /**
             * amount and originalTotalPrice are BigDecimal, so money keeps exact decimal digits
             * here, while both detail classes keep amount as a double.
             */
            private BigDecimal amount;
            /**
             * The catering status and the order status are each kept twice, as an int and as a
             * name string. The names are stored as received and are not derived from the ints.
             */
            private int cateringOrderStatus;
            private String cateringOrderStatusName;
            /**
             * credateTime and pickUpDoodsTime are plain strings, and no parsing or format check is
             * done on them.
             */
            private String credateTime;
            private String marketName;
            private String orderNo;
            private int orderStatus;
            private String orderStatusName;
            private BigDecimal originalTotalPrice;
            private String pickUpDoodsTime;
            /**
             * quantity defaults to 0 when it is absent.
             */
            private int quantity;
            private String receiptStatus;
            private String seatNumber;
            private String title;
            /**
             * Either detail list may be null when it was never set, because the getters return the
             * field without putting an empty list in its place.
             */
            private List<OrderDetailsBean> orderDetails;
            private List<OrderCateringDetailsBean> orderCateringDetails;

            public BigDecimal getAmount() {
                return amount;
            }

            public int getCateringOrderStatus() {
                return cateringOrderStatus;
            }

            public String getCateringOrderStatusName() {
                return cateringOrderStatusName;
            }

            public String getCredateTime() {
                return credateTime;
            }

            public String getMarketName() {
                return marketName;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public String getOrderStatusName() {
                return orderStatusName;
            }

            public BigDecimal getOriginalTotalPrice() {
                return originalTotalPrice;
            }

            public String getPickUpDoodsTime() {
                return pickUpDoodsTime;
            }

            public int getQuantity() {
                return quantity;
            }

            public String getReceiptStatus() {
                return receiptStatus;
            }

            public String getSeatNumber() {
                return seatNumber;
            }

            public String getTitle() {
                return title;
            }

            public List<OrderDetailsBean> getOrderDetails() {
                return orderDetails;
            }

            public List<OrderCateringDetailsBean> getOrderCateringDetails() {
                return orderCateringDetails;
            }

            /**
             * Setters overwrite fields without validation, so null BigDecimals and null lists are
             * accepted.
             */
            public void setAmount(BigDecimal amount) {
                this.amount = amount;
            }

            public void setCateringOrderStatus(int cateringOrderStatus) {
                this.cateringOrderStatus = cateringOrderStatus;
            }

            public void setCateringOrderStatusName(String cateringOrderStatusName) {
                this.cateringOrderStatusName = cateringOrderStatusName;
            }

            public void setCredateTime(String credateTime) {
                this.credateTime = credateTime;
            }

            public void setMarketName(String marketName) {
                this.marketName = marketName;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public void setOrderStatusName(String orderStatusName) {
                this.orderStatusName = orderStatusName;
            }

            public void setOriginalTotalPrice(BigDecimal originalTotalPrice) {
                this.originalTotalPrice = originalTotalPrice;
            }

            public void setPickUpDoodsTime(String pickUpDoodsTime) {
                this.pickUpDoodsTime = pickUpDoodsTime;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public void setReceiptStatus(String receiptStatus) {
                this.receiptStatus = receiptStatus;
            }

            public void setSeatNumber(String seatNumber) {
                this.seatNumber = seatNumber;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setOrderDetails(List<OrderDetailsBean> orderDetails) {
                this.orderDetails = orderDetails;
            }

            public void setOrderCateringDetails(List<OrderCateringDetailsBean> orderCateringDetails) {
                this.orderCateringDetails = orderCateringDetails;
            }

            /**
             * One line of an order as bound by MyOrderRetailItemAdapter, which reads productName,
             * price, quantity, url and the unit name from it.
             */
            public static class OrderDetailsBean implements Serializable {

                private int orderId;
                private boolean isParentProduct;
                private int productId;
                private String productCode;
                private String productName;
                private String parentProductName;
                private String url;
                /**
                 * point is a String here but an Object in OrderCateringDetailsBean.
                 */
                private String point;
                /**
                 * price must be non-null when MyOrderRetailItemAdapter binds this line, because
                 * the line total is computed by calling multiply on it.
                 */
                private BigDecimal price;
                private int productCategoryId;
                private String productCategoryName;
                private int quantity;
                private String orderNo;
                /**
                 * amount is a double, unlike price, so it can carry binary rounding error: 0.1 +
                 * 0.2 as doubles gives 0.30000000000000004.
                 */
                private double amount;
                /**
                 * Stored as uintName but read and written through getUnitName and setUnitName, the
                 * pair the adapter uses for its unit suffix.
                 */
                private String uintName;

                public double getAmount() {
                    return amount;
                }

                public int getOrderId() {
                    return orderId;
                }

                public String getOrderNo() {
                    return orderNo;
                }

                public String getParentProductName() {
                    return parentProductName;
                }

                public String getPoint() {
                    return point;
                }

                public BigDecimal getPrice() {
                    return price;
                }

                public int getProductCategoryId() {
                    return productCategoryId;
                }

                public String getProductCategoryName() {
                    return productCategoryName;
                }

                public String getProductCode() {
                    return productCode;
                }

                public int getProductId() {
                    return productId;
                }

                public String getProductName() {
                    return productName;
                }

                public int getQuantity() {
                    return quantity;
                }

                public String getUnitName() {
                    return uintName;
                }

                public String getUrl() {
                    return url;
                }

                /**
                 * Boolean getters use an isIs prefix, so isParentProduct is read through
                 * isIsParentProduct.
                 */
                public boolean isIsParentProduct() {
                    return isParentProduct;
                }

                public void setAmount(double amount) {
                    this.amount = amount;
                }

                public void setIsParentProduct(boolean isParentProduct) {
                    this.isParentProduct = isParentProduct;
                }

                public void setOrderId(int orderId) {
                    this.orderId = orderId;
                }

                public void setOrderNo(String orderNo) {
                    this.orderNo = orderNo;
                }

                public void setParentProductName(String parentProductName) {
                    this.parentProductName = parentProductName;
                }

                public void setPoint(String point) {
                    this.point = point;
                }

                public void setPrice(BigDecimal price) {
                    this.price = price;
                }

                public void setProductCategoryId(int productCategoryId) {
                    this.productCategoryId = productCategoryId;
                }

                public void setProductCategoryName(String productCategoryName) {
                    this.productCategoryName = productCategoryName;
                }

                public void setProductCode(String productCode) {
                    this.productCode = productCode;
                }

                public void setProductId(int productId) {
                    this.productId = productId;
                }

                public void setProductName(String productName) {
                    this.productName = productName;
                }

                public void setQuantity(int quantity) {
                    this.quantity = quantity;
                }

                public void setUnitName(String uintName) {
                    this.uintName = uintName;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }

            /**
             * One catering line of an order. It adds store fields (storeId, storeName, storeNo)
             * and pickup fields that OrderDetailsBean lacks.
             */
            public static class OrderCateringDetailsBean implements Serializable {

                private double amount;
                /**
                 * id is a String while productId, storeId and userCartDetailId are ints.
                 */
                private String id;
                private boolean isGroup;
                private boolean isParentProduct;
                private boolean isPickUp;
                private String orderNo;
                private String parentProductName;
                /**
                 * pickUpOrderNo and point are typed Object, so they can hold a value of any type,
                 * and a caller must check the runtime type before using one.
                 */
                private Object pickUpOrderNo;
                private Object point;
                private BigDecimal price;
                private int productCategoryId;
                private String productCategoryName;
                private String productCode;
                private int productId;
                private String productName;
                private int productType;
                private int quantity;
                private int storeId;
                private String storeName;
                private String storeNo;
                /**
                 * Here the unit field is read through getUintName, matching the field name,
                 * whereas OrderDetailsBean reads its uintName through getUnitName.
                 */
                private String uintName;
                private String url;
                private int userCartDetailId;

                public double getAmount() {
                    return amount;
                }

                public String getId() {
                    return id;
                }

                public String getOrderNo() {
                    return orderNo;
                }

                public String getParentProductName() {
                    return parentProductName;
                }

                public Object getPickUpOrderNo() {
                    return pickUpOrderNo;
                }

                public Object getPoint() {
                    return point;
                }

                public BigDecimal getPrice() {
                    return price;
                }

                public int getProductCategoryId() {
                    return productCategoryId;
                }

                public String getProductCategoryName() {
                    return productCategoryName;
                }

                public String getProductCode() {
                    return productCode;
                }

                public int getProductId() {
                    return productId;
                }

                public String getProductName() {
                    return productName;
                }

                public int getProductType() {
                    return productType;
                }

                public int getQuantity() {
                    return quantity;
                }

                public int getStoreId() {
                    return storeId;
                }

                public String getStoreName() {
                    return storeName;
                }

                public String getStoreNo() {
                    return storeNo;
                }

                public String getUintName() {
                    return uintName;
                }

                public String getUrl() {
                    return url;
                }

                public int getUserCartDetailId() {
                    return userCartDetailId;
                }

                /**
                 * The getter for isGroup is named isGroup and its setter setGroup, unlike the isIs
                 * prefix used by isIsParentProduct and isIsPickUp.
                 */
                public boolean isGroup() {
                    return isGroup;
                }

                public boolean isIsParentProduct() {
                    return isParentProduct;
                }

                public boolean isIsPickUp() {
                    return isPickUp;
                }

                public void setAmount(double amount) {
                    this.amount = amount;
                }

                /**
                 * The parameter is named group, so the field is assigned without this.
                 */
                public void setGroup(boolean group) {
                    isGroup = group;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setIsParentProduct(boolean isParentProduct) {
                    this.isParentProduct = isParentProduct;
                }

                public void setIsPickUp(boolean isPickUp) {
                    this.isPickUp = isPickUp;
                }

                public void setOrderNo(String orderNo) {
                    this.orderNo = orderNo;
                }

                public void setParentProductName(String parentProductName) {
                    this.parentProductName = parentProductName;
                }

                public void setPickUpOrderNo(Object pickUpOrderNo) {
                    this.pickUpOrderNo = pickUpOrderNo;
                }

                public void setPoint(Object point) {
                    this.point = point;
                }

                public void setPrice(BigDecimal price) {
                    this.price = price;
                }

                public void setProductCategoryId(int productCategoryId) {
                    this.productCategoryId = productCategoryId;
                }

                public void setProductCategoryName(String productCategoryName) {
                    this.productCategoryName = productCategoryName;
                }

                public void setProductCode(String productCode) {
                    this.productCode = productCode;
                }

                public void setProductId(int productId) {
                    this.productId = productId;
                }

                public void setProductName(String productName) {
                    this.productName = productName;
                }

                public void setProductType(int productType) {
                    this.productType = productType;
                }

                public void setQuantity(int quantity) {
                    this.quantity = quantity;
                }

                public void setStoreId(int storeId) {
                    this.storeId = storeId;
                }

                public void setStoreName(String storeName) {
                    this.storeName = storeName;
                }

                public void setStoreNo(String storeNo) {
                    this.storeNo = storeNo;
                }

                public void setUintName(String uintName) {
                    this.uintName = uintName;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public void setUserCartDetailId(int userCartDetailId) {
                    this.userCartDetailId = userCartDetailId;
                }
            }
        }
    }
}

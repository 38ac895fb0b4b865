package com.Solderia.Fresh.fuc.main.home;

/**
 * One coupon of the home coupon row; only its ratio text is shown.
 */
public class HomeCouponBean {

    private String ratio;

    public String getRatio() {
        return ratio;
    }
}

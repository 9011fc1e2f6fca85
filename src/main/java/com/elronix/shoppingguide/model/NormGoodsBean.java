package com.elronix.shoppingguide.model;

import java.io.Serializable;

/** One goods as the API lists it. price is after the coupon, original_price before it. */
public class NormGoodsBean implements Serializable {

    private String id;
    private String title;
    private String pic;
    private String url;
    private double original_price;
    private double price;
    private double coupon_value;
    private int sales;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getUrl() {
        return url;
    }

    public double getOriginal_price() {
        return original_price;
    }

    public double getPrice() {
        return price;
    }

    public double getCoupon_value() {
        return coupon_value;
    }

    public int getSales() {
        return sales;
    }
}

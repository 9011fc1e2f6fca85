/*
 * Gson fills these fields by name from the API's JSON, and BrowseHistory writes them out and reads
 * them back the same way, so renaming a field breaks both.
 */
package com.elronix.shoppingguide.model;

import java.io.Serializable;

/** One goods as the API lists it; price is after the coupon. */
public class NormGoodsBean implements Serializable {

    private String id;
    private String title;
    private String url;
    private double price;
    private double coupon_value;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public double getPrice() {
        return price;
    }

    public double getCoupon_value() {
        return coupon_value;
    }
}

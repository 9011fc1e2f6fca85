/*
 * Generic wrapper, so one class serves both the category route and the list route.
 */
package com.elronix.shoppingguide.page.rank.bean;

/** A rank route's answer: {"status", "msg", "data"}; only data is read. */
public class RankResponse<T> {

    private T data;

    public T getData() {
        return data;
    }
}

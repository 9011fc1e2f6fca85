/*
 * Generic wrapper whose data holds each home request's payload.
 */
package com.elronix.shoppingguide.page.index.home.bean;

/** The API's answer {status, msg, data}: the app reads data. */
public class HomeResponse<T> {
    private T data;

    public T getData() {
        return data;
    }
}

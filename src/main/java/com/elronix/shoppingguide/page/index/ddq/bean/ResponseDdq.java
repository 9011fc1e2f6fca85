/*
 * Wraps a parsed answer's payload; both 咚咚抢 presenters read only data.
 */
package com.elronix.shoppingguide.page.index.ddq.bean;

/** A 咚咚抢 API answer (status 0; other statuses come with an HTTP error). */
public class ResponseDdq<T> {

    private T data;

    public T getData() {
        return data;
    }
}

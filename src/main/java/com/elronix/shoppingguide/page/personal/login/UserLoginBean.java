/*
 * Holds the login reply as read-only fields filled from the response; status 0 marks success, and
 * only then does UserLoginActivity store data.
 */
package com.elronix.shoppingguide.page.personal.login;

/** user/login answer: data is the user's id. */
public class UserLoginBean {

    private int status;
    private String msg;
    private String data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}

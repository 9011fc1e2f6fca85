/*
 * Gson fills this from the getHomeFloat answer, and because it is Serializable it can be put into
 * an Intent or Bundle as an extra.
 */
package com.elronix.shoppingguide.aapush.bean;

import java.io.Serializable;

/** What a push intent asks for: a function type and, for pages, its URL. */
public class IntentDataBean implements Serializable {

    private int type;
    private String url;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

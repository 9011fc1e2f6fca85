/*
 * Holds one response level of this data: an int is_started flag, a current_round string, the list
 * of DdqNewListBean rows and a banner list of unspecified element type. It has only getters and
 * setters and checks nothing, so list and banner stay null until a setter runs.
 */
package com.elronix.shoppingguide.page.index.ddq.bean;

import java.util.List;

public class DdqNewDataBean {

    private int is_started;
    private String current_round;
    private List<DdqNewListBean> list;
    /**
     * The wildcard type lets any list be stored, but elements can only be read back as Object.
     */
    private List<?> banner;

    public int getIs_started() {
        return is_started;
    }

    public void setIs_started(int is_started) {
        this.is_started = is_started;
    }

    public String getCurrent_round() {
        return current_round;
    }

    public void setCurrent_round(String current_round) {
        this.current_round = current_round;
    }

    public List<DdqNewListBean> getList() {
        return list;
    }

    public void setList(List<DdqNewListBean> list) {
        this.list = list;
    }

    public List<?> getBanner() {
        return banner;
    }

    public void setBanner(List<?> banner) {
        this.banner = banner;
    }
}

/*
 * Mutable data holder for one row of the list kept by DdqNewDataBean, with an optional nested list
 * of ListBean rows that repeat most of the same fields. Values are only stored and returned, with
 * no validation, parsing or defaulting, so String and List fields stay null and int or long fields
 * stay 0 until a setter runs. Money-like and count-like values are kept as Strings, so callers
 * must parse them before any arithmetic.
 */
package com.elronix.shoppingguide.page.index.ddq.bean;

import java.util.List;

public class DdqNewListBean {

    /**
     * id and goods_id are separate Strings; nothing here links or compares them.
     */
    private String id;
    /**
     * Kept as text rather than a number, so a value such as "5" must be parsed by the caller, and
     * a malformed value only fails there.
     */
    private String coupon_value;
    private String price;
    private String title;
    private String new_words;
    private String image;
    /**
     * tag, overdue and their ListBean counterparts read as 0 when never set, which callers cannot
     * tell apart from an explicit 0.
     */
    private int tag;
    /**
     * A long, so values beyond the int range fit; the class applies no unit or time zone.
     */
    private long start_time;
    private int overdue;
    private String sell_num;
    private String quan_over;
    private String url; // the goods' link, read when the row is opened
    /**
     * Nested rows of the static ListBean type; ListBean has no list of its own, so nesting stops
     * at one level.
     */
    private List<ListBean> list;
    private String goods_id;
    private String huodong_type;
    private String quan_num;
    /**
     * An int, not a boolean, so any value can be stored; the class does not restrict it to 0 or 1.
     */
    private int is_video;
    /**
     * Present only on the outer row; ListBean has no type field.
     */
    private int type;

    public String getCoupon_value() {
        return coupon_value;
    }

    public void setCoupon_value(String coupon_value) {
        this.coupon_value = coupon_value;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getHuodong_type() {
        return huodong_type;
    }

    public void setHuodong_type(String huodong_type) {
        this.huodong_type = huodong_type;
    }

    public String getQuan_num() {
        return quan_num;
    }

    public void setQuan_num(String quan_num) {
        this.quan_num = quan_num;
    }

    public int getIs_video() {
        return is_video;
    }

    public void setIs_video(int is_video) {
        this.is_video = is_video;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNew_words() {
        return new_words;
    }

    public void setNew_words(String new_words) {
        this.new_words = new_words;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public int getOverdue() {
        return overdue;
    }

    public void setOverdue(int overdue) {
        this.overdue = overdue;
    }

    public String getSell_num() {
        return sell_num;
    }

    public void setSell_num(String sell_num) {
        this.sell_num = sell_num;
    }

    public String getQuan_over() {
        return quan_over;
    }

    public void setQuan_over(String quan_over) {
        this.quan_over = quan_over;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this bean.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the caller's reference without copying, so later edits to that list show up here;
     * passing null clears the rows.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static, so instances need no enclosing DdqNewListBean. Carries the outer row's fields except
     * url, list and type, with the same types and the same plain accessors.
     */
    public static class ListBean {

        private String id;
        private String coupon_value;
        private String price;
        private String title;
        private String new_words;
        private String image;
        private int tag;
        /**
         * Same long storage as the outer start_time; no conversion happens between the two.
         */
        private long start_time;
        private int overdue;
        private String sell_num;
        private String quan_over;
        private String goods_id;
        private String huodong_type;
        private String quan_num;
        private int is_video;

        public String getCoupon_value() {
            return coupon_value;
        }

        public void setCoupon_value(String coupon_value) {
            this.coupon_value = coupon_value;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getHuodong_type() {
            return huodong_type;
        }

        public void setHuodong_type(String huodong_type) {
            this.huodong_type = huodong_type;
        }

        public String getQuan_num() {
            return quan_num;
        }

        public void setQuan_num(String quan_num) {
            this.quan_num = quan_num;
        }

        public int getIs_video() {
            return is_video;
        }

        public void setIs_video(int is_video) {
            this.is_video = is_video;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getNew_words() {
            return new_words;
        }

        public void setNew_words(String new_words) {
            this.new_words = new_words;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getTag() {
            return tag;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }

        public long getStart_time() {
            return start_time;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public int getOverdue() {
            return overdue;
        }

        public void setOverdue(int overdue) {
            this.overdue = overdue;
        }

        public String getSell_num() {
            return sell_num;
        }

        public void setSell_num(String sell_num) {
            this.sell_num = sell_num;
        }

        public String getQuan_over() {
            return quan_over;
        }

        public void setQuan_over(String quan_over) {
            this.quan_over = quan_over;
        }
    }
}

/*
 * Carries a response envelope: a status code, an id, a server time, the paging counters total,
 * page and size, and a data payload. The payload's total_saving list pairs a time with a coupon
 * count. Nothing is checked or derived, and every getter returns exactly what was set.
 */
package com.elronix.shoppingguide.page.index.home.bean;

import java.util.List;

public class ResponseGetCouponTimes{
    private int status;
    private String cac_id;
    /**
     * server_time is a long, and the class does not say whether it counts seconds or milliseconds.
     */
    private long server_time;
    /**
     * total, page and size are held as given, with no check that page times size fits within
     * total.
     */
    private int total;
    private int page;
    private int size;
    private DataBean data;

    public String getCac_id() {
        return cac_id;
    }

    public void setCac_id(String cac_id) {
        this.cac_id = cac_id;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public long getServer_time() {
        return server_time;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Static nested, so instances can be created without an enclosing ResponseGetCouponTimes.
     */
    public static class DataBean {
        private List<TotalSavingBean> total_saving;

        public List<TotalSavingBean> getTotal_saving() {
            return total_saving;
        }

        public void setTotal_saving(List<TotalSavingBean> total_saving) {
            this.total_saving = total_saving;
        }

        /**
         * Both time and coupon_num are longs; the list keeps its entries in the order set, and no
         * sorting or summing happens here.
         */
        public static class TotalSavingBean {
            private long time;
            private long coupon_num;

            public long getCoupon_num() {
                return coupon_num;
            }

            public void setCoupon_num(long coupon_num) {
                this.coupon_num = coupon_num;
            }

            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }
        }
    }
}

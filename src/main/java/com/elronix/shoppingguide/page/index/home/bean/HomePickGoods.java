/*
 * Holds a list of picked goods and a running saving total; the list is null and the saving is 0
 * until the setters run.
 */
package com.elronix.shoppingguide.page.index.home.bean;

import com.elronix.shoppingguide.model.NormGoodsBean;

import java.util.List;

public class HomePickGoods {
    // 精选商品
    private List<NormGoodsBean> list;
    // 精选累积省省省
    private long saving;
    public List<NormGoodsBean> getList() {
        return list;
    }

    public long getSaving() {
        return saving;
    }

    public void setList(List<NormGoodsBean> list) {
        this.list = list;
    }

    public void setSaving(long saving) {
        this.saving = saving;
    }
}

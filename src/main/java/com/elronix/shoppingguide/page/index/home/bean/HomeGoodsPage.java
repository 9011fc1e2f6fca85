/*
 * Carries one goods page from the API. total counts all matches, so it can exceed the size of
 * list.
 */
package com.elronix.shoppingguide.page.index.home.bean;

import com.elronix.shoppingguide.model.NormGoodsBean;

import java.util.List;

/** One page of goods/list: the page's goods and how many match in all. */
public class HomeGoodsPage {
    private int total;
    private List<NormGoodsBean> list;

    public int getTotal() {
        return total;
    }

    public List<NormGoodsBean> getList() {
        return list;
    }
}

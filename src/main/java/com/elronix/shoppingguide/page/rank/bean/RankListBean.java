/*
 * Carries the goods of one rank list as parsed from the response; SnapUpListPresenterImpl hands
 * the list straight to its adapter.
 */
package com.elronix.shoppingguide.page.rank.bean;

import com.elronix.shoppingguide.model.NormGoodsBean;

import java.util.List;

/** A category's rank list, in rank order. */
public class RankListBean {

    private List<NormGoodsBean> list;

    public List<NormGoodsBean> getList() {
        return list;
    }
}

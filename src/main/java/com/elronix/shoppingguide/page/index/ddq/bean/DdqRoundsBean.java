/*
 * Parsed answer of the ddq/rounds request; IndexDdqNewPresenter makes one page per list entry and
 * opens the one whose round equals current_round.
 */
package com.elronix.shoppingguide.page.index.ddq.bean;

import com.elronix.shoppingguide.model.RushBuyRoundBean;

import java.util.List;

/** Today's rounds in time order; current_round is the round of the one running now. */
public class DdqRoundsBean {

    private String current_round;
    private List<RushBuyRoundBean> list;

    public String getCurrent_round() {
        return current_round;
    }

    public List<RushBuyRoundBean> getList() {
        return list;
    }
}

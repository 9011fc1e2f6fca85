/*
 * The contract for one rank list: set up its adapter and scroll tracking, fetch its goods, and
 * keep the float button's counter current.
 */
package com.elronix.shoppingguide.page.rank.presenter;

public interface SnapUpListPresenter {

    void initAdapter();

    /** 70004 the first load (with the loading view), 70001 a refresh. */
    void loadData(int code);

    /** pos: the first visible row (0-based), shown over the total in the float button. */
    void updatePosition(int pos);
}

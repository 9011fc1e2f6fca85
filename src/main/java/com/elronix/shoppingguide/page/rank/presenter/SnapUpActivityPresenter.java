/*
 * The contract the rank page's activity calls to fetch its category tabs.
 */
package com.elronix.shoppingguide.page.rank.presenter;

public interface SnapUpActivityPresenter {

    /** Asks for the rank categories; their arrival fills the pager and the tabs. */
    void init();
}

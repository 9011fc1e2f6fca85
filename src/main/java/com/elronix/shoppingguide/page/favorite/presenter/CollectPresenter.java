/*
 * Contract for the favourites page's presenter; init must run before loadData, which needs the
 * context that init takes.
 */
package com.elronix.shoppingguide.page.favorite.presenter;

public interface CollectPresenter {

    /** Sets the list and the edit bar up; runs once the views are bound. */
    void init();

    /** Loads the signed-in user's favourites; code: 70002 the first load, 70001 a reload. */
    void loadData(int code);
}

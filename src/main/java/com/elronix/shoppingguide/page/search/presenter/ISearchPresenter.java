/*
 * The contract for the search page's presenter: wiring the input, filling the tag groups,
 * rereading the history and running a search.
 */
package com.elronix.shoppingguide.page.search.presenter;

import com.elronix.shoppingguide.model.db.Goods_Search_Hot_New;

public interface ISearchPresenter {

    /** Shows the incoming word as the input's hint and sets up the input, tags and lists. */
    void initData();

    /** Loads the hot words and search categories from the API and the saved history. */
    void loadData();

    /** Reloads the saved history. */
    void refresh();

    /** Saves the word to the history, newest first, and shows its results. */
    void doSearch(Goods_Search_Hot_New word);
}

/*
 * One reply shape for all word routes; SearchPresenter ignores a reply whose data is null, so a
 * missing list means no update.
 */
package com.elronix.shoppingguide.page.search.bean;

import com.elronix.shoppingguide.model.db.Goods_Search_Hot_New;

import java.util.List;

/** Response of the search word routes: hot words, search categories, suggestions. */
public class ResponseSearchWord {
    private List<Goods_Search_Hot_New> data;

    public List<Goods_Search_Hot_New> getData() {
        return data;
    }
}

/*
 * Lets SearchPresenter drive the search page without knowing its class: it reads and sets the
 * keyword and reaches each layout, tag flow and list to show, hide or fill.
 */
package com.elronix.shoppingguide.page.search;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elronix.shoppingguide.ui.widget.CleanableEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

/** The search page's views, as SearchPresenter reaches them. */
public interface ISearchView {

    /**
     * The presenter casts this to GoodsSearchProActivity to show or hide results, and uses it for
     * preferences and list adapters.
     */
    Activity getHostActivity();

    Intent getIntent();

    /** The trimmed input, "" when empty. */
    String getKeyword();

    /** Shows the word in the input and searches it; an empty word searches nothing. */
    void setKeyword(String keyword);

    CleanableEditText getKeywordInput();

    /**
     * The bar that covers the input while results show; its visibility also tells suggest to drop
     * late suggestions.
     */
    LinearLayout getSearchTvBacLayout();

    TextView getKeywordTextView();

    LinearLayout getRightIconLayout();

    LinearLayout getHotListLayout();

    LinearLayout getCategoryListLayout();

    LinearLayout getHistoryListLayout();

    TagFlowLayout getHotFlowLayout();

    TagFlowLayout getCategoryFlowLayout();

    TagFlowLayout getHistoryFlowLayout();

    LinearLayout getClearHistoryLayout();

    RelativeLayout getSearchWordLayout();

    ListView getSearchWordListView();
}

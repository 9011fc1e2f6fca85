/*
 * The presenter fetches each view through these getters at the moment it needs it, without keeping
 * any, and checks getRecyclerGoodsList for null before handling a late answer.
 */
package com.elronix.shoppingguide.page.favorite;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/** Gives the presenter the favourites page's views; each is null before binding and after unbind. */
public interface CollectView {

    LinearLayout getLinearCollectManage();
    TextView getTvCollectManage();
    /**
     * The 失效 row and the 全部 row each have a checkbox box that is shown only while editing, a
     * label, and a count text set by the presenter.
     */
    LinearLayout getLinearInvalidBase();
    LinearLayout getLinearInvalidCbx();
    CheckBox getCheckboxCollectInvalid();
    TextView getTvCollectInvalidRemind();
    TextView getTvCollectInvalidBracket1();
    TextView getTvCollectInvalidNum();
    TextView getTvCollectInvalidBracket2();
    LinearLayout getLinearAllBase();
    LinearLayout getLinearAllCbx();
    CheckBox getCheckboxCollectAll();
    TextView getTvCollectAllRemind();
    TextView getTvCollectAllBracket1();
    TextView getTvCollectAllNum();
    TextView getTvCollectAllBracket2();
    LinearLayout getLinearCollectDelete();
    /**
     * The list, loading, error and not-logged-in panels are shown or hidden by loadData, show and
     * showError.
     */
    RecyclerView getRecyclerGoodsList();
    SwipeToLoadLayout getSwipeToLoadLayout();
    Button getBtnErrorReload();
    LinearLayout getLinearErrorReload();
    LinearLayout getLinearLoading();
    TextView getTvLoadingMessage();
    LinearLayout getLinearNotLogin();
}

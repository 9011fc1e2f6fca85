/*
 * Looks up each of the search screen's views by resource id under a source object and stores it in
 * the matching field of a DtkSearchFragment, then sets those same fields back to null on unbind.
 * The fragment calls bind from onCreateView once its view exists, and calls unbind from
 * onDestroyView, so the fields hold views only while the view hierarchy is alive. Because every
 * lookup is required, a layout without one of these ids fails during binding rather than leaving a
 * field null. The quoted field name passed with each lookup identifies which field failed.
 */
package com.elronix.shoppingguide.page.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dataoke.shoppingguide.app996496.R;
import com.elronix.shoppingguide.ui.widget.CleanableEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DtkSearchFragment$$ViewBinder<T extends DtkSearchFragment> implements ViewBinder<T> {
  /**
   * Fills all nineteen view fields on target from source, which is the fragment's root view when
   * called from ButterKnife.bind(this, v). Each field follows the same two steps: a required
   * lookup by id, then a cast to the field's declared type.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView does not return null for a missing id; it reports the failure using the
    // field description, so each later line can assume view is present.
    view = finder.findRequiredView(source, R.id.nq, "field 'linear_left_back'");
    // castView converts the found view to the field's type, so a layout element of a different
    // class than LinearLayout fails here rather than at first use.
    target.linear_left_back = finder.castView(view, R.id.nq, "field 'linear_left_back'");
    view = finder.findRequiredView(source, R.id.ps, "field 'linearSearchEditBac'");
    target.linearSearchEditBac = finder.castView(view, R.id.ps, "field 'linearSearchEditBac'");
    view = finder.findRequiredView(source, R.id.cr, "field 'edtSearchKeyword'");
    target.edtSearchKeyword = finder.castView(view, R.id.cr, "field 'edtSearchKeyword'");
    view = finder.findRequiredView(source, R.id.pt, "field 'linearSearchTvBac'");
    target.linearSearchTvBac = finder.castView(view, R.id.pt, "field 'linearSearchTvBac'");
    view = finder.findRequiredView(source, R.id.a1j, "field 'tvSearchKeyword'");
    target.tvSearchKeyword = finder.castView(view, R.id.a1j, "field 'tvSearchKeyword'");
    view = finder.findRequiredView(source, R.id.pk, "field 'linearRightIconSearch'");
    target.linearRightIconSearch = finder.castView(view, R.id.pk, "field 'linearRightIconSearch'");
    view = finder.findRequiredView(source, R.id.kt, "field 'layout_search_word_relative'");
    target.layout_search_word_relative = finder.castView(view, R.id.kt, "field 'layout_search_word_relative'");
    view = finder.findRequiredView(source, R.id.rh, "field 'list_relative_search_word'");
    target.list_relative_search_word = finder.castView(view, R.id.rh, "field 'list_relative_search_word'");
    view = finder.findRequiredView(source, R.id.uh, "field 'searchHistoryScrollview'");
    target.searchHistoryScrollview = finder.castView(view, R.id.uh, "field 'searchHistoryScrollview'");
    view = finder.findRequiredView(source, R.id.n6, "field 'linearHotList'");
    target.linearHotList = finder.castView(view, R.id.n6, "field 'linearHotList'");
    view = finder.findRequiredView(source, R.id.a1i, "field 'tvSearchHot'");
    target.tvSearchHot = finder.castView(view, R.id.a1i, "field 'tvSearchHot'");
    // The three TagFlowLayout fields (hot, category, history) come from the flow layout library
    // and are cast the same way as the platform widgets.
    view = finder.findRequiredView(source, R.id.di, "field 'flowlayoutSearchHot'");
    target.flowlayoutSearchHot = finder.castView(view, R.id.di, "field 'flowlayoutSearchHot'");
    view = finder.findRequiredView(source, R.id.lg, "field 'linearCategoryList'");
    target.linearCategoryList = finder.castView(view, R.id.lg, "field 'linearCategoryList'");
    view = finder.findRequiredView(source, R.id.a1g, "field 'tvSearchCategory'");
    target.tvSearchCategory = finder.castView(view, R.id.a1g, "field 'tvSearchCategory'");
    view = finder.findRequiredView(source, R.id.dg, "field 'flowlayoutSearchCategory'");
    target.flowlayoutSearchCategory = finder.castView(view, R.id.dg, "field 'flowlayoutSearchCategory'");
    view = finder.findRequiredView(source, R.id.mx, "field 'linearHistoryList'");
    target.linearHistoryList = finder.castView(view, R.id.mx, "field 'linearHistoryList'");
    view = finder.findRequiredView(source, R.id.a1h, "field 'tvSearchHistory'");
    target.tvSearchHistory = finder.castView(view, R.id.a1h, "field 'tvSearchHistory'");
    view = finder.findRequiredView(source, R.id.dh, "field 'flowlayoutSearchHistory'");
    target.flowlayoutSearchHistory = finder.castView(view, R.id.dh, "field 'flowlayoutSearchHistory'");
    view = finder.findRequiredView(source, R.id.lh, "field 'linearClearHistory'");
    target.linearClearHistory = finder.castView(view, R.id.lh, "field 'linearClearHistory'");
  }

  /**
   * Clears every field that bind set, in the same order. After this call the fragment's getters
   * return null, which is why methods such as getKeyword check for null before touching a view.
   */
  @Override public void unbind(T target) {
    target.linear_left_back = null;
    target.linearSearchEditBac = null;
    target.edtSearchKeyword = null;
    target.linearSearchTvBac = null;
    target.tvSearchKeyword = null;
    target.linearRightIconSearch = null;
    target.layout_search_word_relative = null;
    target.list_relative_search_word = null;
    target.searchHistoryScrollview = null;
    target.linearHotList = null;
    target.tvSearchHot = null;
    target.flowlayoutSearchHot = null;
    target.linearCategoryList = null;
    target.tvSearchCategory = null;
    target.flowlayoutSearchCategory = null;
    target.linearHistoryList = null;
    target.tvSearchHistory = null;
    target.flowlayoutSearchHistory = null;
    target.linearClearHistory = null;
  }
}

/*
 * Finds each of eight views in the source by resource id and assigns it, cast to the type of the
 * matching fragment field, to that field. unbind clears the same eight fields after the fragment's
 * view is torn down. The quoted field name passed with each id only labels the error that
 * ButterKnife raises when a required view is absent or of the wrong type.
 */
package com.elronix.shoppingguide.page.index.category1;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app996496.R;

public class IndexCategoryPro1Fg$$ViewBinder<T extends IndexCategoryPro1Fg> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; because each lookup is required, bind stops at the
    // first absent id instead of leaving that field null.
    View view;
    view = finder.findRequiredView(source, R.id.qj, "field 'linearSearchKeywordBac'");
    target.linearSearchKeywordBac = finder.castView(view, R.id.qj, "field 'linearSearchKeywordBac'");
    view = finder.findRequiredView(source, R.id.a1j, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, R.id.a1j, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.nt, "field 'linearLoading'");
    target.linearLoading = finder.castView(view, R.id.nt, "field 'linearLoading'");
    view = finder.findRequiredView(source, R.id.le, "field 'linearCategoryBase'");
    target.linearCategoryBase = finder.castView(view, R.id.le, "field 'linearCategoryBase'");
    view = finder.findRequiredView(source, R.id.eh, "field 'imageErrorReminder'");
    target.imageErrorReminder = finder.castView(view, R.id.eh, "field 'imageErrorReminder'");
    view = finder.findRequiredView(source, R.id.x_, "field 'tvErrorReminder'");
    target.tvErrorReminder = finder.castView(view, R.id.x_, "field 'tvErrorReminder'");
    view = finder.findRequiredView(source, R.id.ah, "field 'btnErrorReload'");
    target.btnErrorReload = finder.castView(view, R.id.ah, "field 'btnErrorReload'");
    view = finder.findRequiredView(source, R.id.ly, "field 'linearErrorReload'");
    target.linearErrorReload = finder.castView(view, R.id.ly, "field 'linearErrorReload'");
  }

  @Override
  public void unbind(T target) {
    target.linearSearchKeywordBac = null;
    target.tvSearch = null;
    target.linearLoading = null;
    target.linearCategoryBase = null;
    target.imageErrorReminder = null;
    target.tvErrorReminder = null;
    target.btnErrorReload = null;
    target.linearErrorReload = null;
  }
}

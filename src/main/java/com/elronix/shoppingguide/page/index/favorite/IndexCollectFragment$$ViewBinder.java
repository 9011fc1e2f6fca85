/*
 * Connects IndexCollectFragment's view fields to the views of an inflated layout, and later
 * releases them. bind looks up each view by its resource id inside source through the ButterKnife
 * finder. It then casts the view to the declared type of the matching field and stores it on
 * target. unbind sets those same fields back to null. The fragment starts the pair from
 * onCreateView with ButterKnife.bind(this, rootView) and ends it from onDestroyView with
 * ButterKnife.unbind(this), so the fields can only be used between those two calls. The ids used
 * here match the @Bind annotations on the fragment's fields.
 */
package com.elronix.shoppingguide.page.index.favorite;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app996496.R;

/**
 * The type parameter lets this binder serve IndexCollectFragment or any subclass of it. It writes
 * the target's fields directly, so those fields must be visible in this package and cannot be
 * private.
 */
public class IndexCollectFragment$$ViewBinder<T extends IndexCollectFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per inflated view tree. source is the root view the fragment passed to
   * ButterKnife.bind, and every lookup below searches only within that view.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup; it only carries each found view from its lookup
    // to its cast.
    View view;
    // findRequiredView fails with an error that contains the quoted description when the id is
    // absent from the layout. A renamed or removed view therefore shows up here, not later as a
    // null dereference. castView likewise names the field when the found view's class does not fit
    // the field's type.
    view = finder.findRequiredView(source, R.id.xw, "field 'tvGoodsListTitle'");
    target.tvGoodsListTitle = finder.castView(view, R.id.xw, "field 'tvGoodsListTitle'");
    view = finder.findRequiredView(source, R.id.nq, "field 'linearRightBack'");
    target.linearRightBack = finder.castView(view, R.id.nq, "field 'linearRightBack'");
    view = finder.findRequiredView(source, R.id.lj, "field 'linear_collect_manage'");
    target.linear_collect_manage = finder.castView(view, R.id.lj, "field 'linear_collect_manage'");
    view = finder.findRequiredView(source, R.id.wp, "field 'tv_collect_manage'");
    target.tv_collect_manage = finder.castView(view, R.id.wp, "field 'tv_collect_manage'");
    view = finder.findRequiredView(source, R.id.n_, "field 'linear_invalid_base'");
    target.linear_invalid_base = finder.castView(view, R.id.n_, "field 'linear_invalid_base'");
    view = finder.findRequiredView(source, R.id.na, "field 'linear_invalid_cbx'");
    target.linear_invalid_cbx = finder.castView(view, R.id.na, "field 'linear_invalid_cbx'");
    view = finder.findRequiredView(source, R.id.ax, "field 'checkbox_collect_invalid'");
    target.checkbox_collect_invalid = finder.castView(view, R.id.ax, "field 'checkbox_collect_invalid'");
    view = finder.findRequiredView(source, R.id.wo, "field 'tv_collect_invalid_remind'");
    target.tv_collect_invalid_remind = finder.castView(view, R.id.wo, "field 'tv_collect_invalid_remind'");
    view = finder.findRequiredView(source, R.id.wl, "field 'tv_collect_invalid_bracket1'");
    target.tv_collect_invalid_bracket1 = finder.castView(view, R.id.wl, "field 'tv_collect_invalid_bracket1'");
    view = finder.findRequiredView(source, R.id.wn, "field 'tv_collect_invalid_num'");
    target.tv_collect_invalid_num = finder.castView(view, R.id.wn, "field 'tv_collect_invalid_num'");
    view = finder.findRequiredView(source, R.id.wm, "field 'tv_collect_invalid_bracket2'");
    target.tv_collect_invalid_bracket2 = finder.castView(view, R.id.wm, "field 'tv_collect_invalid_bracket2'");
    view = finder.findRequiredView(source, R.id.l9, "field 'linear_all_base'");
    target.linear_all_base = finder.castView(view, R.id.l9, "field 'linear_all_base'");
    view = finder.findRequiredView(source, R.id.l_, "field 'linear_all_cbx'");
    target.linear_all_cbx = finder.castView(view, R.id.l_, "field 'linear_all_cbx'");
    view = finder.findRequiredView(source, R.id.aw, "field 'checkbox_collect_all'");
    target.checkbox_collect_all = finder.castView(view, R.id.aw, "field 'checkbox_collect_all'");
    view = finder.findRequiredView(source, R.id.wk, "field 'tv_collect_all_remind'");
    target.tv_collect_all_remind = finder.castView(view, R.id.wk, "field 'tv_collect_all_remind'");
    view = finder.findRequiredView(source, R.id.wh, "field 'tv_collect_all_bracket1'");
    target.tv_collect_all_bracket1 = finder.castView(view, R.id.wh, "field 'tv_collect_all_bracket1'");
    view = finder.findRequiredView(source, R.id.wj, "field 'tv_collect_all_num'");
    target.tv_collect_all_num = finder.castView(view, R.id.wj, "field 'tv_collect_all_num'");
    view = finder.findRequiredView(source, R.id.wi, "field 'tv_collect_all_bracket2'");
    target.tv_collect_all_bracket2 = finder.castView(view, R.id.wi, "field 'tv_collect_all_bracket2'");
    view = finder.findRequiredView(source, R.id.li, "field 'linear_collect_delete'");
    target.linear_collect_delete = finder.castView(view, R.id.li, "field 'linear_collect_delete'");
    view = finder.findRequiredView(source, R.id.ve, "field 'recyclerGoodsList'");
    target.recyclerGoodsList = finder.castView(view, R.id.ve, "field 'recyclerGoodsList'");
    // The swipe layout is bound like any other view; the fragment attaches its refresh listener
    // later, after these fields have been set.
    view = finder.findRequiredView(source, R.id.vb, "field 'mSwipeToLoadLayout'");
    target.mSwipeToLoadLayout = finder.castView(view, R.id.vb, "field 'mSwipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.sz, "field 'relativeFloatBtn'");
    target.relativeFloatBtn = finder.castView(view, R.id.sz, "field 'relativeFloatBtn'");
    view = finder.findRequiredView(source, R.id.m2, "field 'linearFloatBtnNum'");
    target.linearFloatBtnNum = finder.castView(view, R.id.m2, "field 'linearFloatBtnNum'");
    view = finder.findRequiredView(source, R.id.xg, "field 'tvFloatBtnNumCurrent'");
    target.tvFloatBtnNumCurrent = finder.castView(view, R.id.xg, "field 'tvFloatBtnNumCurrent'");
    view = finder.findRequiredView(source, R.id.xh, "field 'tvFloatBtnNumTotal'");
    target.tvFloatBtnNumTotal = finder.castView(view, R.id.xh, "field 'tvFloatBtnNumTotal'");
    view = finder.findRequiredView(source, R.id.m3, "field 'linearFloatBtnToTop'");
    target.linearFloatBtnToTop = finder.castView(view, R.id.m3, "field 'linearFloatBtnToTop'");
    view = finder.findRequiredView(source, R.id.eh, "field 'imageErrorReminder'");
    target.imageErrorReminder = finder.castView(view, R.id.eh, "field 'imageErrorReminder'");
    view = finder.findRequiredView(source, R.id.x_, "field 'tvErrorReminder'");
    target.tvErrorReminder = finder.castView(view, R.id.x_, "field 'tvErrorReminder'");
    view = finder.findRequiredView(source, R.id.ah, "field 'btnErrorReload'");
    target.btnErrorReload = finder.castView(view, R.id.ah, "field 'btnErrorReload'");
    view = finder.findRequiredView(source, R.id.ly, "field 'linearErrorReload'");
    target.linearErrorReload = finder.castView(view, R.id.ly, "field 'linearErrorReload'");
    view = finder.findRequiredView(source, R.id.nt, "field 'linearLoading'");
    target.linearLoading = finder.castView(view, R.id.nt, "field 'linearLoading'");
    view = finder.findRequiredView(source, R.id.br, "field 'tvLoadingMessage'");
    target.tvLoadingMessage = finder.castView(view, R.id.br, "field 'tvLoadingMessage'");
    view = finder.findRequiredView(source, R.id.o1, "field 'linear_not_login'");
    target.linear_not_login = finder.castView(view, R.id.o1, "field 'linear_not_login'");
    view = finder.findRequiredView(source, R.id.am, "field 'btn_to_login'");
    // This is the last lookup. If any earlier lookup fails, bind stops with that error and the
    // fields after it stay unset.
    target.btn_to_login = finder.castView(view, R.id.am, "field 'btn_to_login'");
  }

  /**
   * Clears each field that bind set, so the fragment keeps no references to a destroyed view
   * hierarchy. Afterwards, reading these fields, including through the fragment's CollectView
   * getters, gives null.
   */
  @Override
  public void unbind(T target) {
    target.tvGoodsListTitle = null;
    target.linearRightBack = null;
    target.linear_collect_manage = null;
    target.tv_collect_manage = null;
    target.linear_invalid_base = null;
    target.linear_invalid_cbx = null;
    target.checkbox_collect_invalid = null;
    target.tv_collect_invalid_remind = null;
    target.tv_collect_invalid_bracket1 = null;
    target.tv_collect_invalid_num = null;
    target.tv_collect_invalid_bracket2 = null;
    target.linear_all_base = null;
    target.linear_all_cbx = null;
    target.checkbox_collect_all = null;
    target.tv_collect_all_remind = null;
    target.tv_collect_all_bracket1 = null;
    target.tv_collect_all_num = null;
    target.tv_collect_all_bracket2 = null;
    target.linear_collect_delete = null;
    target.recyclerGoodsList = null;
    target.mSwipeToLoadLayout = null;
    target.relativeFloatBtn = null;
    target.linearFloatBtnNum = null;
    target.tvFloatBtnNumCurrent = null;
    target.tvFloatBtnNumTotal = null;
    target.linearFloatBtnToTop = null;
    target.imageErrorReminder = null;
    target.tvErrorReminder = null;
    target.btnErrorReload = null;
    target.linearErrorReload = null;
    target.linearLoading = null;
    target.tvLoadingMessage = null;
    target.linear_not_login = null;
    target.btn_to_login = null;
  }
}

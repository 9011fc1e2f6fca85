/*
 * Fills and clears the @Bind fields of SnapUpListFragment for ButterKnife. bind finds each view by
 * id in the source and casts it to the type of its field. unbind sets the same eight fields back
 * to null.
 */
package com.elronix.shoppingguide.page.rank;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app996496.R;

public class SnapUpListFragment$$ViewBinder<T extends SnapUpListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when an id is missing from the
    // inflated layout, so every one of these ids must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.ve, "field 'recyclerGoodsList'");
    target.recyclerGoodsList = finder.castView(view, R.id.ve, "field 'recyclerGoodsList'");
    view = finder.findRequiredView(source, R.id.vb, "field 'mSwipeToLoadLayout'");
    target.mSwipeToLoadLayout = finder.castView(view, R.id.vb, "field 'mSwipeToLoadLayout'");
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
    view = finder.findRequiredView(source, R.id.sy, "field 'relativeEmptyBase'");
    target.relativeEmptyBase = finder.castView(view, R.id.sy, "field 'relativeEmptyBase'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerGoodsList = null;
    target.mSwipeToLoadLayout = null;
    target.imageErrorReminder = null;
    target.tvErrorReminder = null;
    target.btnErrorReload = null;
    target.linearErrorReload = null;
    target.linearLoading = null;
    target.relativeEmptyBase = null;
  }
}

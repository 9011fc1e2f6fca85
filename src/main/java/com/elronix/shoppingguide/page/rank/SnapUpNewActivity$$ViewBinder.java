/*
 * Fills SnapUpNewActivity's four @Bind fields for ButterKnife: bind finds each view by id in the
 * source and casts it to the type of its field, and unbind nulls the same fields. Every id must be
 * present, because findRequiredView throws when a view is missing.
 */
package com.elronix.shoppingguide.page.rank;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app996496.R;

public class SnapUpNewActivity$$ViewBinder<T extends SnapUpNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pz, "field 'linear_snap_up_back'");
    target.linear_snap_up_back = finder.castView(view, R.id.pz, "field 'linear_snap_up_back'");
    view = finder.findRequiredView(source, R.id.a1o, "field 'tv_snap_up_new_title'");
    target.tv_snap_up_new_title = finder.castView(view, R.id.a1o, "field 'tv_snap_up_new_title'");
    view = finder.findRequiredView(source, R.id.g6, "field 'img_snap_up_new_title'");
    target.img_snap_up_new_title = finder.castView(view, R.id.g6, "field 'img_snap_up_new_title'");
    view = finder.findRequiredView(source, R.id.vf, "field 'tab'");
    target.tab = finder.castView(view, R.id.vf, "field 'tab'");
  }

  @Override
  public void unbind(T target) {
    target.linear_snap_up_back = null;
    target.tv_snap_up_new_title = null;
    target.img_snap_up_new_title = null;
    target.tab = null;
  }
}

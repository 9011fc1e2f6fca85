/*
 * Binds the eight view fields of IndexDdqNewListFragment from a layout source and clears them
 * again. bind looks up each required view by resource id through the Finder and casts it to that
 * field's type. The quoted field name travels with each lookup so the Finder can name the field
 * when a view is missing or has another type. unbind nulls the same eight fields, so the two
 * methods must list the same fields.
 */
package com.elronix.shoppingguide.page.index.ddq;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app996496.R;
import com.elronix.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public class IndexDdqNewListFragment$$ViewBinder<T extends IndexDdqNewListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id here must match the @Bind annotation on the same field in the fragment. A required
    // view that is absent makes bind fail right away instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.ve, "field 'recyclerGoodsList'");
    target.recyclerGoodsList = (BetterRecyclerView) finder.castView(view, R.id.ve, "field 'recyclerGoodsList'");
    view = finder.findRequiredView(source, R.id.vb, "field 'mSwipeToLoadLayout'");
    target.mSwipeToLoadLayout = (SwipeToLoadLayout) finder.castView(view, R.id.vb, "field 'mSwipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.eh, "field 'imageErrorReminder'");
    target.imageErrorReminder = (ImageView) finder.castView(view, R.id.eh, "field 'imageErrorReminder'");
    view = finder.findRequiredView(source, R.id.x_, "field 'tvErrorReminder'");
    target.tvErrorReminder = (TextView) finder.castView(view, R.id.x_, "field 'tvErrorReminder'");
    view = finder.findRequiredView(source, R.id.ah, "field 'btnErrorReload'");
    target.btnErrorReload = (Button) finder.castView(view, R.id.ah, "field 'btnErrorReload'");
    view = finder.findRequiredView(source, R.id.ly, "field 'linearErrorReload'");
    target.linearErrorReload = (LinearLayout) finder.castView(view, R.id.ly, "field 'linearErrorReload'");
    view = finder.findRequiredView(source, R.id.nt, "field 'linearLoading'");
    target.linearLoading = (LinearLayout) finder.castView(view, R.id.nt, "field 'linearLoading'");
    view = finder.findRequiredView(source, R.id.sy, "field 'relativeEmptyBase'");
    target.relativeEmptyBase = (RelativeLayout) finder.castView(view, R.id.sy, "field 'relativeEmptyBase'");
  }

  /**
   * Reached through ButterKnife.unbind in the fragment's onDestroyView. After it, the fragment's
   * view getters return null until the next bind.
   */
  @Override public void unbind(T target) {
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

/*
 * Links each ButterKnife-annotated field of IndexNineNewFragment to its view in an inflated
 * layout, and clears those fields again. bind looks up each id through the Finder with
 * findRequiredView, which fails if the view is absent, then casts it to the field's type with
 * castView. The quoted text names the field so that a failure message says which one broke. unbind
 * sets the same eight fields back to null; the fragment calls ButterKnife.unbind in onDestroyView.
 * The fields are only usable between these two calls.
 */
package com.elronix.shoppingguide.page.index.nine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app996496.R;
import com.elronix.shoppingguide.ui.widget.HackyViewPager;

/**
 * T is bounded by the fragment type, so the same binder also fills these fields on subclasses of
 * it.
 */
public class IndexNineNewFragment$$ViewBinder<T extends IndexNineNewFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each field takes two steps with the same id: find the view as a plain View, then cast
        // it. A mismatch between layout and field type therefore shows up at the cast step, with
        // the field name in the message.
        view = (View) finder.findRequiredView(source, R.id.st, "field 'recyclerNineNewNavigation'");
        target.recyclerNineNewNavigation = (RecyclerView) finder.castView(view, R.id.st, "field 'recyclerNineNewNavigation'");
        view = (View) finder.findRequiredView(source, R.id.vf, "field 'indicatorBase'");
        target.indicatorBase = (FrameLayout) finder.castView(view, R.id.vf, "field 'indicatorBase'");
        view = (View) finder.findRequiredView(source, R.id.a3u, "field 'viewpager'");
        target.viewpager = (HackyViewPager) finder.castView(view, R.id.a3u, "field 'viewpager'");
        view = (View) finder.findRequiredView(source, R.id.nt, "field 'linearLoading'");
        target.linearLoading = (LinearLayout) finder.castView(view, R.id.nt, "field 'linearLoading'");
        view = (View) finder.findRequiredView(source, R.id.eh, "field 'imageErrorReminder'");
        target.imageErrorReminder = (ImageView) finder.castView(view, R.id.eh, "field 'imageErrorReminder'");
        view = (View) finder.findRequiredView(source, R.id.x_, "field 'tvErrorReminder'");
        target.tvErrorReminder = (TextView) finder.castView(view, R.id.x_, "field 'tvErrorReminder'");
        view = (View) finder.findRequiredView(source, R.id.ah, "field 'btnErrorReload'");
        target.btnErrorReload = (Button) finder.castView(view, R.id.ah, "field 'btnErrorReload'");
        view = (View) finder.findRequiredView(source, R.id.ly, "field 'linearErrorReload'");
        target.linearErrorReload = (LinearLayout) finder.castView(view, R.id.ly, "field 'linearErrorReload'");
    }

    /**
     * Clears exactly the fields that bind filled, so the fragment no longer holds views from a
     * destroyed layout.
     */
    @Override
    public void unbind(T target) {
        target.recyclerNineNewNavigation = null;
        target.indicatorBase = null;
        target.viewpager = null;
        target.linearLoading = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
    }
}

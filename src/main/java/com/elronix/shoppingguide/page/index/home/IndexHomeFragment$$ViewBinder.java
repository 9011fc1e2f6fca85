/*
 * Binds the fragment's annotated view fields to views of its inflated layout and clears them
 * again. bind looks up each id in source, casts the view to the field's declared type and assigns
 * it. unbind sets the same sixteen fields back to null.
 */
package com.elronix.shoppingguide.page.index.home;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app996496.R;

public class IndexHomeFragment$$ViewBinder<T extends IndexHomeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails instead of returning null when the id is absent, and the quoted
        // field name goes into that error. castView then casts to the field's type, so a widget of
        // another class fails here rather than at first use.
        target.linearTitleSearchBac = finder.castView((View) finder.findRequiredView(source, R.id.qj, "field 'linearTitleSearchBac'"), R.id.qj, "field 'linearTitleSearchBac'");
        target.tvTitleSearchDesc = finder.castView((View) finder.findRequiredView(source, R.id.a1j, "field 'tvTitleSearchDesc'"), R.id.a1j, "field 'tvTitleSearchDesc'");
        target.linearTitleFoot = finder.castView((View) finder.findRequiredView(source, R.id.qg, "field 'linearTitleFoot'"), R.id.qg, "field 'linearTitleFoot'");
        target.linearTodayDeploy = finder.castView((View) finder.findRequiredView(source, R.id.qs, "field 'linearTodayDeploy'"), R.id.qs, "field 'linearTodayDeploy'");
        target.tab = finder.castView((View) finder.findRequiredView(source, R.id.vf, "field 'tab'"), R.id.vf, "field 'tab'");
        target.linearTab = finder.castView((View) finder.findRequiredView(source, R.id.qb, "field 'linearTab'"), R.id.qb, "field 'linearTab'");
        target.linear_tab_pick = finder.castView((View) finder.findRequiredView(source, R.id.qc, "field 'linear_tab_pick'"), R.id.qc, "field 'linear_tab_pick'");
        target.tv_tab_pick = finder.castView((View) finder.findRequiredView(source, R.id.a24, "field 'tv_tab_pick'"), R.id.a24, "field 'tv_tab_pick'");
        target.imageErrorReminder = finder.castView((View) finder.findRequiredView(source, R.id.eh, "field 'imageErrorReminder'"), R.id.eh, "field 'imageErrorReminder'");
        target.tvErrorReminder = finder.castView((View) finder.findRequiredView(source, R.id.x_, "field 'tvErrorReminder'"), R.id.x_, "field 'tvErrorReminder'");
        target.btnErrorReload = finder.castView((View) finder.findRequiredView(source, R.id.ah, "field 'btnErrorReload'"), R.id.ah, "field 'btnErrorReload'");
        target.linearErrorReload = finder.castView((View) finder.findRequiredView(source, R.id.ly, "field 'linearErrorReload'"), R.id.ly, "field 'linearErrorReload'");
        target.dragFloatViewBase = finder.castView((View) finder.findRequiredView(source, R.id.c_, "field 'dragFloatViewBase'"), R.id.c_, "field 'dragFloatViewBase'");
        target.linearFloatClose = finder.castView((View) finder.findRequiredView(source, R.id.m4, "field 'linearFloatClose'"), R.id.m4, "field 'linearFloatClose'");
        target.imageFloatContent = finder.castView((View) finder.findRequiredView(source, R.id.ei, "field 'imageFloatContent'"), R.id.ei, "field 'imageFloatContent'");
        // viewCutLineIndicator is a plain View, so no cast is needed and the lookup result is
        // assigned directly.
        target.viewCutLineIndicator = (View) finder.findRequiredView(source, R.id.a3e, "field 'viewCutLineIndicator'");
    }

    @Override
    public void unbind(T target) {
        // Every field that bind set is nulled here so the target keeps no reference to a destroyed
        // view tree. The fragment reaches this through ButterKnife.unbind in onDestroyView.
        target.linearTitleSearchBac = null;
        target.tvTitleSearchDesc = null;
        target.linearTitleFoot = null;
        target.linearTodayDeploy = null;
        target.tab = null;
        target.linearTab = null;
        target.linear_tab_pick = null;
        target.tv_tab_pick = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.dragFloatViewBase = null;
        target.linearFloatClose = null;
        target.imageFloatContent = null;
        target.viewCutLineIndicator = null;
    }
}

/*
 * Copies the seven @Bind view fields of IndexEditorSayFragment out of a view tree and nulls them
 * again on unbind, so the fragment keeps no stale view references after its view is gone. The web
 * view is not among them; the fragment finds it itself.
 */
package com.elronix.shoppingguide.page.index.editor;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app996496.R;

public class IndexEditorSayFragment$$ViewBinder<T extends IndexEditorSayFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description rather than returning null when
        // the id is absent from the layout, and castView converts the view to the field's declared
        // type.
        view = finder.findRequiredView(source, R.id.gi, "field 'tvWebTitle'");
        target.tvWebTitle = finder.castView(view, R.id.gi, "field 'tvWebTitle'");
        view = finder.findRequiredView(source, R.id.sc, "field 'progressBarWeb'");
        target.progressBarWeb = finder.castView(view, R.id.sc, "field 'progressBarWeb'");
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
    }

    @Override
    public void unbind(T target) {
        // Drops every reference set in bind, so any field added to bind must also be cleared here.
        target.tvWebTitle = null;
        target.progressBarWeb = null;
        target.mSwipeToLoadLayout = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
    }
}

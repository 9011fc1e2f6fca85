/*
 * init must come first, because it wires the web view's listener and the reload button.
 */
package com.elronix.shoppingguide.page.index.editor.presenter;

/** The 小编说 tab's web page: set up, load, pull-to-refresh. */
public interface EditorPresenter {

    void init();

    void load();

    void refresh();
}

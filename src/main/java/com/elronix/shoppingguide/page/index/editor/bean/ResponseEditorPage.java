/*
 * Parsed answer of the editor/page request; EditorPresenterImpl reads data.url and loads it into
 * the web view.
 */
package com.elronix.shoppingguide.page.index.editor.bean;

/** Answer of the editor/page route: the editor page's URL. */
public class ResponseEditorPage {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}

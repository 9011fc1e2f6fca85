/*
 * Parsed shape of the nine/index answer, which IndexNinePresenter reads through data.
 */
package com.elronix.shoppingguide.page.index.nine.bean;

import java.util.List;

/** The 9块9 tab's answer: its navigation entries and the categories that have 9块9 goods. */
public class ResponseNineIndex {

    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * The presenter shows navigation in its four-column grid and turns categories, in order, into
     * pager pages.
     */
    public static class Data {
        private List<Navigation> navigation;
        private List<Category> categories;

        public List<Navigation> getNavigation() {
            return navigation;
        }

        public List<Category> getCategories() {
            return categories;
        }
    }

    /**
     * A navigation cell: title is its text, and url is opened with ACTION_VIEW on click.
     */
    public static class Navigation {
        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class Category {
        /**
         * cid goes into each page's goods query as text, so 12 becomes "12".
         */
        private int cid;
        private String name;

        public int getCid() {
            return cid;
        }

        public String getName() {
            return name;
        }
    }
}

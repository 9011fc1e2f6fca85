/*
 * Gson fills this from both favourites routes; CollectPresenterImpl treats status 0 as success and
 * reads data only then.
 */
package com.elronix.shoppingguide.page.favorite;

import com.elronix.shoppingguide.model.NormGoodsBean;

import java.util.List;

/** favorite/list and favorite/delete answer: the user's favourites and which of them are invalid. */
public class CollectListBean {

    private int status;
    private Data data;

    public int getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<NormGoodsBean> list;
        /**
         * Ids of the favourites that are invalid; the presenter shows their count and adds them to
         * the checked set when 失效 is ticked.
         */
        private List<String> invalid_ids;

        public List<NormGoodsBean> getList() {
            return list;
        }

        public List<String> getInvalid_ids() {
            return invalid_ids;
        }
    }
}

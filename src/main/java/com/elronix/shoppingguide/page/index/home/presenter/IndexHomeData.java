package com.elronix.shoppingguide.page.index.home.presenter;

import com.elronix.shoppingguide.model.db.Goods_Search_Hot_New;

import java.util.ArrayList;
import java.util.List;

// TEMPORARY placeholder for the home issue's presenter, which replaces this file at merge.
public class IndexHomeData {

    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();
}

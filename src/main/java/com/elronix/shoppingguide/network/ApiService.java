package com.elronix.shoppingguide.network;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

import com.elronix.shoppingguide.page.rank.bean.RankCategoryBean;
import com.elronix.shoppingguide.page.rank.bean.RankListBean;
import com.elronix.shoppingguide.page.rank.bean.RankResponse;

/** The shop API: one endpoint, the route in the r parameter. */
public interface ApiService {

    @GET("api") Observable<RankResponse<List<RankCategoryBean>>> getRankCategories(@QueryMap(encoded = true) Map<String, String> params);

    @GET("api") Observable<RankResponse<RankListBean>> getRankList(@QueryMap(encoded = true) Map<String, String> params);
}

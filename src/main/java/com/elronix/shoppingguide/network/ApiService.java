package com.elronix.shoppingguide.network;

import com.elronix.shoppingguide.aapush.bean.IntentDataBean;
import com.elronix.shoppingguide.model.db.Goods_Search_Hot_New;
import com.elronix.shoppingguide.page.index.home.bean.HomeCategoryBean;
import com.elronix.shoppingguide.page.index.home.bean.HomeGoodsPage;
import com.elronix.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.elronix.shoppingguide.page.index.home.bean.HomePickGoods;
import com.elronix.shoppingguide.page.index.home.bean.HomeResponse;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

/** The shop API: one endpoint, the route in the r parameter. */
public interface ApiService {

    @GET("api") Observable<HomeResponse<List<HomeCategoryBean>>> getHomeCategories(@QueryMap(encoded = true) Map<String, String> params);

    @GET("api") Observable<HomeResponse<HomePickGoods>> getHomePick(@QueryMap(encoded = true) Map<String, String> params);

    @GET("api") Observable<HomeResponse<List<HomePageModulesListBean>>> getHomeModules(@QueryMap(encoded = true) Map<String, String> params);

    @GET("api") Observable<HomeResponse<List<Goods_Search_Hot_New>>> getHotSearch(@QueryMap(encoded = true) Map<String, String> params);

    @GET("api") Observable<HomeResponse<IntentDataBean>> getHomeFloat(@QueryMap(encoded = true) Map<String, String> params);

    @GET("api") Observable<HomeResponse<HomeGoodsPage>> getGoodsList(@QueryMap(encoded = true) Map<String, String> params);
}

/*
 * Every method sends a GET to "api" under the base URL and takes its whole query from the map; the
 * route goes in the r key, as CollectPresenterImpl does with favorite/list and favorite/delete.
 * With encoded = true, Retrofit passes the values through unchanged, so callers encode them first
 * with RequestParamUtil.encodeValue. Each call returns an RxJava Observable that makes the request
 * when it is subscribed, and Gson turns the body into the declared type.
 */
package com.elronix.shoppingguide.network;

import com.elronix.shoppingguide.aapush.bean.IntentDataBean;
import com.elronix.shoppingguide.model.db.Goods_Search_Hot_New;
import com.elronix.shoppingguide.page.favorite.CollectListBean;
import com.elronix.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.elronix.shoppingguide.page.index.ddq.bean.DdqNewDataBean;
import com.elronix.shoppingguide.page.index.ddq.bean.DdqRoundsBean;
import com.elronix.shoppingguide.page.index.ddq.bean.ResponseDdq;
import com.elronix.shoppingguide.page.index.editor.bean.ResponseEditorPage;
import com.elronix.shoppingguide.page.index.home.bean.HomeCategoryBean;
import com.elronix.shoppingguide.page.index.home.bean.HomeGoodsPage;
import com.elronix.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.elronix.shoppingguide.page.index.home.bean.HomePickGoods;
import com.elronix.shoppingguide.page.index.home.bean.HomeResponse;
import com.elronix.shoppingguide.page.index.nine.bean.ResponseNineIndex;
import com.elronix.shoppingguide.page.personal.login.UserLoginBean;
import com.elronix.shoppingguide.page.rank.bean.RankCategoryBean;
import com.elronix.shoppingguide.page.rank.bean.RankListBean;
import com.elronix.shoppingguide.page.rank.bean.RankResponse;
import com.elronix.shoppingguide.page.search.bean.ResponseSearchWord;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

/** The shop API: one endpoint, the route in the r parameter. */
public interface ApiService {
    @GET("api") Observable<ResponseEditorPage> getEditorPage(@QueryMap(encoded = true) Map<String, String> params);

    /** search/hot, search/category, search/suggest (keyword). */
    @GET("api") Observable<ResponseSearchWord> getSearchWords(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * The rank calls and the home calls wrap their payload in a generic envelope, RankResponse or
     * HomeResponse, and Gson builds the payload from the envelope's type argument.
     */
    @GET("api") Observable<RankResponse<List<RankCategoryBean>>> getRankCategories(@QueryMap(encoded = true) Map<String, String> params);

    @GET("api") Observable<RankResponse<RankListBean>> getRankList(@QueryMap(encoded = true) Map<String, String> params);
    @GET("api") Observable<ResponseNineIndex> getNineIndex(@QueryMap(encoded = true) Map<String, String> params);

    @GET("api") Observable<UserLoginBean> userLogin(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * Both favourites calls answer with the user's list, so they share CollectListBean.
     * CollectPresenterImpl picks deleteCollect when it has ids, and reads a delete's answer only
     * for its status before reloading.
     */
    @GET("api") Observable<CollectListBean> getCollectList(@QueryMap(encoded = true) Map<String, String> params);

    @GET("api") Observable<CollectListBean> deleteCollect(@QueryMap(encoded = true) Map<String, String> params);

    @GET("api") Observable<ResponseCategoryPro> getCategoryPro(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * getDdqRounds and getDdqGoods share the ResponseDdq envelope but carry different payloads.
     */
    @GET("api")
    Observable<ResponseDdq<DdqRoundsBean>> getDdqRounds(@QueryMap(encoded = true) Map<String, String> params);

    @GET("api")
    Observable<ResponseDdq<DdqNewDataBean>> getDdqGoods(@QueryMap(encoded = true) Map<String, String> params);

    @GET("api") Observable<HomeResponse<List<HomeCategoryBean>>> getHomeCategories(@QueryMap(encoded = true) Map<String, String> params);

    @GET("api") Observable<HomeResponse<HomePickGoods>> getHomePick(@QueryMap(encoded = true) Map<String, String> params);

    @GET("api") Observable<HomeResponse<List<HomePageModulesListBean>>> getHomeModules(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * Hot search words come back as Goods_Search_Hot_New, the same type that CategoryLevel2Fg
     * hands to the search screen as an extra.
     */
    @GET("api") Observable<HomeResponse<List<Goods_Search_Hot_New>>> getHotSearch(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * getHomeFloat reuses the push intent bean, so its answer carries the same type and url
     * fields.
     */
    @GET("api") Observable<HomeResponse<IntentDataBean>> getHomeFloat(@QueryMap(encoded = true) Map<String, String> params);

    @GET("api") Observable<HomeResponse<HomeGoodsPage>> getGoodsList(@QueryMap(encoded = true) Map<String, String> params);
}

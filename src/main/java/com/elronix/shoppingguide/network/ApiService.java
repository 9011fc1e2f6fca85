package com.elronix.shoppingguide.network;

import com.elronix.shoppingguide.page.favorite.CollectListBean;
import com.elronix.shoppingguide.page.personal.login.UserLoginBean;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

/** The shop API: one endpoint, the route in the r parameter. */
public interface ApiService {

    @GET("api") Observable<UserLoginBean> userLogin(@QueryMap(encoded = true) Map<String, String> params);

    @GET("api") Observable<CollectListBean> getCollectList(@QueryMap(encoded = true) Map<String, String> params);

    @GET("api") Observable<CollectListBean> deleteCollect(@QueryMap(encoded = true) Map<String, String> params);
}

package com.elronix.shoppingguide.network;

import com.elronix.shoppingguide.page.index.nine.bean.ResponseNineIndex;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

/** The shop API: one endpoint, the route in the r parameter. */
public interface ApiService {
    @GET("api") Observable<ResponseNineIndex> getNineIndex(@QueryMap(encoded = true) Map<String, String> params);
}

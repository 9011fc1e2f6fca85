package com.elronix.shoppingguide.network;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

import com.elronix.shoppingguide.page.index.ddq.bean.DdqNewDataBean;
import com.elronix.shoppingguide.page.index.ddq.bean.DdqRoundsBean;
import com.elronix.shoppingguide.page.index.ddq.bean.ResponseDdq;

/** The shop API: one endpoint, the route in the r parameter. */
public interface ApiService {

    @GET("api")
    Observable<ResponseDdq<DdqRoundsBean>> getDdqRounds(@QueryMap(encoded = true) Map<String, String> params);

    @GET("api")
    Observable<ResponseDdq<DdqNewDataBean>> getDdqGoods(@QueryMap(encoded = true) Map<String, String> params);
}

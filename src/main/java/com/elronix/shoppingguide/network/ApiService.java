package com.elronix.shoppingguide.network;

import com.elronix.shoppingguide.page.index.category.bean.ResponseCategoryPro;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

/** The shop API: one endpoint, the route in the r parameter. */
public interface ApiService {

    @GET("api") Observable<ResponseCategoryPro> getCategoryPro(@QueryMap(encoded = true) Map<String, String> params);
}

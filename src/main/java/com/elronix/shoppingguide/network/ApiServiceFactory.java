/*
 * Builds a new Retrofit client on every call, with the RxJava call adapter and the Gson converter,
 * and returns its ApiService.
 */
package com.elronix.shoppingguide.network;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The shop API over RxJava. The api.base setting, when set, replaces the given base URL. */
public class ApiServiceFactory {

    public static final String BASE_URL = "http://mapi.guide.example/";

    public static ApiService create(String baseUrl) {
        // The setting is read on each call, and an empty one counts as unset. Retrofit requires a
        // base URL that ends in "/", so a setting without it makes build() throw.
        String setting = System.getProperty("api.base");
        if (setting != null && !setting.isEmpty()) {
            baseUrl = setting;
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }
}

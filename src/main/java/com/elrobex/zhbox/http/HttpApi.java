package com.elrobex.zhbox.http;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client of the game-box API. BASE_URL (ending in "/") is set at start from the
 * base_url setting; images are paths relative to it.
 */
public class HttpApi {
    /**
     * Empty until the Application sets it. Retrofit rejects an empty base URL.
     */
    public static String BASE_URL = "";
    private static HttpApi instance;
    protected final String baseUrl;
    private final Retrofit retrofit;

    protected HttpApi(String baseUrl) {
        this.baseUrl = baseUrl;
        // Retrofit throws IllegalArgumentException unless the URL ends in "/".
        retrofit = new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * One client per base URL: a changed BASE_URL gives a new client.
     */
    public static HttpApi getInstance() {
        // The check compares URLs. A later change of BASE_URL builds a new client and drops the
        // old one.
        if (instance == null || !instance.baseUrl.equals(BASE_URL)) {
            instance = new HttpApi(BASE_URL);
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}

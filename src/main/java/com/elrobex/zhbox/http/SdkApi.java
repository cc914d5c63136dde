package com.elrobex.zhbox.http;

/**
 * Retrofit client of the account SDK, on its own base URL (the sdk_url setting).
 */
public class SdkApi extends HttpApi {
    /**
     * Hides HttpApi.BASE_URL, so each client keeps its own URL and its own cached instance.
     */
    public static String BASE_URL = "";
    private static SdkApi instance;

    private SdkApi(String baseUrl) {
        super(baseUrl);
    }

    public static SdkApi getInstance() {
        if (instance == null || !instance.baseUrl.equals(BASE_URL)) {
            instance = new SdkApi(BASE_URL);
        }
        return instance;
    }
}

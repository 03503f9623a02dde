package com.zenvotro.moviestv.api;

import android.content.Context;

import com.zenvotro.moviestv.R;
import com.zenvotro.moviestv.application.MyApplication;
import com.zenvotro.moviestv.log.Logger;

import b.c.a.e;

import d.a.a.h;
import d.n;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.aa;
import okhttp3.ac;
import okhttp3.t;
import okhttp3.u;
import okhttp3.x;

public final class ApiClient {

    private static ApiService service;
    public static final RetrofitFactory factory;

    static {
        factory = new RetrofitFactory();
        Object apiService = factory.buildRetrofit(factory.baseUrl())
                .a(ApiService.class);
        e.a(apiService, "setUpRestClient(getBaseU\u2026(IApiService::class.java)");
        // service stays null until this line runs. ApiRepository reads it through
        // factory.getService().
        factory.storeService((ApiService) apiService);
        Logger.INSTANCE.log("Init api service instance for the first time");
    }

    public static final ApiService getService() {
        return service;
    }

    /**
     * Replaces the service for all later ApiRepository calls, since each call reads this field
     * again.
     */
    public static final void setService(ApiService service) {
        ApiClient.service = service;
    }

    public static final class RetrofitFactory {

        // Appends the TMDb api_key query parameter to every request
        static final class ApiKeyInterceptor implements u {

            /**
             * The interceptor has no fields, so one shared instance serves every request.
             */
            public static final ApiKeyInterceptor instance = new ApiKeyInterceptor();

            @Override
            public final ac a(u.a_2 chain) throws IOException {
                aa request = chain.a();
                t.a_2 urlBuilder = request.a().o();
                MyApplication.Companion companion = MyApplication.Companion;
                // When the application instance is not yet available, null is passed as the
                // api_key value.
                Context appContext = MyApplication.getInstance();
                t url = urlBuilder.a("api_key", appContext != null ?
                        appContext.getString(R.string.api_key_the_movie_db) : null).c();
                return chain.a(request.e().a(url).a(request.b(), request.d()).a());
            }
        }

        private RetrofitFactory() {
        }


        private n buildRetrofit(String baseUrl) {
            x.a_2 clientBuilder = (new x()).z();
            okhttp3.a.a_2 logging1 = new okhttp3.a.a_2();
            logging1.a(okhttp3.a.a_2.a_3.NONE);
            clientBuilder = clientBuilder.a((u) logging1)
                    .a(30L, TimeUnit.SECONDS)
                    .b(30L, TimeUnit.SECONDS)
                    .c(30L, TimeUnit.SECONDS)
                    .a(true);
            e.a(clientBuilder, "OkHttpClient().newBuilde\u2026OnConnectionFailure(true)");
            // Added to the list after logging1, so it comes later in the order than the logging
            // interceptor.
            clientBuilder.a().add(ApiKeyInterceptor.instance);
            n retrofit = (new n.a_2()).a(baseUrl)
                    .a((d.c_2.a_2) h.a())
                    .a((d.e.a_2) d.b.a.a_2.a())
                    .a(clientBuilder.b())
                    .a();
            e.a(retrofit, "Retrofit.Builder()\n     \u2026                 .build()");
            return retrofit;
        }

        private void storeService(ApiService service) {
            ApiClient.setService(service);
        }

        private ApiService getService2() {
            return ApiClient.getService();
        }

        /**
         * The base path ends in "3/", and the ApiService paths are relative to it.
         */
        private String baseUrl() {
            return System.getProperty("moviestv.api.baseUrl", "https://api.themoviedb.org/3/");
        }

        public ApiService getService() {
            return getService2();
        }
    }
}

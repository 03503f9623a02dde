/*
 * Builds the one Retrofit-backed ApiService the app uses and keeps it in a static field. The
 * static initializer runs once, when the class is first used. In it, RetrofitFactory builds an
 * OkHttp client with 30-second timeouts and an interceptor that adds the API key. It wraps that
 * client in Retrofit with RxJava2 and Gson support, creates the service and stores it through
 * setService. Callers reach the service through factory.getService(), which reads that same field,
 * so a service installed later with setService is the one they get from then on.
 */
package com.zenvotro.moviestv.api;

import android.content.Context;

import com.zenvotro.moviestv.R;
import com.zenvotro.moviestv.application.MyApplication;
import com.zenvotro.moviestv.log.Logger;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiClient {

    /**
     * Set during class initialization and replaceable through setService;
     * RetrofitFactory.getService reads it back.
     */
    private static ApiService service;
    public static final RetrofitFactory factory;

    static {
        factory = new RetrofitFactory();
        // The base URL comes from a system property when one is set, otherwise from the built-in
        // default.
        ApiService apiService = factory.buildRetrofit(factory.baseUrl())
                .create(ApiService.class);
        // Throws if create returned null, so class initialization fails instead of storing a null
        // service.
        Intrinsics.checkExpressionValueIsNotNull(apiService, "setUpRestClient(getBaseU\u2026(IApiService::class.java)");
        factory.storeService(apiService);
        Logger.INSTANCE.log("Init api service instance for the first time");
    }

    public static final ApiService getService() {
        return service;
    }

    public static final void setService(ApiService service) {
        ApiClient.service = service;
    }

    public static final class RetrofitFactory {

        // Appends the TMDb api_key query parameter to every request
        static final class ApiKeyInterceptor implements Interceptor {

            /**
             * One shared, stateless instance is added to the client.
             */
            public static final ApiKeyInterceptor instance = new ApiKeyInterceptor();

            @Override
            public final Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                HttpUrl.Builder urlBuilder = request.url().newBuilder();
                // With no application instance the parameter is still added, but with a null
                // value.
                Context appContext = MyApplication.getInstance();
                // addQueryParameter appends rather than replaces: movie/popular?page=2 becomes
                // movie/popular?page=2&api_key=<key>.
                HttpUrl url = urlBuilder.addQueryParameter("api_key", appContext != null ?
                        appContext.getString(R.string.api_key_the_movie_db) : null).build();
                // The method and body are copied over, so only the URL differs from the original
                // request.
                return chain.proceed(request.newBuilder().url(url).method(request.method(), request.body()).build());
            }
        }

        private RetrofitFactory() {
        }


        private Retrofit buildRetrofit(String baseUrl) {
            OkHttpClient.Builder clientBuilder = (new OkHttpClient()).newBuilder();
            HttpLoggingInterceptor logging1 = new HttpLoggingInterceptor();
            // Level NONE makes the logging interceptor write nothing.
            logging1.setLevel(HttpLoggingInterceptor.Level.NONE);
            clientBuilder = clientBuilder.addInterceptor(logging1)
                    .connectTimeout(30L, TimeUnit.SECONDS)
                    .readTimeout(30L, TimeUnit.SECONDS)
                    .writeTimeout(30L, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true);
            Intrinsics.checkExpressionValueIsNotNull(clientBuilder, "OkHttpClient().newBuilde\u2026OnConnectionFailure(true)");
            // This interceptor is added after the logging interceptor, and application
            // interceptors run in list order, so the logger sees the URL before api_key is
            // appended.
            clientBuilder.interceptors().add(ApiKeyInterceptor.instance);
            // The RxJava2 adapter lets service methods return Observable, and Gson turns JSON
            // bodies into the model classes. Retrofit requires the base URL to end with a slash so
            // that relative paths such as movie/{movieId} resolve under it.
            Retrofit retrofit = (new Retrofit.Builder()).baseUrl(baseUrl)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(clientBuilder.build())
                    .build();
            Intrinsics.checkExpressionValueIsNotNull(retrofit, "Retrofit.Builder()\n     \u2026                 .build()");
            return retrofit;
        }

        /**
         * Writes through ApiClient.setService, the same field that getService reads.
         */
        private void storeService(ApiService service) {
            ApiClient.setService(service);
        }

        private ApiService getService2() {
            return ApiClient.getService();
        }

        /**
         * Read only during ApiClient's static initialization, so setting the property after the
         * class has loaded does not change the service already built.
         */
        private String baseUrl() {
            return System.getProperty("moviestv.api.baseUrl", "https://api.themoviedb.org/3/");
        }

        /**
         * The field is looked up on each call, so ApiRepository picks up any service set after
         * startup.
         */
        public ApiService getService() {
            return getService2();
        }
    }
}

package com.galvidex.employee.di.module;

import android.text.TextUtils;

import com.galvidex.employee.di.qualifier.StrategyUrl;
import com.galvidex.employee.http.CustomConverterFactory;
import com.galvidex.employee.http.api.StrategyApis;
import com.galvidex.employee.util.PreferenceUtils;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Network stack: one OkHttp client that signs every request with the stored token, and the Retrofit
 * of StrategyApis.
 */
@Module
public class HttpModule {

    /**
     * Sends the token saved at login/register as "Authorization: Bearer <token>"; no header while
     * none is stored. It is read on every request, so a new or cleared token applies at once.
     */
    @Provides
    @Singleton
    OkHttpClient provideClient() {
        return new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // Read from preferences on every request; a null or empty value sends the
                    // request unchanged.
                    String token = PreferenceUtils.getString("file_user_info", "user_info_token_key");
                    if (!TextUtils.isEmpty(token)) {
                        // header() replaces any Authorization the call already set, so the stored
                        // token takes its place.
                        request = request.newBuilder()
                                .header("Authorization", "Bearer " + token)
                                .build();
                    }
                    return chain.proceed(request);
                })
                .build();
    }

    /**
     * The server comes from one setting, the system property api.host (with its trailing slash),
     * else StrategyApis.HOST.
     */
    @Provides
    @Singleton
    @StrategyUrl
    Retrofit provideStrategyRetrofit(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("api.host", StrategyApis.HOST))
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(CustomConverterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    StrategyApis provideStrategyService(@StrategyUrl Retrofit retrofit) {
        // One proxy is shared by the app, and all its calls go through the signing client above.
        return retrofit.create(StrategyApis.class);
    }
}

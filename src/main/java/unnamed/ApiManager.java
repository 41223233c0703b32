/*
 * Keeps one Retrofit ApiService per base URL string in a map guarded by the synchronized
 * getService, so callers share the client, its 15 second timeouts and its interceptor. The map key
 * is the string as given, so two spellings of a URL, with and without the final slash, get two
 * services. The interceptor turns any HTTP status outside 2xx into a NetworkException before Gson
 * sees the body.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit service once per base URL (Gson bodies, RxJava 2 calls) and keeps it.
 */
public enum ApiManager {
    INSTANCE;

    private final Map<String, ApiService> services = new HashMap<>();

    public synchronized ApiService getService(String baseUrl) {
        ApiService service = services.get(baseUrl);
        if (service == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        // An HTTP error status carries no envelope: report it as a network failure.
                        Response response = chain.proceed(chain.request());
                        if (!response.isSuccessful()) {
                            // Closes the failed response so its connection is released before the
                            // exception leaves the chain.
                            response.close();
                            throw new NetworkException(response.code());
                        }
                        return response;
                    })
                    .build();
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            services.put(baseUrl, service);
        }
        return service;
    }
}

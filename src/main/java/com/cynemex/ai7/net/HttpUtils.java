/*
 * One shared instance builds a Retrofit for the current server URL, so services are made against
 * whatever app.server.url holds when getService is called. BlockingFactory adapts only methods
 * whose return type is ApiResponse or a subclass. It runs the call synchronously on the caller's
 * thread and returns the parsed body. An empty body or an exception becomes a new instance of the
 * declared type with code -1.
 */
package com.cynemex.ai7.net;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the API of the app's own server. Its methods block and return the envelope itself; a
 * failed call returns an envelope of the declared type with the error message.
 */
public class HttpUtils {
    private static final HttpUtils INSTANCE = new HttpUtils();
    /**
     * Rebuilt only when the base URL changes; guarded by getService's lock.
     */
    private Retrofit retrofit;

    /** The app's own server, system property app.server.url. */
    public static String serverUrl() {
        return System.getProperty("app.server.url", "http://127.0.0.1:8765");
    }

    /** Baidu AI, system property baidu.api.url. */
    public static String baiduUrl() {
        return System.getProperty("baidu.api.url", "https://aip.baidubce.com");
    }

    public static HttpUtils getInstance() {
        return INSTANCE;
    }

    public synchronized <T> T getService(Class<T> service) {
        // Recomputed on each call, so a changed system property takes effect on the next service
        // created.
        String base = serverUrl() + "/";
        if (retrofit == null || !retrofit.baseUrl().toString().equals(base)) {
            retrofit = new Retrofit.Builder().baseUrl(base)
                    .addCallAdapterFactory(new BlockingFactory())
                    .addConverterFactory(GsonConverterFactory.create()).build();
        }
        // Services created before a URL change keep the Retrofit they were built with.
        return retrofit.create(service);
    }

    private static class BlockingFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            Class<?> raw = getRawType(returnType);
            // Null leaves other return types, such as Call, to Retrofit's default adapters.
            if (!ApiResponse.class.isAssignableFrom(raw)) {
                return null;
            }
            return new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    // The whole declared type, generics included, goes to the Gson converter, so
                    // DataResponse<List<ProductVO>> parses its data as that list.
                    return returnType;
                }

                @Override
                public Object adapt(Call<Object> call) {
                    String msg;
                    try {
                        // Blocks the calling thread, which is why callers run on the AppExecutors
                        // network pool; on the Android main thread the call throws, and the catch
                        // below turns that into the error envelope.
                        retrofit2.Response<Object> response = call.execute();
                        // A non-2xx reply has a null body, so a 500, for example, becomes
                        // "服务器错误：500".
                        if (response.body() != null) {
                            return response.body();
                        }
                        msg = "服务器错误：" + response.code();
                    } catch (Exception e) {
                        msg = "网络错误：" + e.getMessage();
                    }
                    try {
                        // Needs an accessible no-argument constructor on the declared type;
                        // ApiResponse and DataResponse have implicit public ones.
                        ApiResponse error = (ApiResponse) raw.getDeclaredConstructor().newInstance();
                        error.setCode(-1);
                        error.setMessage(msg);
                        return error;
                    } catch (ReflectiveOperationException e) {
                        // Reached only when the declared type cannot be instantiated this way.
                        throw new IllegalStateException(e);
                    }
                }
            };
        }
    }
}

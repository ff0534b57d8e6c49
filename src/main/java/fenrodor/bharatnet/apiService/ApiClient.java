package fenrodor.bharatnet.apiService;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import fenrodor.bharatnet.utils.ConfigConstants;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit for the current version's server. Every call returns the raw body as a String and
 * every String body is sent as it is, so the scalars converter comes first. Callbacks run on the
 * main thread, where the repositories set their LiveData values.
 */
public class ApiClient {

    /**
     * One Retrofit shared by every ApiClient instance. It is built on the first getClient call and
     * reused after that, so the timeouts, converters and base URL are fixed for the life of the
     * process.
     */
    private static Retrofit retrofit;

    public Retrofit getClient() {
        if (retrofit == null) {
            // Connecting gives up after 60 seconds. Reading and writing may each stall for up to
            // 120 seconds before the call fails.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(120, TimeUnit.SECONDS)
                    .writeTimeout(120, TimeUnit.SECONDS)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(ConfigConstants.BASE_URL)
                    .client(okHttpClient)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    // Retrofit does this by itself only when it detects the Dalvik VM, not on a JVM host.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }
}

package fenrodor.bharatnet.panchayatDept.retrofit;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit service of the older version. The base URL ends in a path segment, so the
 * service's "../" paths reach the sibling applications on the same host.
 */
public final class RetrofitInstance {

    private static final String BASE_URL = "https://rhodisha.gov.in/webservice/";

    // Photo uploads send Base64 images in the form body, hence the long timeouts.
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(2, TimeUnit.MINUTES)
            .readTimeout(2, TimeUnit.MINUTES)
            .writeTimeout(2, TimeUnit.MINUTES)
            .build();

    /**
     * Built once when the class loads and shared by every caller; Gson maps response JSON through
     * the models' SerializedName keys.
     */
    public static final RetrofitServices retrofitService = new Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(RetrofitServices.class);

    /**
     * Static members only; never instantiated.
     */
    private RetrofitInstance() {
    }

    /**
     * Returns the same object as the public field.
     */
    public static RetrofitServices getRetrofitService() {
        return retrofitService;
    }
}

/*
 * Builds one shared Retrofit instance and hands out typed service proxies from it. Its OkHttp
 * client adds a Firebase ID token as a Bearer header to every request except three OTP endpoints.
 * getInstance creates the client on first call, and each getter then calls retrofit.create on that
 * same instance. The interceptor runs on whichever thread executes the request and blocks it while
 * the token is fetched. Failures during the token lookup reach callers as IOException, so Retrofit
 * reports them as ordinary request failures.
 */
package com.torvalor.ovdriver.common.network;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.torvalor.ovdriver.model.account.api.RatingServices;
import com.torvalor.ovdriver.model.api.EditProfileService;
import com.torvalor.ovdriver.model.app_main.api.SettingService;
import com.torvalor.ovdriver.model.booking.pojo.api.BookingService;
import com.torvalor.ovdriver.model.booking.pojo.api.RateCardService;
import com.torvalor.ovdriver.model.driver.api.DriverService;
import com.torvalor.ovdriver.model.googledirection.api.GoogleMapServices;
import com.torvalor.ovdriver.model.login.api.LoginServices;
import com.torvalor.ovdriver.model.notification.api.INotificationService;
import com.torvalor.ovdriver.model.offers.api.OffersService;
import com.torvalor.ovdriver.model.payment.api.PaymentAndEarningService;
import com.torvalor.ovdriver.model.payment.api.PaymentServices;
import com.torvalor.ovdriver.model.payment.api.RazorPayOrderService;
import com.torvalor.ovdriver.model.reward.api.RewardService;
import com.torvalor.ovdriver.model.spot_booking.api.SpotBookingService;
import com.torvalor.ovdriver.model.tracking_hours.api.TrackingInfoService;
import com.torvalor.ovdriver.model.youtube.api.YoutubeService;
import com.torvalor.ovdriver.viewmodel.trip.on_trip_api_service_interface.IGetCabBookingFareCalculation;
import com.torvalor.ovdriver.viewmodel.trip.on_trip_api_service_interface.IUpdateOnTripStatus;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;
import java.net.ConnectException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/*
 * RetrofitClient :  A singleton class, Create api requests, Communicates with server
 * */
public class RetrofitClient {

    // Logs
    private static final String TAG = "RetrofitClient";

    /**
     * Created on the first getInstance call and never replaced afterwards; that method's lock
     * guards it.
     */
    private static RetrofitClient mInstance;

    /**
     * Holds the base URL and OkHttp client fixed at construction, and every service proxy shares
     * them.
     */
    private final Retrofit retrofit;

    // The backend's base URL: system property ov.backend.url, or the cloud functions by default.
    public static String baseUrl() {
        // Retrofit requires a base URL ending in a slash, so an overriding property value must end
        // with one too, because the interceptor appends endpoint names directly after it.
        return System.getProperty("ov.backend.url", "https://functions.example/");
    }


    // private Constructor
    private RetrofitClient() {

        // OkHttpClient.Builder  build okHttp client
        // FirebaseAuth request identified  by  IdToken,  IdToken  append  in  headers // Request authorization
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        // Application interceptor that runs once per call before the request goes out, so every
        // proxy created below passes through it.
        httpClient.addInterceptor(new Interceptor() {
            @NotNull
            @Override
            public Response intercept(@NotNull Chain chain) throws IOException {

                // This is the full URL including any query string, so the equality checks below
                // match only when nothing follows the endpoint name.
                String url = chain.request().url().toString();

                // OTP endpoints are called before login, so they carry no token
                String base = baseUrl();
                // The match is exact, e.g. base plus authUserSendOtp. baseUrl() is read again on
                // each request while Retrofit kept the value read at construction, so both must
                // agree for OTP calls to skip the token branch.
                if (url.equals(base + "authUserSendOtp") ||
                        url.equals(base + "authUserResendOtp") ||
                        url.equals(base + "authUserVerifyOtp")) {

                    // addHeader appends, so an Accept or Content-Type already on the request gets
                    // a second value rather than being replaced.
                    Request newRequest = chain.request().newBuilder()
                            .addHeader("Accept", "application/json")
                            .addHeader("Content-Type", "application/json")
                            .build();

                    return chain.proceed(newRequest);
                } else {
                    try {
                        FirebaseUser mAuthUser = FirebaseAuth.getInstance().getCurrentUser();
                        // With no signed-in user, the thrown Exception is caught below and becomes
                        // an IOException, so the call fails before reaching the server.
                        if (mAuthUser == null) {
                            throw new Exception("User is not logged in.");
                        } else {
                            // false reuses the cached token unless it has expired. Tasks.await
                            // blocks this thread until the task completes. It throws
                            // ExecutionException if the task failed, or IllegalStateException on
                            // the main thread, and the last catch converts both to IOException.
                            Task<GetTokenResult> getTokenTask = mAuthUser.getIdToken(false);
                            GetTokenResult tokenResult = Tasks.await(getTokenTask);
                            String idToken = tokenResult.getToken();
                            if (idToken == null) throw new Exception("idToken is null");
                            // For example, a token abc becomes the header value "Bearer abc", with
                            // a single space.
                            String authorization = "Bearer " + idToken;

                            Request newRequest = chain.request().newBuilder()
                                    .addHeader("Accept", "application/json")
                                    .addHeader("Content-Type", "application/json")
                                    .addHeader("Authorization", authorization)
                                    .build();

                            return chain.proceed(newRequest);
                        }
                    } catch (ConnectException e) {
                        // ConnectException is a subclass of IOException, so this clause must stay
                        // before the IOException one. It rethrows a new instance carrying only the
                        // message.
                        throw new ConnectException(e.getMessage());
                    } catch (IOException e) {
                        // Other network errors keep their own type as well.
                        throw e;
                    } catch (Exception e) {
                        // intercept may only throw IOException, so any other failure (no user, a
                        // null token, an await error) is wrapped here. Only its message is kept
                        // and the cause is dropped.
                        throw new IOException(e.getMessage());
                    }
                }
            }
        });


        retrofit = new Retrofit.Builder()
                // Set the API base URL.
                .baseUrl(baseUrl())
                // Use Gson object mapping of response body by default.
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                // This needs to be called last.
                .build();
    }

    // Static method
    // You usually would want there to be only one instance of the RetrofitClient throughout the application
    public static synchronized RetrofitClient getInstance() {
        // synchronized makes the null check and the creation atomic, so concurrent first callers
        // still share a single instance.
        if (mInstance == null) {
            mInstance = new RetrofitClient();
        }
        return mInstance;
    }


    /**
     * Each getter builds a fresh proxy through retrofit.create on every call. All proxies share
     * the same base URL, converter and token interceptor, so callers may keep the result instead
     * of calling again.
     */
    public SettingService getSettingService() {
        return retrofit.create(SettingService.class);
    }

    public IGetCabBookingFareCalculation doGetCabBookingFinalFareCalculation() {
        return retrofit.create(IGetCabBookingFareCalculation.class);
    }
    public IUpdateOnTripStatus doUpdateDriverOnTripStatus() {
        return retrofit.create(IUpdateOnTripStatus.class);
    }
    public RazorPayOrderService getRazorPayOrderService(){
        return retrofit.create(RazorPayOrderService.class);
    }

    public LoginServices getLoginServices(){
        return retrofit.create(LoginServices.class);
    }
    public DriverService getDriverService(){
        return retrofit.create(DriverService.class);
    }

    public BookingService getBookingService(){
        return retrofit.create(BookingService.class);
    }

    public PaymentServices getPaymentServices(){
        return retrofit.create(PaymentServices.class);
    }

    public RatingServices getRatingServices(){
        return retrofit.create(RatingServices.class);
    }

    public INotificationService getNotificationService(){
        return retrofit.create(INotificationService.class);
    }
    public YoutubeService getYoutubeVideoService(){
        return retrofit.create(YoutubeService.class);
    }

    public RateCardService getRateCardService(){
        return retrofit.create(RateCardService.class);
    }

    public RewardService getRewardService(){
        return retrofit.create(RewardService.class);
    }

    public GoogleMapServices getGoogleMapService(){
        return retrofit.create(GoogleMapServices.class);
    }

    public SpotBookingService getSpotBookingService(){
        return retrofit.create(SpotBookingService.class);
    }

    public EditProfileService getUpdateProfileService(){
        return retrofit.create(EditProfileService.class);
    }
    public OffersService getOffersService(){
        return retrofit.create(OffersService.class);
    }

    public TrackingInfoService getTrackingInfoService(){
        return retrofit.create(TrackingInfoService.class);
    }

    public PaymentAndEarningService getPaymentEarningService(){
        return retrofit.create(PaymentAndEarningService.class);
    }
}

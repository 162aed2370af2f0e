// Stand-in for the Places SDK's PlacesClient (Google's server is not reachable here): predictions come from
// Android's Geocoder.getFromLocationName; each predicted Address is kept under a generated place id, which
// fetchPlace looks up. Tasks complete on the main thread; failures are ApiExceptions.
package com.google.android.libraries.places.api.net;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.MainTasks;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

/**
 * Here this is a class built directly from a Context, whereas the Places SDK's PlacesClient is an
 * interface obtained from Places.createClient after Places.initialize.
 */
public class PlacesClient {
    private static final int MAX_RESULTS = 5;
    private static final Map<String, Address> ADDRESSES = new HashMap<>();
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PlacesClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        String query = request.getQuery() == null ? "" : request.getQuery().trim();
        if (query.isEmpty()) {
            return MainTasks.done(new FindAutocompletePredictionsResponse(new ArrayList<>()));
        }
        TaskCompletionSource<FindAutocompletePredictionsResponse> source = new TaskCompletionSource<>();
        geocode(query, addresses -> {
            List<AutocompletePrediction> predictions = new ArrayList<>();
            for (Address address : addresses) {
                if (matches(address, request)) predictions.add(predict(address, query));
            }
            mainHandler.post(() -> source.setResult(new FindAutocompletePredictionsResponse(predictions)));
        }, e -> mainHandler.post(() -> source.setException(e)));
        return source.getTask();
    }

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        Address address;
        synchronized (ADDRESSES) {
            address = ADDRESSES.get(request.getPlaceId());
        }
        if (address == null) {
            // Ids exist only in this process's static map, filled as predictions are made, so an
            // id from an earlier run, or one never returned by findAutocompletePredictions, fails
            // here; a Places SDK place id can be stored and fetched later.
            return MainTasks.failed(new ApiException(
                    new Status(CommonStatusCodes.ERROR, "NOT_FOUND: unknown place id " + request.getPlaceId())));
        }
        List<Place.Field> fields = request.getPlaceFields();
        Place.Builder builder = Place.builder();
        if (fields.contains(Place.Field.ID)) builder.setId(request.getPlaceId());
        if (fields.contains(Place.Field.NAME)) builder.setName(primaryText(address, null));
        if (fields.contains(Place.Field.ADDRESS)) builder.setAddress(addressLine(address));
        if (fields.contains(Place.Field.LAT_LNG) && address.hasLatitude() && address.hasLongitude()) {
            builder.setLatLng(new LatLng(address.getLatitude(), address.getLongitude()));
        }
        return MainTasks.done(new FetchPlaceResponse(builder.build()));
    }

    private void geocode(String query, Consumer<List<Address>> onResult, Consumer<Exception> onError) {
        if (!Geocoder.isPresent()) {
            onError.accept(new ApiException(new Status(CommonStatusCodes.ERROR, "Geocoder is not available")));
            return;
        }
        Geocoder geocoder = new Geocoder(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            geocoder.getFromLocationName(query, MAX_RESULTS, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    onResult.accept(addresses);
                }

                @Override
                public void onError(String errorMessage) {
                    onError.accept(new ApiException(new Status(CommonStatusCodes.NETWORK_ERROR, errorMessage)));
                }
            });
        } else {
            WORKER.execute(() -> {
                try {
                    List<Address> addresses = geocoder.getFromLocationName(query, MAX_RESULTS);
                    onResult.accept(addresses != null ? addresses : new ArrayList<>());
                } catch (IOException | RuntimeException e) {
                    onError.accept(new ApiException(new Status(CommonStatusCodes.NETWORK_ERROR, e.getMessage())));
                }
            });
        }
    }

    /**
     * An address with no country code or no coordinates passes the country and bounds filters
     * here, while the Places service applies those restrictions itself before returning
     * predictions.
     */
    private static boolean matches(Address address, FindAutocompletePredictionsRequest request) {
        String country = request.getCountry();
        if (country != null && address.getCountryCode() != null && !country.equalsIgnoreCase(address.getCountryCode())) {
            return false;
        }
        RectangularBounds bounds = request.getLocationRestriction();
        return bounds == null || !address.hasLatitude() || !address.hasLongitude()
                || bounds.contains(address.getLatitude(), address.getLongitude());
    }

    private static AutocompletePrediction predict(Address address, String query) {
        String placeId;
        synchronized (ADDRESSES) {
            placeId = "place-" + (ADDRESSES.size() + 1);
            ADDRESSES.put(placeId, address);
        }
        String primary = primaryText(address, query);
        String line = addressLine(address);
        String secondary = line.startsWith(primary) ? line.substring(primary.length()).replaceFirst("^[,\\s]+", "") : line;
        return new AutocompletePrediction(placeId, primary, secondary);
    }

    /** The feature name, else the first part of the address line, else the query. */
    private static String primaryText(Address address, String query) {
        if (address.getFeatureName() != null) return address.getFeatureName();
        String line = addressLine(address);
        if (!line.isEmpty()) return line.split(",", 2)[0].trim();
        return query != null ? query : "";
    }

    /** The address lines joined, else locality, admin area and country joined. */
    private static String addressLine(Address address) {
        List<String> parts = new ArrayList<>();
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) parts.add(address.getAddressLine(i));
        if (parts.isEmpty()) {
            for (String part : new String[]{address.getLocality(), address.getAdminArea(), address.getCountryName()}) {
                if (part != null) parts.add(part);
            }
        }
        return String.join(", ", parts);
    }
}

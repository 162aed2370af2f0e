/*
 * Lets the user search for a place and returns the chosen one to the calling activity as a Place
 * extra stored under the head_places key. Text of 3 to 10 characters goes to
 * PlaceAutoCompleteFilter, which hands predictions back through getAutocompletePredictions into
 * the adapter behind the dropdown. Picking a prediction either finishes at once (the "set location
 * on map" entry, or an entry without a place ID) or asks HomeMapViewModel for coordinates under
 * request ID 1001. That LiveData feeds onAPIResponseHandler, which builds the Place or, on error,
 * falls back to a Places SDK fetchPlace with the same session token. Spoken input fills the search
 * box, and back or up navigation finishes with RESULT_CANCELED.
 */
package com.torvalor.ovdriver.view.activity.spotbooking.placeautocomplete;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.progressbar.LoadingProgressBarDialog;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.common.custome_views.ClearableAutoCompleteTextView;
import com.torvalor.ovdriver.common.network.firebase.APIResponse;
import com.torvalor.ovdriver.common.network.firebase.APIResponseHandler;
import com.torvalor.ovdriver.common.preference.AppPreferencesManager;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.databinding.AutocompletePlaceSearchBinding;
import com.torvalor.ovdriver.model.spot_booking.pojo.placesearch.PlaceSearchAutoCompleteBaseModel;
import com.torvalor.ovdriver.viewmodel.dashboard.HomeMapViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class PlacesSearchActivity extends AppCompatActivity implements APIResponseHandler,
        PlaceAutoCompleteFilter.AutocompletePredictions {

    /**
     * Its apiResponseMutableLiveData is observed in initViews, so results of
     * doGetPlaceSearchedInfo reach onAPIResponseHandler.
     */
    private HomeMapViewModel mViewModel;
    private AutocompletePlaceSearchBinding mActivityPlaceSearchBinding;
    private ClearableAutoCompleteTextView mAutoCompleteTextView;
    private RecyclerView mRecyclerView;
    private PlaceAutocompleteAdapter mPlaceAutocompleteAdapter;
    private PlacesClient mPlacesClient;
    private AutocompleteSessionToken mAutocompleteSessionToken;

    /**
     * The dropdown item last clicked; its place ID decides which of the three result paths is
     * taken.
     */
    private PlacesDataDetails userSelectedPlace;
    // Copy of the selection sent with request 1001, kept across recreation.
    private String mSelectedPlaceId;
    private String mSelectedPrimaryText;
    private String mSelectedSecondaryText;
    /**
     * Runs the prediction query for typed text and reports results to this activity through
     * getAutocompletePredictions.
     */
    private PlaceAutoCompleteFilter mPlaceAutoCompleteFilter;

    /**
     * Shown while the view model reports LOADING and dismissed on SUCCESS or ERROR.
     */
    private AlertDialog mProgressDialog;
    private ImageView mSearchBySpeakNow;
    private TextView mSetLocationByPin;

    /**
     * Request code checked in onActivityResult for speech results delivered through that callback.
     */
    private final int SEARCH_BY_SPEAK_NOW_REQ_CODE = 100;
    /**
     * Read from the app settings in onCreate before initialize runs, because the filter receives
     * it when it is constructed.
     */
    private RectangularBounds mRectangularBounds;
    private String mUserID;
    /**
     * Place passed in by the caller; it goes back unchanged when the user chooses to set the
     * location on the map.
     */
    private Place mReceivedPlacesObj;

    private ActivityResultLauncher<Intent> speakNowCallBackResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restoring the selection lets a 1001 response that arrives after recreation still build
        // the Place with the right name, address and ID.
        if (savedInstanceState != null) {
            mSelectedPlaceId = savedInstanceState.getString("selected_place_id");
            mSelectedPrimaryText = savedInstanceState.getString("selected_primary_text");
            mSelectedSecondaryText = savedInstanceState.getString("selected_secondary_text");
        }
        ActionBar actionBar = getSupportActionBar();
        // The up arrow is routed through onOptionsItemSelected to the back dispatcher.
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Must run before initialize, which attaches the adapter and item listener to the text
        // view found here.
        initViews();

        Intent intent = getIntent();
        if (intent != null) {
            actionBar.setTitle(intent.getStringExtra(getString(R.string.title)));
            // Set before initialize so the filter gets the bounds rather than null.
            mRectangularBounds = AppInstance.getAppInstance().getAppSetting()
                    .getApplicationRectangularBounds();
            mReceivedPlacesObj = intent.getParcelableExtra(getString(R.string.head_places));
        }

        initialize();
    }

    /**
     * Initiate all view object here
     */
    private void initViews() {
        // Inflates the layout through data binding; every view field below is taken from this
        // binding.
        mActivityPlaceSearchBinding = DataBindingUtil.setContentView(this,
                R.layout.autocomplete_place_search);

        // ViewModelProvider keyed on this activity returns the same view model after a
        // configuration change, and init is called on each creation.
        mViewModel = new ViewModelProvider(this).get(HomeMapViewModel.class);
        mViewModel.init();
        mActivityPlaceSearchBinding.setViewModel(mViewModel);

        mProgressDialog = new LoadingProgressBarDialog.Builder()
                .setContext(this)
                .setMessage(getString(R.string.please_wait))
                .build();

        mRecyclerView = mActivityPlaceSearchBinding.listSearch;
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mAutoCompleteTextView = mActivityPlaceSearchBinding.searchEt;
        mSearchBySpeakNow = mActivityPlaceSearchBinding.searchBySpeakNow;
        mSetLocationByPin = mActivityPlaceSearchBinding.setLocationByPin;

        mAutoCompleteTextView.requestFocus();
        // The dropdown may open from one character, but the text watcher below only requests
        // predictions from three characters on.
        mAutoCompleteTextView.setThreshold(1);

        mViewModel.apiResponseMutableLiveData.observe(this, new Observer<APIResponse>() {
            @Override
            public void onChanged(APIResponse apiResponse) {
                onAPIResponseHandler(apiResponse);
            }
        });

        mSearchBySpeakNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Free-form recognition in the device's default locale; the result comes back
                // through the launcher registered in initialize.
                Intent speechRecognizer = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                speechRecognizer.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                speechRecognizer.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
                speechRecognizer.putExtra(RecognizerIntent.EXTRA_PROMPT, "Need to speak");
                try {
                    speakNowCallBackResult.launch(speechRecognizer);
                } catch (ActivityNotFoundException a) {
                    Utility.showToast(getApplicationContext(), "Sorry your device not supported");
                }

            }
        });

        mSetLocationByPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same result as the "set location on map" dropdown entry: a true flag under
                // set_location_on_map plus the caller's original Place.
                Intent resultIntent = new Intent();
                resultIntent.putExtra(getString(R.string.set_location_on_map), true);
                resultIntent.putExtra(getString(R.string.head_places), mReceivedPlacesObj);
                setResult(RESULT_OK, resultIntent);
                finish();
            }
        });

        mAutoCompleteTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                // For example "ab" shows the minimum-length message and hides the list, "abcd"
                // starts a search, and an 11-character text only shows a toast and leaves the
                // views as they were.
                if (editable.toString().length() < 3) {
                    mActivityPlaceSearchBinding.minCharLimitMsg.setVisibility(View.VISIBLE);
                    mActivityPlaceSearchBinding.autoCompleteProgressBar.setVisibility(View.GONE);
                    mActivityPlaceSearchBinding.listSearch.setVisibility(View.GONE);
                } else if (editable.toString().length() > 10) {
                    Utility.showToast(getApplicationContext()
                            , getApplicationContext().getString(R.string.wrong_location_err_msg));
                } else {
                    // The adapter is created in initialize, so text changes before then start no
                    // search.
                    if (mPlaceAutocompleteAdapter != null) {
                        mActivityPlaceSearchBinding.minCharLimitMsg.setVisibility(View.GONE);
                        mActivityPlaceSearchBinding.autoCompleteProgressBar.setVisibility(View.VISIBLE);
                        mActivityPlaceSearchBinding.listSearch.setVisibility(View.GONE);
                        mPlaceAutoCompleteFilter.performFiltering(editable.toString());
                    }
                }
            }
        });
    }

    /**
     * Initialise all the variable here
     */
    private void initialize() {
        // Registers the back callback once, enabled from the start.
        onBackPress();
        // Firebase user ID sent with each coordinate lookup.
        mUserID = AppPreferencesManager.getString("AUTHORIZED_USER_FIREBASE_ID",
                PlacesSearchActivity.this);

        // The Places SDK is initialised once per process; later creations reuse it.
        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(),
                    "YOUR_PLACES_API_KEY");
        }

        mPlacesClient = Places.createClient(this);

        // Create a new token for the autocomplete session. Pass this to FindAutocompletePredictionsRequest,
        // and once again when the user makes a selection (for example when calling fetchPlace()).
        mAutocompleteSessionToken = AutocompleteSessionToken.newInstance();

        // This activity is passed both as context and as the receiver of prediction callbacks.
        mPlaceAutoCompleteFilter = new PlaceAutoCompleteFilter(PlacesSearchActivity.this,
                mAutocompleteSessionToken,
                mPlacesClient,
                mRectangularBounds,
                PlacesSearchActivity.this);

        mPlaceAutocompleteAdapter = new PlaceAutocompleteAdapter(PlacesSearchActivity.this);
        mAutoCompleteTextView.setAdapter(mPlaceAutocompleteAdapter);
        mAutoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The item is handled in one of three ways: the map-pin entry, an entry with no
                // place ID, or an entry whose coordinates must be looked up.
                userSelectedPlace = (PlacesDataDetails) adapterView.getItemAtPosition(i);
                // Compared case-insensitively with the same string resource used as the result
                // key.
                if (userSelectedPlace.getPrimaryText().equalsIgnoreCase(getString(R.string.set_location_on_map))) {
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra(getString(R.string.set_location_on_map), true);
                    resultIntent.putExtra(getString(R.string.head_places), mReceivedPlacesObj);
                    setResult(RESULT_OK, resultIntent);
                    finish();
                } else if (userSelectedPlace.getPlaceId() == null) {
                    Place.Builder builder = Place.builder();
                    builder.setLatLng(userSelectedPlace.getPlaceLatLng());
                    builder.setName(userSelectedPlace.getPrimaryText());
                    builder.setAddress(userSelectedPlace.getSecondaryText());

                    Place place = builder.build();

                    Intent intent = new Intent();
                    intent.putExtra(getString(R.string.head_places), place);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // Stored before the request because both the 1001 success branch and the
                    // fetchPlace fallback read these fields rather than userSelectedPlace.
                    mSelectedPlaceId = userSelectedPlace.getPlaceId();
                    mSelectedPrimaryText = userSelectedPlace.getPrimaryText();
                    mSelectedSecondaryText = userSelectedPlace.getSecondaryText();
                    mViewModel.doGetPlaceSearchedInfo(mUserID, userSelectedPlace.getPlaceId()
                            , userSelectedPlace.getPrimaryText()
                            , userSelectedPlace.getSecondaryText(), 1001);
                }

            }
        });


        // Registered during onCreate, before the activity starts, as ActivityResultLauncher
        // requires.
        speakNowCallBackResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {

            if (result.getResultCode() == RESULT_OK) {
                if (result.getData() != null) {
                    // Only the first recognition match is used; setting it as text fires the
                    // watcher, so spoken text of 3 to 10 characters starts a search.
                    ArrayList<String> matches = result.getData().getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    Utility.showToast(PlacesSearchActivity.this, matches.get(0));
                    mAutoCompleteTextView.setText(matches.get(0));
                    // Places the cursor after the inserted text.
                    mAutoCompleteTextView.setSelection(matches.get(0).length());
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Sends the up arrow through the same back callback, so it also finishes with
                // RESULT_CANCELED.
                getOnBackPressedDispatcher().onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * when user clicked on back button from header or listen to mobile back button
     */
    private void onBackPress() {
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }


    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys match the ones read back in onCreate.
        outState.putString("selected_place_id", mSelectedPlaceId);
        outState.putString("selected_primary_text", mSelectedPrimaryText);
        outState.putString("selected_secondary_text", mSelectedSecondaryText);
    }

    /**
     * Use as listen speaker input from user for search place
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Fills the search box the same way as the speech launcher when a result arrives under
        // request code 100.
        if (requestCode == SEARCH_BY_SPEAK_NOW_REQ_CODE && resultCode == RESULT_OK
                && data != null) {
            ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            Utility.showToast(this, matches.get(0));
            mAutoCompleteTextView.setText(matches.get(0));
            mAutoCompleteTextView.setSelection(matches.get(0).length());
        }
    }

    /**
     * get api response event here and do further process according to result
     */
    @Override
    public void onAPIResponseHandler(APIResponse apiResponse) {
        // LOADING shows the dialog; SUCCESS and ERROR both dismiss it before acting.
        switch (apiResponse.status) {
            case LOADING:
                mProgressDialog.show();
                break;
            case SUCCESS:
                mProgressDialog.dismiss();
                // Only request 1001 builds a result; a SUCCESS with any other ID just dismisses
                // the dialog.
                switch (apiResponse.requestID) {
                    case 1001:
                        PlaceSearchAutoCompleteBaseModel.PlaceLocationInfo placeSearchInfo =
                                (PlaceSearchAutoCompleteBaseModel.PlaceLocationInfo) apiResponse.data;
                        Place.Builder builder = Place.builder();
                        // Coordinates come from the server response, while name, address and ID
                        // come from the saved selection.
                        builder.setLatLng(new LatLng(placeSearchInfo.getLatitude(),
                                placeSearchInfo.getLongitude()));
                        builder.setName(mSelectedPrimaryText);
                        builder.setAddress(mSelectedSecondaryText);
                        builder.setId(mSelectedPlaceId);

                        Place place = builder.build();

                        Intent intent = new Intent();
                        intent.putExtra(getString(R.string.head_places), place);
                        setResult(RESULT_OK, intent);
                        finish();
                }
                break;
            case ERROR:
                mProgressDialog.dismiss();
                // On a server error the place details are fetched from the Places SDK using the
                // saved place ID.
                callPlaceAPIIfNoResponseFromServer();
                break;
            default:
                break;
        }
    }

    /**
     * Call Google Place API if did not get data from auth user backend server
     */
    private void callPlaceAPIIfNoResponseFromServer() {

        // Specify the fields to return.
        List<Place.Field> placeFields = Arrays.asList(Place.Field.ID
                , Place.Field.NAME
                , Place.Field.LAT_LNG
                , Place.Field.ADDRESS);

        // Construct a request object, passing the place ID and fields array.
        FetchPlaceRequest request;
        // Asks for ID, name, coordinates and address, so the returned Place has the same fields as
        // those built in onAPIResponseHandler.
        request = FetchPlaceRequest.builder(mSelectedPlaceId, placeFields)
                .setSessionToken(mAutocompleteSessionToken)
                .build();

        // On success the SDK's Place is returned directly under head_places.
        mPlacesClient.fetchPlace(request).addOnSuccessListener(response -> {
            Place place = response.getPlace();
            Intent intent = new Intent();
            intent.putExtra(getString(R.string.head_places), place);
            setResult(RESULT_OK, intent);
            finish();

        }).addOnFailureListener(e -> {
            // Only an ApiException finishes the activity; any other failure leaves the screen open
            // with no result set.
            if (e instanceof ApiException) {
                Intent i = new Intent();
                i.putExtra(getString(R.string.oops_message), e.getMessage());
                // The caller sees a cancel that carries an error message.
                setResult(RESULT_CANCELED, i);
                finish();
            }
        });
    }

    /**
     * Getting the list of place after do search by Google Place API
     */
    @Override
    public void getAutocompletePredictions(List<PlacesDataDetails> placesDataDetailsArrayList) {
        // Replaces the adapter's items, then hides the progress bar and minimum-length message and
        // shows the list.
        mPlaceAutocompleteAdapter.updateList(placesDataDetailsArrayList);
        mActivityPlaceSearchBinding.minCharLimitMsg.setVisibility(View.GONE);
        mActivityPlaceSearchBinding.autoCompleteProgressBar.setVisibility(View.GONE);
        mActivityPlaceSearchBinding.listSearch.setVisibility(View.VISIBLE);
    }
}

/*
 * Shows the rate card for the driver's cab type in the current city: cab type, base fare,
 * per-minute fare and per-kilometre fare. One request, tagged 1039, is sent from onCreate through
 * RatecardViewModel, and its states come back through a LiveData observer into
 * onAPIResponseHandler. The request needs network, a stored driver location and stored cab
 * details. If the location or cab details are missing, a toast is shown instead.
 */
package com.torvalor.ovdriver.view.activity.dashboard.account;

import android.location.Location;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.app.progressbar.LoadingProgressBarDialog;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.common.network.firebase.APIResponse;
import com.torvalor.ovdriver.common.network.firebase.APIResponseHandler;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.databinding.ActivityRateCardBinding;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.cab.RateCardDetail;
import com.torvalor.ovdriver.viewmodel.dashboard.account.RatecardViewModel;

public class RateCardActivity extends AppCompatActivity implements APIResponseHandler {

    private static final String TAG = "RateCardActivity";
    private ActivityRateCardBinding mActivityRateCardBinding;
    private RatecardViewModel mViewModel;
    private AlertDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initialize();
    }

    private void initialize() {
        mActivityRateCardBinding = DataBindingUtil.setContentView(this,
                R.layout.activity_rate_card);

        mViewModel = new ViewModelProvider(this).get(RatecardViewModel.class);

        mViewModel.init();

        mActivityRateCardBinding.setViewModel(mViewModel);

        mViewModel.apiResponseMutableLiveData.observe(this, new Observer<APIResponse>() {
            @Override
            public void onChanged(APIResponse apiResponse) {
                onAPIResponseHandler(apiResponse);
            }
        });

        // The dialog is built before the request below, because a LOADING status shows it.
        mProgressDialog = new LoadingProgressBarDialog.Builder().
                setContext(this).
                setMessage(getString(R.string.please_wait)).
                build();

        // Without network nothing is requested and no message is shown.
        if (Utility.isNetworkAvailable(this)) {
            Location currentLocation = AppInstance.getDriverUpdatedLocation(this);


            // Location is checked before cab details, so when both are missing only the location
            // toast appears.
            if (currentLocation != null) {

                if (AppInstance.getCabDetailsInstance(this) != null) {
                    // Both coordinates, the cab type ID and the driver ID are sent together under
                    // request ID 1039.
                    mViewModel.doGetCurrentCityRateCard(currentLocation.getLatitude(), currentLocation.getLongitude(),
                            AppInstance.getCabDetailsInstance(this).getCabTypeId(), AppInstance.getAppDriverInstance(this).getDriverId(),
                            1039);
                }
                else
                    Utility.showToast(this, getString(R.string.msg_cab_not_available));
            } else {
                Utility.showToast(this, getString(R.string.msg_come_online_for_fetching_current_city));
            }
        }
    }

    @Override
    public void onAPIResponseHandler(APIResponse apiResponse) {
        switch (apiResponse.status) {
            case LOADING:
                mProgressDialog.show();
                break;
            case SUCCESS:
                mProgressDialog.dismiss();

                switch (apiResponse.requestID) {
                    case 1039:

                        RateCardDetail rateCardDetail = (RateCardDetail) apiResponse.data;

                        // A null payload leaves the views unchanged. Each fare is shown as the
                        // R.string.Rs text joined to the fare value by plain string concatenation.
                        if (rateCardDetail != null) {
                            mActivityRateCardBinding.cabtype.setText(rateCardDetail.getCabType());
                            mActivityRateCardBinding.baseFare.setText(getString(R.string.Rs) + rateCardDetail.getRateCard().getBaseFare());
                            mActivityRateCardBinding.farePerMinute.setText(getString(R.string.Rs) + rateCardDetail.getRateCard().getPerMin());
                            mActivityRateCardBinding.farePerKilometer.setText(getString(R.string.Rs) + rateCardDetail.getRateCard().getPerKm());
                        }
                        break;
                }
                break;
            case ERROR:
                mProgressDialog.dismiss();

                // Only a failed 1039 request shows a toast, while the dialog is dismissed for any
                // ID.
                switch (apiResponse.requestID) {
                    case 1039:
                        Utility.showToast(this, getString(R.string.err_firestore_call_failure));
                        break;
                }

                break;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}

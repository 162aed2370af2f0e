/*
 * Shows a bottom sheet that takes a mobile number, checks it, and asks SpotBookingHomeViewModel to
 * look it up under request ID 1003. Responses come back through the view model's LiveData into
 * onAPIResponseHandler. LOADING shows a progress dialog, and ERROR or SUCCESS hides it. A Customer
 * result goes to a SpotBookingCustomerMobileNumberInfo listener, which is either passed in or
 * taken from the hosting activity, and then the sheet closes. Any other payload is shown as a
 * snackbar and the sheet stays open. The sheet cannot be cancelled, so the back key is routed to
 * the hosting activity instead.
 */
package com.torvalor.ovdriver.view.activity.spotbooking;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.app.progressbar.LoadingProgressBarDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.network.firebase.APIResponse;
import com.torvalor.ovdriver.common.network.firebase.APIResponseHandler;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.databinding.MobileVerificationBinding;
import com.torvalor.ovdriver.model.customer.Customer;
import com.torvalor.ovdriver.view.activity.trip.spotbooking.SpotCabBooking;
import com.torvalor.ovdriver.viewmodel.spot_booking.SpotBookingHomeViewModel;

/**
 * Implementing APIResponseHandler lets the LiveData observer pass every response to one method.
 */
public class MobileVerificationFragment extends BottomSheetDialogFragment implements APIResponseHandler {

    public static final String TAG = MobileVerificationFragment.class.getSimpleName();

    private MobileVerificationBinding mViewBinding;
    /**
     * Stays null when the no-arg constructor is used; the success branch then fills it from the
     * hosting activity if that activity implements the interface.
     */
    private SpotBookingCustomerMobileNumberInfo mSpotBookingCustomerMobileNumberInfo;
    private SpotBookingHomeViewModel mViewModel;

    private AlertDialog mProgressDialog;

    /**
     * The framework uses this constructor when it recreates the fragment, so a listener given to
     * the other constructor is lost then and the activity fallback takes over.
     */
    public MobileVerificationFragment() {

    }

    public MobileVerificationFragment(SpotBookingCustomerMobileNumberInfo spotBookingCustomerMobileNumberInfo) {
        mSpotBookingCustomerMobileNumberInfo = spotBookingCustomerMobileNumberInfo;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Set on each resume, so every call replaces the previous key listener on the same dialog.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The cast requires the host to be a SpotCabBooking, or it throws
                // ClassCastException; returning false leaves the event unconsumed, but the
                // non-cancelable dialog does not close on it.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // On back-button press, navigate up in the hosting activity.
                    ((SpotCabBooking)getActivity()).onSupportNavigateUp();
                }
                return false;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and not attached; the binding's root is returned as the fragment
        // view.
        mViewBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.mobile_verification, null, false);

        // This also stops the back key from dismissing the sheet, which is why onResume handles
        // it.
        setCancelable(false); // Disable dismiss on touch outside

        // Scoped to this fragment, so the view model and its LiveData live only as long as the
        // fragment does.
        mViewModel = new ViewModelProvider(this).get(SpotBookingHomeViewModel.class);

        mViewModel.init();

        mProgressDialog = new LoadingProgressBarDialog.Builder()
                .setContext(getActivity())
                .setMessage(getString(R.string.please_wait))
                .build();

        // On Mobile-Verification button callBack
        mViewBinding.spotBookingMobileVerification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMobileVerificationClicked(v);
            }
        });

        // With the fragment as lifecycle owner, responses are delivered only while the fragment is
        // at least started.
        mViewModel.apiResponseMutableLiveData.observe(this, new Observer<APIResponse>() {
            @Override
            public void onChanged(APIResponse response) {
                onAPIResponseHandler(response);
            }
        });

        return mViewBinding.getRoot();
    }

    @Override
    public void onAPIResponseHandler(APIResponse response) {
        // Statuses other than the three handled ones fall to default and change nothing.
        switch (response.status)
        {
            case LOADING:
                mProgressDialog.show();
                break;
            case ERROR:
                mProgressDialog.dismiss();

                // Errors from other request IDs only close the progress dialog and show no
                // message.
                if(response.requestID == 1003){ // Check if contact no is existed or not
                    Utility.showErrorSnackBar(getView(), response.error.getMessage(), Toast.LENGTH_SHORT).show();
                }

                break;
            case SUCCESS:
                mProgressDialog.dismiss();

                if(response.requestID == 1003) { // Check if contact no is existed or not
                    // A refusal arrives here as the server's message; the sheet stays open.
                    if (!(response.data instanceof Customer)) {
                        Utility.showErrorSnackBar(getView(), String.valueOf(response.data), Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // The listener gets the Customer before the sheet is dismissed.
                    Customer customer = (Customer) response.data;

                    // Fallback used when no listener was given to the constructor.
                    if (mSpotBookingCustomerMobileNumberInfo == null && getActivity() instanceof SpotBookingCustomerMobileNumberInfo) {
                        mSpotBookingCustomerMobileNumberInfo = (SpotBookingCustomerMobileNumberInfo) getActivity();
                    }
                    if (mSpotBookingCustomerMobileNumberInfo != null) {
                        mSpotBookingCustomerMobileNumberInfo.getContactData(customer);
                    }
                    // Dismissed only after the listener has received the Customer.
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * On Verify button clicked process the filled number in the edittext
     *
     */
    private void onMobileVerificationClicked(View v){
        // The emptiness check uses the raw text, so input of only spaces gets past it and reaches
        // checkContactNo as an empty string.
        String strMobileNumber = mViewBinding.inputMobile.getText().toString();

        if(!strMobileNumber.isEmpty())
        {
            if(Utility.checkContactNo(strMobileNumber.trim())) // Check the validity of contact no
            {
                // With no connection nothing is sent and no message is shown.
                if(Utility.isNetworkAvailable(getActivity())) // Check Internet connection, proceed only if available
                {
                    // The prefix is joined to the trimmed input, so "9876543210" is sent as
                    // "+919876543210"; the ID 1003 is how onAPIResponseHandler recognises the
                    // reply.
                    mViewModel.doGetContactNumberDetails("+91" + strMobileNumber.trim(), 1003); // Look up the details of the contact no
                }
            }else {
                Utility.showToast(v.getContext(), getString(R.string.err_valid_mobile_no));
            }
        }else {
            Utility.showToast(v.getContext(), getString(R.string.err_empty_mobile_no));
        }
    }

    /**
     * The caller or the hosting activity implements this to receive the verified Customer.
     */
    public interface SpotBookingCustomerMobileNumberInfo{
        public void getContactData(Customer customer);
    }
}

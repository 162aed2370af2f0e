/*
 * Holds the values a cash-collection screen binds to, and runs two requests through
 * CollectCashRepository: applying a coupon and updating a booking's status with a map of fields.
 * Each request publishes a loading state tagged with requestID. The repository reports back
 * through onSuccess or onFailure, which publish success or error with the same ID. init must run
 * first, because it creates every field.
 */
package com.torvalor.ovdriver.viewmodel.trip;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvalor.ovdriver.common.network.firebase.APIResponse;
import com.torvalor.ovdriver.common.network.firebase.APIResponseListener;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.Booking;
import com.torvalor.ovdriver.viewmodel.trip.repository.CollectCashRepository;

import java.util.HashMap;

public class CollectCashViewModel extends ViewModel implements APIResponseListener {
    public MutableLiveData<APIResponse> apiResponseMutableLiveData;
    private CollectCashRepository collectCashRepository;
    /**
     * Bindable display values; each holds null after init until something sets it.
     */
    public ObservableField<String> tripFare, gstCost, pendingPaymentAmt, totalBill, payableCost, distance, rewardPoints, discount, thirdPartyCharges;
    public ObservableBoolean pendingPaymentVisibility;

    /**
     * Calling init again replaces every observable with a new instance, so bindings made to the
     * old instances stop receiving updates and earlier values are lost.
     */
    public void init() {
        collectCashRepository = new CollectCashRepository();
        apiResponseMutableLiveData = new MutableLiveData<>();
        tripFare = new ObservableField<>();
        gstCost = new ObservableField<>();
        pendingPaymentAmt = new ObservableField<>();
        totalBill = new ObservableField<>();
        payableCost = new ObservableField<>();
        distance = new ObservableField<>();
        rewardPoints = new ObservableField<>();
        pendingPaymentVisibility = new ObservableBoolean();
        discount = new ObservableField<>();
        thirdPartyCharges = new ObservableField<>();
    }

    public void doGetAppliedCoupon(String coupon, Integer requestID) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestID));
        collectCashRepository.doGetAppliedCoupon(coupon, this, requestID);
    }

    public void updateBookingStatus(Booking booking, HashMap<String, Object> hashMap, Integer requestID) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestID));
        collectCashRepository.updateBookingStatus(booking, hashMap, this, requestID);
    }

    @Override
    public void onSuccess(Object data, Integer requestID) {
        // setValue asserts the main thread, so the repository must deliver its callbacks there or
        // LiveData throws.
        apiResponseMutableLiveData.setValue(APIResponse.success(data, requestID));
    }

    @Override
    public void onFailure(Throwable throwable, Integer requestID) {
        apiResponseMutableLiveData.setValue(APIResponse.error(throwable, requestID));
    }
}

package com.torvalor.ovdriver.viewmodel.trip.repository;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.WriteBatch;
import com.torvalor.ovdriver.common.network.firebase.APIResponseListener;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.Booking;

import java.util.HashMap;

/**
 * Firestore calls of the collect-cash screen. Results are reported through APIResponseListener,
 * tagged with the caller's requestID.
 */
public class CollectCashRepository {
    private final FirebaseFirestore mDatabaseRef;

    public CollectCashRepository() {
        mDatabaseRef = FirebaseFirestore.getInstance();
    }

    /**
     * Reads global_promoCodes/{coupon}; the listener gets the DocumentSnapshot. A missing code is a
     * failure.
     */
    public void doGetAppliedCoupon(final String couponCode, final APIResponseListener apiResponseListener,
                                   final Integer requestID) {
        mDatabaseRef.collection("global_promoCodes")
                .document(couponCode)
                .get()
                .addOnSuccessListener((DocumentSnapshot documentSnapshot) -> {
                    if (documentSnapshot != null && documentSnapshot.exists()) {
                        apiResponseListener.onSuccess(documentSnapshot, requestID);
                    } else {
                        apiResponseListener.onFailure(new Exception(), requestID);
                    }
                })
                .addOnFailureListener(e -> apiResponseListener.onFailure(e, requestID));
    }

    /**
     * Writes the given fields (keys may be dotted paths, e.g. "tripBasicInfo.paymentDetails.status")
     * to app_Bookings/{booking id}; the listener gets the booking back.
     */
    public void updateBookingStatus(final Booking booking, HashMap<String, Object> updateFields,
                                    final APIResponseListener apiResponseListener, final Integer requestID) {
        WriteBatch batch = mDatabaseRef.batch();
        batch.update(mDatabaseRef.collection("app_Bookings").document(booking.getId()), updateFields);
        batch.commit()
                .addOnSuccessListener(aVoid -> apiResponseListener.onSuccess(booking, requestID))
                .addOnFailureListener(e -> apiResponseListener.onFailure(e, requestID));
    }
}

package com.torvalor.ovdriver.viewmodel.trip.repository;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.WriteBatch;
import com.torvalor.ovdriver.common.network.firebase.APIResponseListener;
import com.torvalor.ovdriver.model.customer.Customer;

import java.util.HashMap;

/**
 * Firestore calls of the review screen: reads the trip's customer and saves the driver's rating of
 * the customer together with the booking's feedback fields.
 */
public class ReviewYourTripRepository {
    private final FirebaseFirestore mDatabaseRef;

    public ReviewYourTripRepository() {
        mDatabaseRef = FirebaseFirestore.getInstance();
    }

    /**
     * Reads global_customers/{customerId}; the listener gets the Customer, or a failure when the
     * document does not exist.
     */
    public void doGetCustomerData(final String customerId, final APIResponseListener apiResponseListener,
                                  final Integer requestID) {
        mDatabaseRef.collection("global_customers")
                .document(customerId)
                .get()
                .addOnSuccessListener((DocumentSnapshot documentSnapshot) -> {
                    if (documentSnapshot != null && documentSnapshot.exists()) {
                        Customer customer = documentSnapshot.toObject(Customer.class);
                        if (customer != null && customer.getCustomerId() == null) {
                            customer.setCustomerId(documentSnapshot.getId());
                        }
                        apiResponseListener.onSuccess(customer, requestID);
                    } else {
                        apiResponseListener.onFailure(new Exception(), requestID);
                    }
                })
                .addOnFailureListener(e -> apiResponseListener.onFailure(e, requestID));
    }

    /**
     * In one batch: the booking's fields (dotted paths) on app_Bookings/{bookingId} and the
     * customer's ratingDetails on global_customers/{customerId}. The listener gets the booking id.
     */
    public void saveRatingAndComment(final String bookingId, HashMap<String, Object> bookingFields, Customer customer,
                                     final APIResponseListener apiResponseListener, final Integer requestID) {
        WriteBatch batch = mDatabaseRef.batch();
        batch.update(mDatabaseRef.collection("app_Bookings").document(bookingId), bookingFields);
        batch.update(mDatabaseRef.collection("global_customers").document(customer.getCustomerId()),
                "ratingDetails", customer.getRatingDetails());
        batch.commit()
                .addOnSuccessListener(aVoid -> apiResponseListener.onSuccess(bookingId, requestID))
                .addOnFailureListener(e -> apiResponseListener.onFailure(e, requestID));
    }
}

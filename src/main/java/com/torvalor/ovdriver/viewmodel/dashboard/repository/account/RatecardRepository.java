/*
 * Declares a rate-card request method with the same listener and request-ID signature as the
 * sibling repositories, next to a Firestore instance.
 */
package com.torvalor.ovdriver.viewmodel.dashboard.repository.account;

import com.google.firebase.firestore.FirebaseFirestore;
import com.torvalor.ovdriver.common.network.firebase.APIResponseListener;

public class RatecardRepository {
    private final FirebaseFirestore mDatabaseRef = FirebaseFirestore.getInstance();

    public void doGetRatecard(APIResponseListener apiResponseListener, Integer requestID) {
    }

}

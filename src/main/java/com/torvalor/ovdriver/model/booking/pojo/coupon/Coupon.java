package com.torvalor.ovdriver.model.booking.pojo.coupon;

import com.google.firebase.firestore.IgnoreExtraProperties;

/**
 * A promo code document of "global_promoCodes". No field of it is read by the app yet.
 */
@IgnoreExtraProperties
public class Coupon {

    public Coupon() {
    }
}

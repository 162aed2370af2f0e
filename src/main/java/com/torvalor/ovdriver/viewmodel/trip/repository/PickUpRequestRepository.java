package com.torvalor.ovdriver.viewmodel.trip.repository;

/**
 * Repository of the pick-up request screen. The request is answered by PickUpReqResponseSender, so
 * this holds no calls yet.
 */
public class PickUpRequestRepository {

    public PickUpRequestRepository() {
    }
}

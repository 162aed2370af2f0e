/*
 * Fetches a driver's bookings for a date range page by page and turns them into earning entries
 * for an APIResponseListener. The repository keeps state across calls: the lastVisible cursor from
 * the latest response, every booking loaded so far, and whether the latest page had any bookings.
 * A first call must come before any follow-up call, because follow-up calls append to the list the
 * first call created. Each response, whether it succeeds, fails or comes back empty, ends in
 * exactly one onSuccess or onFailure call on the listener.
 */
package com.torvalor.ovdriver.viewmodel.dashboard.repository;

import com.google.gson.JsonObject;
import com.torvalor.ovdriver.common.network.RetrofitClient;
import com.torvalor.ovdriver.common.network.firebase.APIResponseListener;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.Booking;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.BookingListResponse;
import com.torvalor.ovdriver.model.booking.pojo.driver_earning.DriverEarningDetails;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EarningRepository {
    private static final String TAG = "EarningRepository";
    /**
     * Bookings build up across pages and are replaced only when a first call comes back with a
     * list.
     */
    private ArrayList<Booking> bookingList;
    private boolean hasMoreData;
    private String lastVisible;
    public void doGetEarnings(boolean isFirstCall,boolean isRequiredCompleteEarningDetails,String fromDate,String toDate,String driverId, APIResponseListener listener, Integer requestID){
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("isFirstCall",isFirstCall);
        jsonObject.addProperty("isRequiredCompleteEarningDetails",isRequiredCompleteEarningDetails);
        jsonObject.addProperty("driverId",driverId);
        // The request always sends isPaymentBalance as false.
        jsonObject.addProperty("isPaymentBalance",false);
        jsonObject.addProperty("fromDate",fromDate);
        jsonObject.addProperty("toDate",toDate);
        // Pagination cursor is only sent for follow-up pages
        if(!isFirstCall){
            jsonObject.addProperty("lastVisible",lastVisible);
        }
        RetrofitClient.getInstance().getBookingService().getBookingDetails(jsonObject).enqueue(new Callback<BookingListResponse>() {
            @Override
            public void onResponse(Call<BookingListResponse> call, Response<BookingListResponse> response) {
                if(response.isSuccessful()){
                    BookingListResponse bookingListResponse= response.body();
                    DriverEarningDetails driverEarningDetails=new DriverEarningDetails();
                    // If the HTTP call succeeds but the body's status is false, the listener gets
                    // onFailure with a bare Exception that has no message.
                    if(bookingListResponse.getCommon().getStatus()){
                        // The cursor is saved on every good response, even an empty page, so the
                        // next call resumes from the latest value the server returned.
                        lastVisible=bookingListResponse.getData().getLastVisible();
                        if(isFirstCall){
                            bookingList = bookingListResponse.getData().getBookingList();
                            if (bookingList != null && !bookingList.isEmpty()) {
                                hasMoreData=true;
                                driverEarningDetails.setEarningArrayList(Utility.getEarningListFromBookingList(bookingList));
                                driverEarningDetails.setEarningDetails(bookingListResponse.getData().getEarningDetails());
                                listener.onSuccess(driverEarningDetails, requestID);
                            } else {
                                hasMoreData=false;
                                // An empty first page sends the server's message String to
                                // onSuccess instead of a DriverEarningDetails, so observers must
                                // check the type of the data.
                                listener.onSuccess(bookingListResponse.getCommon().getMessage(), requestID);
                            }

                        }else{
                            if (bookingListResponse.getData().getBookingList() != null && !bookingListResponse.getData().getBookingList().isEmpty()) {
                                hasMoreData=true;
                                bookingList.addAll(bookingListResponse.getData().getBookingList());
                            } else {
                                hasMoreData=false;
                            }

                            // The earning list is rebuilt from all the bookings collected so far,
                            // so each page's callback carries the whole list. For example, after
                            // first and second pages of 10 bookings each, the second callback
                            // holds entries built from 20 bookings. An empty later page still
                            // sends the full list back.
                            driverEarningDetails.setEarningArrayList(Utility.getEarningListFromBookingList(bookingList));
                            // Earning totals are replaced only when the page includes them.
                            // Otherwise the new DriverEarningDetails leaves them unset and does
                            // not carry over earlier totals.
                            if(bookingListResponse.getData().getEarningDetails()!=null){
                                driverEarningDetails.setEarningDetails(bookingListResponse.getData().getEarningDetails());
                            }
                            listener.onSuccess(driverEarningDetails, requestID);
                        }

                    }else{
                        listener.onFailure(new Exception(), requestID);
                    }
                }else{
                    listener.onFailure(new Exception(), requestID);
                }
            }

            @Override
            public void onFailure(Call<BookingListResponse> call, Throwable t) {
                // Network or conversion failures pass the original Throwable to the listener under
                // the same request ID.
                listener.onFailure(t, requestID);
            }
        });
    }

    public boolean isHasMoreData() {
        return hasMoreData;
    }
}

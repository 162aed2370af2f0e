package com.torvalor.ovdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.constant.AppConstants;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.Booking;
import com.torvalor.ovdriver.viewmodel.dashboard.account.BookingListViewModel;

public abstract class ItemBookingListBinding extends ViewDataBinding {
    public final Button btnAddIssue;
    @Bindable
    protected Booking mBooking;
    @Bindable
    protected AppConstants.DriverCurrentTripStatus mDriverStatusCode;
    @Bindable
    protected Integer mPosition;
    @Bindable
    protected BookingListViewModel mViewModel;

    public abstract void setBooking(Booking booking);

    public abstract void setDriverStatusCode(AppConstants.DriverCurrentTripStatus driverCurrentTripStatus);

    public abstract void setPosition(Integer num);

    public abstract void setViewModel(BookingListViewModel bookingListViewModel);

    protected ItemBookingListBinding(Object obj, View view, int i, Button btnAddIssue) {
        super(obj, view, i);
        this.btnAddIssue = btnAddIssue;
    }

    public Integer getPosition() {
        return this.mPosition;
    }

    public Booking getBooking() {
        return this.mBooking;
    }

    public BookingListViewModel getViewModel() {
        return this.mViewModel;
    }

    public AppConstants.DriverCurrentTripStatus getDriverStatusCode() {
        return this.mDriverStatusCode;
    }

    public static ItemBookingListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBookingListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ItemBookingListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_booking_list, viewGroup, z, obj);
    }

    public static ItemBookingListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBookingListBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (ItemBookingListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_booking_list, null, false, obj);
    }

    public static ItemBookingListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBookingListBinding bind(View view, Object obj) {
        return (ItemBookingListBinding) bind(obj, view, R.layout.item_booking_list);
    }
}

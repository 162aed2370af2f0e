/*
 * Declares the binding contract for one row of item_booking_list: a final reference to the
 * add-issue button plus four bindable variables, namely a booking, the driver's current trip
 * status, the row position and a BookingListViewModel. Callers set these through the abstract
 * setters, which the concrete subclass implements. The getters just return the stored protected
 * fields. The static inflate and bind overloads supply the default component when none is given
 * and forward to ViewDataBinding with this layout id.
 */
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

    public abstract void setPosition(Integer position);

    public abstract void setViewModel(BookingListViewModel bookingListViewModel);

    /**
     * The local field count comes from the subclass, which reserves one slot for observing the
     * booking.
     */
    protected ItemBookingListBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnAddIssue) {
        super(_bindingComponent, _root, _localFieldCount);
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

    public static ItemBookingListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBookingListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object component) {
        return (ItemBookingListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_booking_list, viewGroup, attachToRoot, component);
    }

    public static ItemBookingListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBookingListBinding inflate(LayoutInflater layoutInflater, Object component) {
        // Inflates with no parent and no attachment, leaving the caller to place the row.
        return (ItemBookingListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_booking_list, null, false, component);
    }

    public static ItemBookingListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBookingListBinding bind(View view, Object component) {
        return (ItemBookingListBinding) bind(component, view, R.layout.item_booking_list);
    }
}

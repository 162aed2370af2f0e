/*
 * Binds one booking row: it fills four text views with a relative time, the cab type and the
 * pickup and drop addresses taken from the Booking, and routes the add-issue button's clicks to
 * the view model. Setters store variables and set bits in mDirtyFlags. requestRebind later runs
 * executeBindings, which snapshots and clears those bits and refreshes only the views whose inputs
 * changed. The booking is also registered as observed field 0, so its change notifications arrive
 * in onFieldChange and set further bits.
 */
package com.torvalor.ovdriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.firebase.Timestamp;
import com.torvalor.ovdriver.common.constant.AppConstants;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.generated.callback.OnClickListener;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.Booking;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.TripBasicInfo;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.TripStatusInfo;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.cab.CabBasicInfo;
import com.torvalor.ovdriver.viewmodel.dashboard.account.BookingListViewModel;

import java.util.Date;

public class ItemBookingListBindingImpl extends ItemBookingListBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, all six views are located by index: 0 is the root card, 1 to 4 are the text
     * views and 5 is the button.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    private final CardView mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final View.OnClickListener mCallback3;

    public ItemBookingListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemBookingListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observer slot 0, which setBooking fills with the booking.
        super(bindingComponent, root, 1, (Button) bindings[5]);
        this.mDirtyFlags = -1L;
        this.btnAddIssue.setTag(null);
        CardView cardView = (CardView) bindings[0];
        this.mboundView0 = cardView;
        cardView.setTag(null);
        TextView timeAgoView = (TextView) bindings[1];
        this.mboundView1 = timeAgoView;
        timeAgoView.setTag(null);
        TextView cabTypeView = (TextView) bindings[2];
        this.mboundView2 = cabTypeView;
        cabTypeView.setTag(null);
        TextView pickUpAddressView = (TextView) bindings[3];
        this.mboundView3 = pickUpAddressView;
        pickUpAddressView.setTag(null);
        TextView dropAddressView = (TextView) bindings[4];
        this.mboundView4 = dropAddressView;
        dropAddressView.setTag(null);
        setRootTag(root);
        this.mCallback3 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 32 is the full-invalidation bit, and it sits in both executeBindings masks, 49 and
            // 33, so every view and the click listener are refreshed.
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Routes variable ids to setters: 39 position, 5 booking, 19 driver status, 60 view model;
        // any other id returns false as unhandled.
        if (39 == variableId) {
            setPosition((Integer) variable);
            return true;
        } else if (5 == variableId) {
            setBooking((Booking) variable);
            return true;
        } else if (19 == variableId) {
            setDriverStatusCode((AppConstants.DriverCurrentTripStatus) variable);
            return true;
        } else if (60 != variableId) {
            return false;
        } else {
            setViewModel((BookingListViewModel) variable);
            return true;
        }
    }

    @Override // com.torvalor.ovdriver.databinding.ItemBookingListBinding
    public void setPosition(Integer position) {
        // Only stores the value; no dirty bit or rebind follows, and executeBindings never reads
        // the position.
        this.mPosition = position;
    }

    @Override // com.torvalor.ovdriver.databinding.ItemBookingListBinding
    public void setBooking(Booking booking) {
        // Moves observer slot 0 to the new booking, replacing any earlier registration, before the
        // field is updated and bit 1 is set.
        updateRegistration(0, booking);
        this.mBooking = booking;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override // com.torvalor.ovdriver.databinding.ItemBookingListBinding
    public void setDriverStatusCode(AppConstants.DriverCurrentTripStatus driverCurrentTripStatus) {
        this.mDriverStatusCode = driverCurrentTripStatus;
    }

    @Override // com.torvalor.ovdriver.databinding.ItemBookingListBinding
    public void setViewModel(BookingListViewModel bookingListViewModel) {
        // Sets bit 8, which neither mask in executeBindings (49 or 33) includes, so the rebind
        // changes no view; the click handler reads mViewModel at click time.
        this.mViewModel = bookingListViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Only slot 0 exists, holding the booking, so a change from any other slot is ignored.
        return onChangeBooking((Booking) object, fieldId);
    }

    private boolean onChangeBooking(Booking booking, int fieldId) {
        // fieldId 0 means the whole object changed and sets bit 1, which refreshes every
        // booking-derived view. Field 56 sets bit 16, which refreshes only the time text. Other
        // fields return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 56) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        String pickUpAddress;
        String dropAddress;
        String cabType;
        String timeAgo = null;
        // Copies and clears the flags under the lock, so a change that arrives during binding sets
        // fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Booking booking = this.mBooking;
        BookingListViewModel bookingListViewModel = this.mViewModel;
        // 49 is 1 | 16 | 32, so a new booking, a change to booking field 56 or full invalidation
        // recomputes the time text. For example, flags 16 give 16 & 49 = 16 but 16 & 33 = 0, so
        // only the time view updates.
        long timeDirtyFlags = dirtyFlags & 49;
        if (timeDirtyFlags != 0) {
            // 33 is 1 | 32: the cab and address strings are read only when the booking was
            // replaced or everything was invalidated.
            if ((dirtyFlags & 33) != 0) {
                TripBasicInfo tripBasicInfo;
                CabBasicInfo cabBasicInfo;
                if (booking != null) {
                    tripBasicInfo = booking.getTripBasicInfo();
                    cabBasicInfo = booking.getUserSelectedCabData();
                } else {
                    tripBasicInfo = null;
                    cabBasicInfo = null;
                }
                if (tripBasicInfo != null) {
                    pickUpAddress = tripBasicInfo.getPickUpAddress();
                    dropAddress = tripBasicInfo.getDropAddress();
                } else {
                    dropAddress = null;
                    pickUpAddress = null;
                }
                cabType = cabBasicInfo != null ? cabBasicInfo.getCabType() : null;
            } else {
                dropAddress = null;
                cabType = null;
                pickUpAddress = null;
            }
            TripStatusInfo tripStatusInfo = booking != null ? booking.getTripStatusInfo() : null;
            // Uses the trip timestamp for key 1; a missing timestamp yields a null Date, which is
            // passed to getTimeAgo unchanged.
            Timestamp tripSpecificTimeStamp = tripStatusInfo != null ? tripStatusInfo.getTripSpecificTimeStamp(1) : null;
            Date date = tripSpecificTimeStamp != null ? tripSpecificTimeStamp.toDate() : null;
            timeAgo = Utility.getTimeAgo(date);
        } else {
            dropAddress = null;
            cabType = null;
            pickUpAddress = null;
        }
        // The listener is attached only on full invalidation, which the constructor triggers, so
        // it is set once rather than on each booking change.
        if ((dirtyFlags & 32) != 0) {
            this.btnAddIssue.setOnClickListener(this.mCallback3);
        }
        if (timeDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, timeAgo);
        }
        if ((dirtyFlags & 33) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, cabType);
            TextViewBindingAdapter.setText(this.mboundView3, pickUpAddress);
            TextViewBindingAdapter.setText(this.mboundView4, dropAddress);
        }
    }

    @Override // com.torvalor.ovdriver.generated.callback.OnClickListener.Listener
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Reads the booking and view model at click time, so the latest values set on this row are
        // used; with no view model the click does nothing.
        Booking booking = this.mBooking;
        BookingListViewModel bookingListViewModel = this.mViewModel;
        if (bookingListViewModel != null) {
            bookingListViewModel.onAddIssueButtonClick(booking);
        }
    }
}

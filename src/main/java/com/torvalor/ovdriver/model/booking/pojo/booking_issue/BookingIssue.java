package com.torvalor.ovdriver.model.booking.pojo.booking_issue;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.firebase.firestore.IgnoreExtraProperties;

/**
 * One issue of "global_issueDetails" (cancellation reason or complaint topic). The id is the
 * document id; "selected" is the row's selection on screen. Binding ids: 34 name, 50 selected.
 */
@IgnoreExtraProperties
public class BookingIssue extends BaseObservable {

    private String id;
    private String name;
    private boolean selected;

    public BookingIssue() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(34);
    }

    @Bindable
    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(50);
    }
}

/*
 * Bank-account form model that views bind to through data binding, and that can be passed between
 * Android components as a Parcelable. Each setter notifies bound views of its property. The
 * confirm-account field and the terms flag are marked @Exclude, so Firestore mapping skips them,
 * while parcelling still carries all four fields. @IgnoreExtraProperties lets Firestore documents
 * with unknown fields map without failing.
 */
package com.torvalor.ovdriver.model.account.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.firebase.firestore.Exclude;
import com.google.firebase.firestore.IgnoreExtraProperties;

@IgnoreExtraProperties
public class Account extends BaseObservable implements Parcelable {
    private String accountNo;
    @Exclude
    private String conformAccountNo;

    private String ifscCode;

    @Exclude
    private boolean isTermsAndConditionCheck;

    public Account() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one order without the
     * other scrambles the values.
     */
    protected Account(Parcel in) {
        accountNo = in.readString();
        conformAccountNo = in.readString();
        ifscCode = in.readString();
        // The boolean travels as one byte, and any non-zero byte reads back as true.
        isTermsAndConditionCheck = in.readByte() != 0;
    }

    /**
     * Android needs this static CREATOR to rebuild Account instances from a Parcel.
     */
    public static final Creator<Account> CREATOR = new Creator<Account>() {
        @Override
        public Account createFromParcel(Parcel in) {
            return new Account(in);
        }

        @Override
        public Account[] newArray(int size) {
            return new Account[size];
        }
    };

    @Bindable
    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
        // Bound views listening on the id passed here get refreshed; that id must match the one
        // data binding assigned to this property, or the UI will not update.
        notifyPropertyChanged(2);
    }

    @Bindable
    @Exclude
    public String getConformAccountNo() {
        return conformAccountNo;
    }

    @Exclude
    public void setConformAccountNo(String conformAccountNo) {
        this.conformAccountNo = conformAccountNo;
        notifyPropertyChanged(11);
    }

    @Bindable
    public String getIfscCode() {
        return ifscCode;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
        notifyPropertyChanged(25);
    }

    @Bindable
    @Exclude
    public boolean getIsTermsAndConditionCheck() {
        return isTermsAndConditionCheck;
    }

    @Exclude
    public void setTermsAndConditionCheck(boolean termsAndConditionCheck) {
        isTermsAndConditionCheck = termsAndConditionCheck;
        notifyPropertyChanged(30);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accountNo);
        dest.writeString(conformAccountNo);
        dest.writeString(ifscCode);
        // Stores true as 1 and false as 0, matching the read in the Parcel constructor.
        dest.writeByte((byte) (isTermsAndConditionCheck ? 1 : 0));
    }

    @Override
    public String toString() {
        return "Account{" +
                "accountNo='" + accountNo + '\'' +
                ", conformAccountNo='" + conformAccountNo + '\'' +
                ", ifscCode='" + ifscCode + '\'' +
                ", isTermsAndConditionCheck=" + isTermsAndConditionCheck +
                '}';
    }
}

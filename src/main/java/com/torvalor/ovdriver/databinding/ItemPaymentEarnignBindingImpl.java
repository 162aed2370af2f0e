/*
 * Fills one payment earnings row from an AccountingData record. setAccountData stores the record,
 * marks it dirty and requests a rebind, and executeBindings later reads the record's fields,
 * builds the currency, invoice and payment-mode texts, and writes them into the row's text views
 * and visibilities. A bit mask in mDirtyFlags records which inputs changed; setAccountData,
 * invalidateAll and executeBindings all read or write it under the instance lock. The constructor
 * finds every view slot through mapBindings before passing the views to the base class. It ends
 * with invalidateAll, so the row is bound even if no record is ever set.
 */
package com.torvalor.ovdriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.constant.AppConstants;
import com.torvalor.ovdriver.model.payment.pojo.accounting.AccountingData;

public class ItemPaymentEarnignBindingImpl extends ItemPaymentEarnignBinding {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views found by id go into slots 10 to 24 of the bindings array. Slots 0 to 9 hold the
        // bound views, which are found by their binding tags, so those views have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.transaction_layout, 10);
        sViewsWithIds.put(R.id.invoice_number, 11);
        sViewsWithIds.put(R.id.view, 12);
        sViewsWithIds.put(R.id.earning_detail_ll, 13);
        sViewsWithIds.put(R.id.cash_lable, 14);
        sViewsWithIds.put(R.id.layout_reward_amt, 15);
        sViewsWithIds.put(R.id.reward_amt, 16);
        sViewsWithIds.put(R.id.layout_earning_amount, 17);
        sViewsWithIds.put(R.id.payment_amount_layout, 18);
        sViewsWithIds.put(R.id.amount_title, 19);
        sViewsWithIds.put(R.id.arrow_out, 20);
        sViewsWithIds.put(R.id.arrow_in, 21);
        sViewsWithIds.put(R.id.status, 22);
        sViewsWithIds.put(R.id.timestamp, 23);
        sViewsWithIds.put(R.id.forward_icon, 24);
    }

    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x2. Bit
     * 0x1 means the account record changed and bit 0x2 means a full refresh; executeBindings
     * rebinds everything when either is set.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view and fills a 25-slot array, indexes 0 to 24. The private
     * constructor then casts each slot to its view type.
     */
    public ItemPaymentEarnignBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ItemPaymentEarnignBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in the order of the base constructor's parameters, not by slot
        // number, so changing either side binds the wrong view to a field. The 0 is the count of
        // observable local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[19]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.TextView) bindings[14]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.TextView) bindings[5]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[8]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[12]
        );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // The tags on bound views only mark them for mapBindings to find. Each tag is cleared once
        // its view is captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.payableAmt.setTag(null);
        this.totalAmount.setTag(null);
        this.transactionType.setTag(null);
        // Stores this binding on the root view, so a later bind call on the same view can return
        // it.
        setRootTag(root);
        // Schedules the first pass with the refresh bit, so the row is drawn even before
        // setAccountData is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of ORing them, since 0x2 alone already falls inside
                // the 0x3 mask that makes executeBindings recompute every value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while setAccountData or invalidateAll has marked a change that executeBindings
            // has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable accepted here. Any other id returns false and leaves the
        // record unchanged.
        if (1 == variableId) {
            setAccountData((AccountingData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccountData(@Nullable AccountingData AccountData) {
        // The field is written before the dirty bit is set, so the pass that follows reads the new
        // record. notifyPropertyChanged(1) tells this binding's property listeners about the
        // change.
        this.mAccountData = AccountData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setAccountData call that arrives
        // during this pass sets fresh bits and causes another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String transactionDescription = null;
        java.lang.Double serviceCharge = null;
        java.lang.Double gst = null;
        java.lang.String onlinePaymentId = null;
        int Status = 0;
        java.lang.Double Amount = null;
        java.lang.Double driverEarning = null;
        java.lang.String InvoiceNo = null;
        java.lang.String serviceChargeString = null;
        java.lang.String invoiceString = null;
        java.lang.String amountString = null;
        java.lang.String gstString = null;
        java.lang.String driverAmountString = null;
        java.lang.String paymentTransactionType = null;
        boolean isCredit = false;
        boolean isRequested = false;
        int transactionTypeVisibility = 0;
        int statusVisibility = 0;
        java.lang.String txtPayableAm = null;

        // Read once into a local, so the whole pass uses a single record.
        AccountingData accountData = mAccountData;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null record every value keeps the default declared above: the description
                // stays null, so isCredit stays false, Status stays 0, and the numeric fields stay
                // null.
                if (accountData != null) {
                    transactionDescription = accountData.getTransactionType();
                    serviceCharge = accountData.getServiceCharge();
                    Status = accountData.getTransactionStatus();
                    InvoiceNo = accountData.getInvoiceNo();
                    Amount = accountData.getAmount();
                    gst = accountData.getTotalGst();
                    driverEarning = accountData.getDriverEarning();
                    onlinePaymentId = accountData.getOnlinePaymentId();
                }

                if (transactionDescription != null) {
                    // Only the exact, case-sensitive text CREDIT counts as online; any other
                    // description, or null, is treated as cash.
                    isCredit = transactionDescription.equals("CREDIT");
                }
                // Records the branch in the local copy only: credit adds 0x80 and 0x20, and cash
                // adds 0x40 and 0x10. Bit 0x40 later selects the collected-cash text.
                dirtyFlags |= isCredit ? 0xa0L : 0x50L;

                // Example: a service charge of 15.0 gives the Rs string followed by " -15.0". A
                // null charge is joined as the text null.
                serviceChargeString = ((mboundView7.getResources().getString(R.string.Rs)) + (" -")) + (serviceCharge);

                // requested status: the transaction status label is shown instead of the payment mode
                isRequested = Status == AppConstants.TRANSACTION_STATUS.TRANSACTION_STATUS_REQUESTED;

                // Example: invoice number A12 becomes " # A12".
                invoiceString = " # " + InvoiceNo;

                // No space is put between the currency string and the amount. For example, 120.5
                // gives the Rs string immediately followed by 120.5.
                amountString = (mboundView9.getResources().getString(R.string.Rs)) + (Amount);

                gstString = ((mboundView6.getResources().getString(R.string.Rs)) + (" -")) + (gst);

                // Unlike the amount text, this one puts a space before the earning. For example,
                // 300.0 gives the Rs string, a space, then 300.0.
                driverAmountString = (totalAmount.getResources().getString(R.string.Rs)) + (" ") + (driverEarning);

                dirtyFlags |= isRequested ? 0x208L : 0x104L;

                // Credit rows are labelled with the online string and all other rows with the cash
                // string.
                paymentTransactionType = this.transactionType.getResources().getString(isCredit ? R.string.online : R.string.item_cash);

                transactionTypeVisibility = isRequested ? View.GONE : View.VISIBLE;
                statusVisibility = isRequested ? View.VISIBLE : View.GONE;
        }

        // Runs only for cash rows, since only the 0x50 branch sets bit 0x40. Example: collected
        // cash of 250 gives the Rs string, a space, then 250; a null record gives 0.
        if ((dirtyFlags & 0x40L) != 0) {
                long CollectedCash = accountData != null ? accountData.getCollectedCash() : 0L;
                txtPayableAm = payableAmt.getResources().getString(R.string.Rs) + " " + CollectedCash;
        }

        // Credit rows always show the Rs string, a space and 0, replacing any collected-cash text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (isCredit) {
                txtPayableAm = payableAmt.getResources().getString(R.string.Rs) + " " + "0";
            }
        } else {
            txtPayableAm = null;
        }
        // Every view is rewritten on any record change or refresh, so a row reused for another
        // record keeps no old text.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, onlinePaymentId);
            TextViewBindingAdapter.setText(this.mboundView2, invoiceString);
            TextViewBindingAdapter.setText(this.mboundView3, transactionDescription);
            // Visible only for requested transactions, when transactionType is hidden; the two are
            // never shown together.
            this.mboundView3.setVisibility(statusVisibility);
            TextViewBindingAdapter.setText(this.mboundView6, gstString);
            TextViewBindingAdapter.setText(this.mboundView7, serviceChargeString);
            TextViewBindingAdapter.setText(this.mboundView9, amountString);
            TextViewBindingAdapter.setText(this.payableAmt, txtPayableAm);
            TextViewBindingAdapter.setText(this.totalAmount, driverAmountString);
            TextViewBindingAdapter.setText(this.transactionType, paymentTransactionType);
            this.transactionType.setVisibility(transactionTypeVisibility);
        }
    }
}

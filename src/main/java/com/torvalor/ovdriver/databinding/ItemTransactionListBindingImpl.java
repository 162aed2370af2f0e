/*
 * Concrete binding that fills one transaction row from a Transaction object. setTransaction stores
 * the transaction, marks it dirty and requests a rebind. executeBindings later reads the id, type
 * and status message and derives text, colour and visibility for the views. The setters and
 * executeBindings share a long of dirty bits, guarded by synchronizing on this: bit 0x2 means the
 * transaction changed, and 0x4 means everything must be redrawn. Position is stored but sets no
 * bit, so changing it alone schedules no redraw.
 */
package com.torvalor.ovdriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.model.payment.pojo.Transaction;

public class ItemTransactionListBindingImpl extends ItemTransactionListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.timestamp, 9);
    sViewsWithIds.put(R.id.payable_amt, 10);
    sViewsWithIds.put(R.id.reward_amt, 11);
    sViewsWithIds.put(R.id.layout_reward_point, 12);
    sViewsWithIds.put(R.id.total_amount, 13);
  }

  private final androidx.cardview.widget.CardView mboundView0;

  private final android.widget.TextView mboundView1;

  private final android.widget.TextView mboundView2;

  private final android.widget.LinearLayout mboundView3;

  private final android.view.View mboundView5;

  private final android.view.View mboundView7;

  private final android.widget.TextView mboundView8;

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before any
   * binding pass.
   */
  private long mDirtyFlags = -1L;

  public ItemTransactionListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ItemTransactionListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 0 as the local field count because no observable object is registered. The slot
    // numbers here match the positions fixed by sViewsWithIds and the tags.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[13]
        );
    // Clears the tag each bound view carried from the layout, now that the view is held in a
    // field.
    this.layoutRewardAmt.setTag(null);
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView5 = (android.view.View) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView7 = (android.view.View) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (android.widget.TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.rewardType.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first binding pass writes every view, even before any
    // transaction is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Uses assignment, not OR: a pending transaction bit is dropped, which does no harm
        // because 0x4 already covers every view.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 39: position, 54: transaction
    if (39 == variableId) {
      setPosition((Integer) variable);
    }
    else if (54 == variableId) {
      setTransaction((Transaction) variable);
    }
    else {
      // Returns false for any other id, so a caller setting variables generically can tell this
      // layout does not use it.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPosition(@Nullable Integer Position) {
    // Only stores the value. With no dirty bit and no requestRebind, a new position reaches no
    // view.
    this.mPosition = Position;
  }

  @Override
  public void setTransaction(@Nullable Transaction Transaction) {
    this.mTransaction = Transaction;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Tells observers of this binding that variable 54, transaction, changed, before the rebind is
    // queued.
    notifyPropertyChanged(54);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable objects are registered, so there is never a field change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the pending bits in one locked step. A setter running during this pass
    // therefore sets fresh bits for a later pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String rewardTypeText = null;
    boolean transactionTypeEqualsCREDIT = false;
    int layoutRewardAmtAndMboundView3AndMboundView5VisibleGoneIntGoneVisible = 0;
    java.lang.String transactionTransactionStatusMessage = null;
    java.lang.String transactionType = null;
    java.lang.String transactionId = null;
    int mboundView7AndMboundView8VisibleGoneIntVisibleGone = 0;
    com.torvalor.ovdriver.model.payment.pojo.Transaction transaction = mTransaction;
    boolean transactionTypeEqualsRequested = false;
    boolean transactionTypeEqualsIgnoreCaseRequested = false;
    int rewardTypeTextColor = 0;

    // Runs when the transaction changed or everything was invalidated. A null transaction leaves
    // type, id and message null, which makes transactionTypeEqualsCREDIT false.
    if ((dirtyFlags & 0x6L) != 0) {

        if (transaction != null) {
          // read transaction.id
          transactionId = transaction.getId();
          // read transaction.type
          transactionType = transaction.getType();
          // read transaction.transactionStatusMessage
          transactionTransactionStatusMessage = transaction.getTransactionStatusMessage();
        }

        if (transactionType != null) {
          // read transaction.type.equals("CREDIT")
          transactionTypeEqualsCREDIT = transactionType.equals("CREDIT");
        }
        if((dirtyFlags & 0x6L) != 0) {
          // These local bits record which side of the CREDIT test was taken. The else side sets
          // 0x20, 0x200 and 0x800, which the blocks below use to decide whether the REQUESTED
          // checks are evaluated at all.
          if(transactionTypeEqualsCREDIT) {
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x400L;
                dirtyFlags |= 0x1000L;
                dirtyFlags |= 0x10000L;
            }
            else {
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x200L;
                dirtyFlags |= 0x800L;
                dirtyFlags |= 0x8000L;
            }
        }
        // read transaction.type.equals("CREDIT") ? View.VISIBLE : View.GONE
        mboundView7AndMboundView8VisibleGoneIntVisibleGone = transactionTypeEqualsCREDIT ? android.view.View.VISIBLE : android.view.View.GONE;
    }
    // Case-sensitive check used only for the visibility of the reward views; it runs only for
    // non-CREDIT types.
    if ((dirtyFlags & 0x800L) != 0) {

            if (transactionType != null) {
                // read transaction.type.equals("REQUESTED")
                transactionTypeEqualsRequested = transactionType.equals("REQUESTED");
            }
    }

    // For non-CREDIT types, picks text and colour with a case-insensitive test. Type "requested"
    // gives the text REQUESTED in royal_blue, while "DEBIT", any other type or null gives DEBIT in
    // red.
    if ((dirtyFlags & 0x220L) != 0) {

            if (transactionType != null) {
                // read transaction.type.equalsIgnoreCase("REQUESTED")
                transactionTypeEqualsIgnoreCaseRequested = transactionType.equalsIgnoreCase("REQUESTED");
            }
            if((dirtyFlags & 0x20L) != 0) {
                if(transactionTypeEqualsIgnoreCaseRequested) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x200L) != 0) {
                if(transactionTypeEqualsIgnoreCaseRequested) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

        if ((dirtyFlags & 0x20L) != 0) {
            // read transaction.type.equalsIgnoreCase("REQUESTED") ? @color/royal_blue : @color/red
            rewardTypeTextColor = transactionTypeEqualsIgnoreCaseRequested ? getColorFromResource(rewardType, R.color.royal_blue) : getColorFromResource(rewardType, R.color.red);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // read transaction.type.equalsIgnoreCase("REQUESTED") ? "REQUESTED" : "DEBIT"
            rewardTypeText = transactionTypeEqualsIgnoreCaseRequested ? "REQUESTED" : "DEBIT";
        }
    }

    // For CREDIT, text and colour get their only values here, because the REQUESTED branches above
    // ran only for other types.
    if ((dirtyFlags & 0x6L) != 0) {
        // credit entries show their own type in green
        if (transactionTypeEqualsCREDIT) {
            rewardTypeTextColor = getColorFromResource(rewardType, R.color.button_color_green);
            rewardTypeText = transactionType;
        }
        // Example: type REQUESTED gives true, hiding layoutRewardAmt, mboundView3 and mboundView5.
        // Type "requested" in lower case fails the case-sensitive test, so those views stay
        // visible although the label still reads REQUESTED.
        boolean transactionTypeEqualsCREDITOrRequested = transactionTypeEqualsCREDIT || transactionTypeEqualsRequested;
        if((dirtyFlags & 0x6L) != 0) {
            if(transactionTypeEqualsCREDITOrRequested) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
        }
        // read (transaction.type.equals("CREDIT") || transaction.type.equals("REQUESTED")) ? View.GONE : View.VISIBLE
        layoutRewardAmtAndMboundView3AndMboundView5VisibleGoneIntGoneVisible = transactionTypeEqualsCREDITOrRequested ? android.view.View.GONE : android.view.View.VISIBLE;
    }

    // Writes all views at once. Both mboundView1 and mboundView2 show the transaction id, and
    // mboundView7 and mboundView8 appear only for CREDIT.
    if ((dirtyFlags & 0x6L) != 0) {

            this.layoutRewardAmt.setVisibility(layoutRewardAmtAndMboundView3AndMboundView5VisibleGoneIntGoneVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, transactionId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, transactionId);
            this.mboundView3.setVisibility(layoutRewardAmtAndMboundView3AndMboundView5VisibleGoneIntGoneVisible);
            this.mboundView5.setVisibility(layoutRewardAmtAndMboundView3AndMboundView5VisibleGoneIntGoneVisible);
            this.mboundView7.setVisibility(mboundView7AndMboundView8VisibleGoneIntVisibleGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, transactionTransactionStatusMessage);
            this.mboundView8.setVisibility(mboundView7AndMboundView8VisibleGoneIntVisibleGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rewardType, rewardTypeText);
            // By this point in a transaction pass the colour has always been set: green for
            // CREDIT, otherwise royal_blue or red.
            this.rewardType.setTextColor(rewardTypeTextColor);
    }
  }
}

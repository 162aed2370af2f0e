/*
 * Concrete binding that renders one document upload row from an observable DocumentStatus.
 * setDocument registers a listener on the document, and each observable field change comes back
 * through onFieldChange, which maps the field id to a dirty bit. executeBindings then recomputes
 * and writes only the views tied to the set bits. The bits are 0x1 for a new document, 0x4 and 0x8
 * for uploaded, 0x10 for verified, 0x20 for reasonForRejection, 0x40 for progress and 0x80 for
 * invalidate-all, all shared under a lock on this. Position is stored but drives no view.
 */
package com.torvalor.ovdriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.model.driver.pojo.DocumentStatus;

public class ItemUploadDocumentListBindingImpl extends ItemUploadDocumentListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because no view is reached by id alone; every slot of the 10-slot array comes from a
   * layout tag.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  private final android.widget.ImageView mboundView1;

  private final android.widget.TextView mboundView2;

  private final android.widget.LinearLayout mboundView3;

  private final android.widget.TextView mboundView4;

  private final android.widget.TextView mboundView5;

  private final android.widget.LinearLayout mboundView6;

  private final android.widget.TextView mboundView8;

  private long mDirtyFlags = -1L;

  public ItemUploadDocumentListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ItemUploadDocumentListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves slot 0 for the document listener set up in setDocument.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ProgressBar) bindings[7]
        , (androidx.cardview.widget.CardView) bindings[0]
        );
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.LinearLayout) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView8 = (android.widget.TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.previewIcon.setTag(null);
    this.progress.setTag(null);
    this.uploadDocumentCategoryCardView.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first pass fills all views, with a null document, before one
    // is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x80 is part of every mask tested in executeBindings, so it forces all views to be
        // rewritten.
        mDirtyFlags = 0x80L;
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
    // 39: position, 15: document
    if (39 == variableId) {
      setPosition((Integer) variable);
    }
    else if (15 == variableId) {
      setDocument((DocumentStatus) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPosition(@Nullable Integer Position) {
    // Only stores the value; it sets no dirty bit and queues no rebind.
    this.mPosition = Position;
  }

  @Override
  public void setDocument(@Nullable DocumentStatus Document) {
    // Moves the listener from the previous document to this one under local field 0. Without it,
    // changes inside the document would not reach onFieldChange.
    updateRegistration(0, Document);
    this.mDocument = Document;
    synchronized(this) {
      // Bit 0x1 is in every mask checked by executeBindings, so a new document refreshes all
      // views.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the document, is tracked; any other id is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeDocument((DocumentStatus) object, fieldId);
    }
    return false;
  }
  /**
   * Returning true asks the base class to schedule a rebind; an unlisted field id returns false
   * and redraws nothing. Example: a progress change (id 42) sets 0x40, which matches only the 0xc1
   * mask, so only the percent text and the progress bar are rewritten.
   */
  private boolean onChangeDocument(DocumentStatus Document, int fieldId) {
    // whole object changed
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // uploaded
    else if (fieldId == 57) {
      synchronized(this) {
          // Uploaded sets two bits because it feeds two masks: 0x4 for the status icon (0x85) and
          // 0x8 for the visibility of mboundView3 and mboundView6 (0x89).
          mDirtyFlags |= 0xcL;
      }
      return true;
    }
    // verified
    else if (fieldId == 59) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    // reasonForRejection
    else if (fieldId == 45) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    // progress
    else if (fieldId == 42) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reads and clears the pending bits in one locked step, so a change arriving during this
      // pass sets fresh bits for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int mboundView3Visibility = 0;
    int mboundView6Visibility = 0;
    android.graphics.drawable.Drawable mboundView1AndroidDrawableUploadPendingRedMboundView1AndroidDrawableUploadSuccess = null;
    java.lang.String progressValueOf = null;
    boolean documentIsUploaded = false;
    com.torvalor.ovdriver.model.driver.pojo.DocumentStatus document = mDocument;
    boolean documentUploadedDocumentURLIsNull = false;
    java.lang.String documentReasonForRejection = null;
    java.lang.String documentUploadedDocumentURL = null;
    int documentProgress = 0;
    boolean documentIsVerified = false;
    int mboundView4Visibility = 0;
    int mboundView5Visibility = 0;
    int previewIconVisibility = 0;
    java.lang.String documentDocumentCategoryName = null;

    // 0xfd covers every change bit; each inner block then tests its own mask, so only the affected
    // values are recomputed.
    if ((dirtyFlags & 0xfdL) != 0) {


        // With a null document, isUploaded stays false, so the icon falls back to
        // upload_pending_red.
        if ((dirtyFlags & 0x85L) != 0) {

                if (document != null) {
                    // read document.isUploaded()
                    documentIsUploaded = document.isUploaded();
                }
            if((dirtyFlags & 0x85L) != 0) {
                if(documentIsUploaded) {
                        // Bits above 0x80 set here and below only record which branch was chosen.
                        // No later test reads them, and they are discarded with the local copy.
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


            // read document.isUploaded() ? @drawable/upload_success : @drawable/upload_pending_red
            mboundView1AndroidDrawableUploadPendingRedMboundView1AndroidDrawableUploadSuccess = documentIsUploaded ? AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.upload_success) : AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.upload_pending_red);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

                if (document != null) {
                    // read document.reasonForRejection
                    documentReasonForRejection = document.getReasonForRejection();
                }
        }
        // Category name and preview URL have no dirty bit of their own. They refresh only when the
        // document is replaced, the whole object is notified (field 0) or everything is
        // invalidated. A null URL hides previewIcon.
        if ((dirtyFlags & 0x81L) != 0) {

                if (document != null) {
                    // read document.documentCategoryName
                    documentDocumentCategoryName = document.getDocumentCategoryName();
                    // read document.uploadedDocumentURL
                    documentUploadedDocumentURL = document.getUploadedDocumentURL();
                }


                // read (document.uploadedDocumentURL) == (null)
                documentUploadedDocumentURLIsNull = documentUploadedDocumentURL == null;
            if((dirtyFlags & 0x81L) != 0) {
                if(documentUploadedDocumentURLIsNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


            // read (document.uploadedDocumentURL) == (null) ? View.GONE : View.VISIBLE
            previewIconVisibility = documentUploadedDocumentURLIsNull ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Example: progress 45 gives the text "45 %" and a bar value of 45; a null document gives
        // "0 %" and 0.
        if ((dirtyFlags & 0xc1L) != 0) {

                if (document != null) {
                    // read document.progress
                    documentProgress = document.getProgress();
                }


                // read String.valueOf(document.progress)
                progressValueOf = java.lang.String.valueOf(documentProgress);

                // read String.valueOf(document.progress) + " %"
                progressValueOf = progressValueOf + " %";
        }
        // isUploaded is read again so this block does not depend on the 0x85 block having run.
        // Uploaded shows mboundView3 and hides mboundView6, and not uploaded does the reverse, so
        // one of the two is visible at a time.
        if ((dirtyFlags & 0x89L) != 0) {

                if (document != null) {
                    // read document.isUploaded()
                    documentIsUploaded = document.isUploaded();
                }
            if((dirtyFlags & 0x89L) != 0) {
                if(documentIsUploaded) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x89L) != 0) {
                if(documentIsUploaded) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


            // read document.isUploaded() ? View.VISIBLE : View.GONE
            mboundView3Visibility = documentIsUploaded ? android.view.View.VISIBLE : android.view.View.GONE;
            // read document.isUploaded() ? View.GONE : View.VISIBLE
            mboundView6Visibility = documentIsUploaded ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Verified shows mboundView4 and hides mboundView5, which carries the rejection reason. An
        // unverified or null document shows the reason instead.
        if ((dirtyFlags & 0x91L) != 0) {

                if (document != null) {
                    // read document.isVerified()
                    documentIsVerified = document.isVerified();
                }
            if((dirtyFlags & 0x91L) != 0) {
                if(documentIsVerified) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x10000L;
                }
            }


                // read document.isVerified() ? View.GONE : View.VISIBLE
                mboundView5Visibility = documentIsVerified ? android.view.View.GONE : android.view.View.VISIBLE;
                // read document.isVerified() ? View.VISIBLE : View.GONE
                mboundView4Visibility = documentIsVerified ? android.view.View.VISIBLE : android.view.View.GONE;
        }
    }
    // Apply phase: each view is written only when a bit in its mask was set. It uses the same
    // masks as the compute phase, so values left at their defaults are never written.
    if ((dirtyFlags & 0x85L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, mboundView1AndroidDrawableUploadPendingRedMboundView1AndroidDrawableUploadSuccess);
    }
    if ((dirtyFlags & 0x81L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, documentDocumentCategoryName);
            this.previewIcon.setVisibility(previewIconVisibility);
    }
    if ((dirtyFlags & 0x89L) != 0) {

            this.mboundView3.setVisibility(mboundView3Visibility);
            this.mboundView6.setVisibility(mboundView6Visibility);
    }
    if ((dirtyFlags & 0x91L) != 0) {

            this.mboundView4.setVisibility(mboundView4Visibility);
            this.mboundView5.setVisibility(mboundView5Visibility);
    }
    if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, documentReasonForRejection);
    }
    if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, progressValueOf);
            // The progress bar gets the raw number, while mboundView8 gets it with the percent
            // sign appended.
            this.progress.setProgress(documentProgress);
    }
  }
}

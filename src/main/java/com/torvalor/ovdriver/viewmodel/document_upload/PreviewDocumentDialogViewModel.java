/*
 * Holds a single imageLoading visibility flag for a preview dialog; init creates it, starting at
 * View.GONE.
 */
package com.torvalor.ovdriver.viewmodel.document_upload;

import android.view.View;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;

public class PreviewDocumentDialogViewModel extends ViewModel {

    public ObservableInt imageLoading;

    public void init(){

        imageLoading = new ObservableInt(View.GONE);

    }
}

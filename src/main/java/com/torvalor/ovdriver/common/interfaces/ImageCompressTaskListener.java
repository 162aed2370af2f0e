/*
 * Callback pair that receives either a list of files on completion or a Throwable on error.
 */
package com.torvalor.ovdriver.common.interfaces;

import java.io.File;
import java.util.List;

public interface ImageCompressTaskListener {

    void onComplete(List<File> compressed);

    void onError(Throwable e);
}

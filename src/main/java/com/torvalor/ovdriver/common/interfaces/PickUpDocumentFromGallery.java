/*
 * Single callback that hands over one compressed image as a File.
 */
package com.torvalor.ovdriver.common.interfaces;

import java.io.File;

public interface PickUpDocumentFromGallery {
    void pickUpImage(File compressedImage);
}

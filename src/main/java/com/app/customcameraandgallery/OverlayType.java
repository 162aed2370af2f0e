package com.app.customcameraandgallery;

/**
 * Guide drawn over the camera picture (extra "OVERLAY_TYPE" of CameraActivity). NONE: no guide.
 */
public enum OverlayType {
    NONE
}

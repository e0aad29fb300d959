package com.mlsdev.rximagepicker;

/** Part of the RxImagePicker stand-in. */
public enum Sources {
    CAMERA
}

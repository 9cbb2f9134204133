// Plain stand-in for wildma's PictureSelector (camera and gallery picker), not rebuilt: no registry
// serves the library. No picker opens, so no picture ever comes back, as when the user cancels.
package com.wildma.pictureselector;

import android.app.Activity;

public class PictureSelector {

    public static PictureSelector create(Activity activity, int requestCode) {
        return new PictureSelector();
    }

    public void selectPicture(boolean cropEnabled, int cropWidth, int cropHeight, int ratioWidth, int ratioHeight) {
    }
}

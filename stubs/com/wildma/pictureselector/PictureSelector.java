// Plain stand-in for wildma's PictureSelector (camera and gallery picker), not rebuilt: no registry
// serves the library. selectPicture opens PictureSelectActivity, which lets the user pick a picture
// through the device's own image chooser and hands it back to the caller's onActivityResult for the
// request code, as a PictureBean under "picture_result". The crop settings are not applied: the
// picture comes back as picked.
package com.wildma.pictureselector;

import android.app.Activity;
import android.content.Intent;

public class PictureSelector {
    private final Activity activity;
    private final int requestCode;

    private PictureSelector(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public static PictureSelector create(Activity activity, int requestCode) {
        return new PictureSelector(activity, requestCode);
    }

    public void selectPicture(boolean cropEnabled, int cropWidth, int cropHeight, int ratioWidth, int ratioHeight) {
        activity.startActivityForResult(new Intent(activity, PictureSelectActivity.class), requestCode);
    }
}

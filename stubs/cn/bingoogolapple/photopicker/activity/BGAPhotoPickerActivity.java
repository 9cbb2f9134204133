// Plain stand-in for BGAPhotoPicker-Android's BGAPhotoPickerActivity (gallery picker), not rebuilt:
// no registry serves the library. Nothing here opens a picker; it only reads the paths a result
// intent carries.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class BGAPhotoPickerActivity extends Activity {
    private static final String EXTRA_SELECTED_PHOTOS = "EXTRA_SELECTED_PHOTOS";

    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        return intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
    }
}

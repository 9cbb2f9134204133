package com.elvonia.aibar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.wildma.pictureselector.PictureSelectActivity;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;

/** A picture picked through the picture picker the screen opened, its image chooser answered with a file. */
public class Pictures {

    /** A small real JPEG file, as the device's image chooser would give. */
    public static File picture() throws Exception {
        File file = File.createTempFile("photo", ".jpg");
        file.deleteOnExit();
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    /**
     * Answers the picker the screen opened: its image chooser gives the picture file, and the
     * picker's result goes back to the screen.
     */
    public static void pick(Activity screen, File picture) {
        Intent toPicker = shadowOf(screen).getNextStartedActivity();
        assertEquals(PictureSelectActivity.class.getName(), toPicker.getComponent().getClassName());
        PictureSelectActivity picker = Robolectric.buildActivity(PictureSelectActivity.class, toPicker).setup().get();
        Intent chooser = shadowOf(picker).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        assertEquals("image/*", chooser.getType());
        shadowOf(picker).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertTrue(picker.isFinishing());
        shadowOf(screen).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}

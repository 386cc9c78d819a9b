/*
 * Starts the device camera to take a photo and has the camera app write it to a new JPEG file
 * under the public DCIM/Camera folder. The file is created first and exposed as a content URI
 * through FileProvider. That URI is kept in the inherited mProcessingPhotoUri field and passed as
 * the capture output, and the activity is started for result with request code 200.
 */
package com.pririvex;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CameraPickerManager extends PickerManager {

    public CameraPickerManager(Activity activity){
        super(activity);
    }

    @Override
    protected void sendToExternalApp() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The URI is stored before the camera starts, so it is already set when the result for
        // request code 200 arrives. If file creation failed, null is both stored here and passed
        // as EXTRA_OUTPUT.
        mProcessingPhotoUri = getImageFileCompat();
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                mProcessingPhotoUri);
        activity.startActivityForResult(cameraIntent,
                200);
    }



    private Uri getImageFileCompat(){
        // Locale.US keeps the timestamp digits ASCII whatever the device locale is. The prefix
        // (app name, then timestamp, then "_") is always longer than the three characters
        // createTempFile requires.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.US).format(new Date());
        String imageFileName = activity.getString(R.string.app_name)
                + timeStamp + "_";
        File storageDir = new File(
                Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                "Camera");
        File imageFile;
        // The result of mkdirs is not checked. If the folder still does not exist, createTempFile
        // throws IOException and the method returns null.
        storageDir.mkdirs();
        try {
            // createTempFile adds a unique random part between the prefix and .jpg, so two
            // captures within the same second still get different files.
            imageFile = File.createTempFile(imageFileName, /* prefix */
                    ".jpg", /* suffix */
                    storageDir /* directory */
            );
            // The authority must match a FileProvider declared with APPLICATION_ID plus
            // ".provider". Otherwise getUriForFile throws IllegalArgumentException, which this
            // catch does not handle.
            return FileProvider.getUriForFile(activity,
                    BuildConfig.APPLICATION_ID + ".provider", imageFile);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}

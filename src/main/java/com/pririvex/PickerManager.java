package com.pririvex;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * One photo taken in another app (sendToExternalApp, answered with request 200) and cropped by the
 * platform's crop (request 69), run from TempActivity, which ends with the photo's Uri in "path".
 */
public abstract class PickerManager {
    protected Activity activity;
    protected Uri mProcessingPhotoUri;

    public PickerManager(Activity activity) {
        this.activity = activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /** Asks for the camera first (request 201) where it isn't granted yet. */
    public void pickPhotoWithPermission() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            sendToExternalApp();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 201);
        }
    }

    public void handlePermissionResult(int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            sendToExternalApp();
        } else {
            activity.finish();
        }
    }

    protected abstract void sendToExternalApp();

    public Uri getImageFile() {
        return mProcessingPhotoUri;
    }

    public void setUri(Uri uri) {
        mProcessingPhotoUri = uri;
    }

    public void startCropActivity() {
        Uri output = ImagePickerActivity.newImageUri(activity);
        Intent crop = ImagePickerActivity.cropIntent(activity, mProcessingPhotoUri, output);
        mProcessingPhotoUri = output;
        activity.startActivityForResult(crop, 69);
    }

    public void handleCropResult(Intent data) {
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("path", mProcessingPhotoUri));
        activity.finish();
    }
}

/*
 * Hosts the photo picking flow of a shared PickerManager taken from GlobalHolder. onCreate
 * registers this activity with the manager and starts the permission-gated pick, and results are
 * routed back to the manager by request code. A pick result hands over the image URI and starts
 * cropping, a crop result is passed to the manager, and any non-OK result finishes the activity.
 */
package com.pririvex;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

public class TempActivity extends AppCompatActivity
{
    PickerManager pickerManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        pickerManager = GlobalHolder.getInstance().getPickerManager();
        pickerManager.setActivity(this);

        pickerManager.pickPhotoWithPermission();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results end the activity here, before any request code is examined.
        if (resultCode != RESULT_OK) {
            finish();
            return;
        }


        switch (requestCode) {
            // photo picked
            case 200:
                // With no returned intent the URI comes from pickerManager.getImageFile();
                // otherwise it comes from the intent's data.
                Uri sourceUri = data == null ? pickerManager.getImageFile() : data.getData();
                pickerManager.setUri(sourceUri);
                pickerManager.startCropActivity();
                break;
            // crop finished
            case 69:
                if (data != null) {
                // A crop result without an intent has nothing to hand over, so the activity closes
                // instead.
                pickerManager.handleCropResult(data);
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results for other permission request codes close the activity.
        if (requestCode == 201) {
            pickerManager.handlePermissionResult(grantResults);
        } else {
            finish();
        }
    }
}

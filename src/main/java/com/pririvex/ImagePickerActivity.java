package com.pririvex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Picks an image (extra image_picker_option: 0 the camera, through CameraPickerManager and
 * TempActivity; 1 the gallery), crops it with the platform's crop intent by the aspect and size
 * extras, and answers RESULT_OK with the image's Uri in extra "path".
 */
public class ImagePickerActivity extends AppCompatActivity {
    private static final int REQUEST_CAMERA = 1, REQUEST_GALLERY = 2, REQUEST_CROP = 69;
    private Uri cropUri;

    public interface PickerOptionListener {
        void onTakeCameraSelected();

        void onChooseGallerySelected();
    }

    public static void showImagePickerOptions(Context context, final PickerOptionListener listener) {
        new AlertDialog.Builder(context).setTitle("انتخاب تصویر")
                .setItems(new String[]{"دوربین", "گالری"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            listener.onTakeCameraSelected();
                        } else {
                            listener.onChooseGallerySelected();
                        }
                    }
                }).show();
    }

    /** A new file for a cropped image, shared through the app's FileProvider. */
    static Uri newImageUri(Context context) {
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "crop_" + System.currentTimeMillis() + ".jpg");
        return FileProvider.getUriForFile(context, BuildConfig.APPLICATION_ID + ".provider", file);
    }

    /** The platform's crop of source into output, by the extras the picker was started with. */
    static Intent cropIntent(Activity activity, Uri source, Uri output) {
        Intent picker = activity.getIntent();
        Intent crop = new Intent("com.android.camera.action.CROP").setDataAndType(source, "image/*")
                .putExtra("crop", "true").putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (picker.getBooleanExtra("lock_aspect_ratio", false)) {
            crop.putExtra("aspectX", picker.getIntExtra("aspect_ratio_x", 1)).putExtra("aspectY", picker.getIntExtra("aspect_ratio_Y", 1));
        }
        if (picker.getBooleanExtra("set_bitmap_max_width_height", false)) {
            crop.putExtra("outputX", picker.getIntExtra("max_width", 1000)).putExtra("outputY", picker.getIntExtra("max_height", 1000));
        }
        return crop;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getIntExtra("image_picker_option", 0) == 0) {
            GlobalHolder.getInstance().setPickerManager(new CameraPickerManager(this));
            startActivityForResult(new Intent(this, TempActivity.class).putExtras(getIntent()), REQUEST_CAMERA);
        } else {
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_GALLERY);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_GALLERY) {
            cropUri = newImageUri(this);
            startActivityForResult(cropIntent(this, data.getData(), cropUri), REQUEST_CROP);
            return;
        }
        setResult(resultCode, requestCode == REQUEST_CROP ? new Intent().putExtra("path", cropUri) : data);
        finish();
    }
}

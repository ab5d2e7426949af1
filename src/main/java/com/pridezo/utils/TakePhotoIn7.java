/*
 * Launches the camera to write a photo to the given path, passing the file as a content URI from
 * the FileProvider under AUTHORITY. The result goes to the fragment when one is passed, otherwise
 * to the activity, under the given request code.
 */
package com.pridezo.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * The camera intent from Android 7 on, where a file must be handed over through the FileProvider.
 */
public class TakePhotoIn7 {

    public static final String AUTHORITY = "com.pridezo.worker.fileprovider";

    public static void doTakePhotoIn7(Fragment fragment, Activity activity, int requestCode, String path) {
        Uri uri = FileProvider.getUriForFile(activity, AUTHORITY, new File(path));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // These grants let the camera app read and write the file behind the URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}

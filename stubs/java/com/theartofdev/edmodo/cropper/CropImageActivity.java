package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.content.Intent;

/**
 * Stands in for the cropper's crop screen (Android-Image-Cropper, served by no registry here):
 * it crops nothing and answers at once with the picked image, or with error code 204 when no
 * image was given.
 */
public class CropImageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getParcelableExtra(CropImage.EXTRA_SOURCE);
        Intent answer = new Intent();
        if (source != null) {
            answer.putExtra(CropImage.EXTRA_RESULT, source);
            setResult(RESULT_OK, answer);
        } else {
            answer.putExtra(CropImage.EXTRA_ERROR, new IllegalArgumentException("no image to crop"));
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, answer);
        }
        finish();
    }
}

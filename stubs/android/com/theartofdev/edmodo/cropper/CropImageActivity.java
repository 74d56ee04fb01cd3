// Stand-in for Android-Image-Cropper com.theartofdev.edmodo.cropper.CropImageActivity (needs a
// manifest entry). Without a source image it asks the system picker for one; it then answers with
// that image and a crop rectangle over the whole image (a centred square when the aspect ratio is
// fixed). There is no interactive crop frame.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import java.io.InputStream;

public class CropImageActivity extends Activity {
    private CropImageOptions options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE);
        Uri source = null;
        if (bundle != null) {
            bundle.setClassLoader(CropImageOptions.class.getClassLoader());
            source = bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE);
            options = bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS);
        }
        if (options == null) {
            options = new CropImageOptions();
        }
        if (savedInstanceState != null) {
            return;
        }
        if (source == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            startActivityForResult(pick, CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE);
        } else {
            finishWith(source);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE) {
            return;
        }
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            finishWith(data.getData());
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private void finishWith(Uri image) {
        Intent result = new Intent();
        try (InputStream in = getContentResolver().openInputStream(image)) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                throw new IllegalArgumentException("Not an image: " + image);
            }
            Rect crop = new Rect(0, 0, bounds.outWidth, bounds.outHeight);
            // aspectRatioX and aspectRatioY are ignored, so a 4000x3000 image gives (500, 0, 3500,
            // 3000) even for 16:9; the library's frame follows the set ratio.
            if (options.fixAspectRatio) {
                int side = Math.min(bounds.outWidth, bounds.outHeight);
                int left = (bounds.outWidth - side) / 2;
                int top = (bounds.outHeight - side) / 2;
                crop = new Rect(left, top, left + side, top + side);
            }
            // The result's uri is the source itself with nothing cut out; the library saves the
            // cropped image to a new file and returns that uri.
            result.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(image, image, null, crop));
            setResult(RESULT_OK, result);
        } catch (Exception e) {
            result.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(image, null, e, null));
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result);
        }
        finish();
    }
}

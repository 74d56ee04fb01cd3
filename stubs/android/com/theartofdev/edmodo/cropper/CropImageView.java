// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo, not on Maven Central)
// com.theartofdev.edmodo.cropper.CropImageView: here only its option enums are used; the view shows
// the image without a crop overlay.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public enum CropShape {
        RECTANGLE,
        OVAL
    }

    public enum Guidelines {
        OFF,
        ON_TOUCH,
        ON
    }
}

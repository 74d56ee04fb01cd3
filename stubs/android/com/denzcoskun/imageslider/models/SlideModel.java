// Stand-in for ImageSlider com.denzcoskun.imageslider.models.SlideModel: one slide (an image URL or
// a drawable id, an optional title and its scale type).
package com.denzcoskun.imageslider.models;

import com.denzcoskun.imageslider.constants.ScaleTypes;

public class SlideModel {
    private final String imageUrl;
    private final Integer imagePath;
    private final String title;
    private final ScaleTypes scaleType;

    public SlideModel(String imageUrl) {
        this(imageUrl, null, null);
    }

    public SlideModel(String imageUrl, String title) {
        this(imageUrl, title, null);
    }

    public SlideModel(String imageUrl, String title, ScaleTypes scaleType) {
        this.imageUrl = imageUrl;
        this.imagePath = null;
        this.title = title;
        this.scaleType = scaleType;
    }

    public SlideModel(Integer imagePath, String title, ScaleTypes scaleType) {
        this.imageUrl = null;
        this.imagePath = imagePath;
        this.title = title;
        this.scaleType = scaleType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Integer getImagePath() {
        return imagePath;
    }

    public String getTitle() {
        return title;
    }

    public ScaleTypes getScaleType() {
        return scaleType;
    }
}

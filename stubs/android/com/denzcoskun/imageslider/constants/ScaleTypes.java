// Stand-in for ImageSlider (com.denzcoskun, served on JitPack only, not on Maven Central)
// com.denzcoskun.imageslider.constants.ScaleTypes.
package com.denzcoskun.imageslider.constants;

public enum ScaleTypes {
    CENTER_CROP,
    CENTER_INSIDE,
    FIT
}

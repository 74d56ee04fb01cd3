// Stand-in for ImageSlider com.denzcoskun.imageslider.interfaces.ItemClickListener.
package com.denzcoskun.imageslider.interfaces;

public interface ItemClickListener {
    void onItemSelected(int position);
}

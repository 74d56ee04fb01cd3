// Stand-in for ImageSlider (com.denzcoskun, served on JitPack only, not on Maven Central)
// com.denzcoskun.imageslider.ImageSlider: a ViewPager of the slides' images (loaded with Glide);
// a tap on a page reports its position to the ItemClickListener, and startSliding moves on one page
// per period.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.interfaces.ItemClickListener;
import com.denzcoskun.imageslider.models.SlideModel;
import java.util.ArrayList;
import java.util.List;

public class ImageSlider extends RelativeLayout {
    /** The page shown next by the sliding timer. */
    public int currentPage = 0;
    /** The number of slides. */
    public int imageCount = 0;
    public ViewPager viewPager;
    private final List<SlideModel> images = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ItemClickListener itemClickListener;
    private long period;
    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            if (currentPage == imageCount) {
                currentPage = 0;
            }
            viewPager.setCurrentItem(currentPage++, true);
            handler.postDelayed(this, period);
        }
    };

    public ImageSlider(Context context) {
        this(context, null);
    }

    public ImageSlider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * In this stub the AttributeSet only reaches the superclass, so the library's iss_ layout
     * attributes, such as auto-cycle and period, are ignored and sliding starts only through
     * startSliding.
     */
    public ImageSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        // Only the pager is added here; the library's page indicator dots are not drawn in this
        // stub.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.setAdapter(new SlideAdapter());
    }

    public void setImageList(List<SlideModel> imageList) {
        images.clear();
        images.addAll(imageList);
        imageCount = images.size();
        currentPage = 0;
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    public void startSliding(long changeablePeriod) {
        stopSliding();
        period = changeablePeriod;
        handler.postDelayed(advance, period);
    }

    public void stopSliding() {
        handler.removeCallbacks(advance);
    }

    private final class SlideAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            SlideModel slide = images.get(position);
            ImageView image = new ImageView(container.getContext());
            RequestBuilder<?> request = slide.getImageUrl() != null
                    ? Glide.with(image).load(slide.getImageUrl())
                    : Glide.with(image).load(slide.getImagePath());
            if (slide.getScaleType() == ScaleTypes.CENTER_CROP) {
                request = request.centerCrop();
            } else if (slide.getScaleType() == ScaleTypes.CENTER_INSIDE) {
                request = request.centerInside();
            } else if (slide.getScaleType() == ScaleTypes.FIT) {
                request = request.fitCenter();
            }
            request.into(image);
            if (slide.getTitle() != null) {
                // In this stub the title only becomes the image's content description, while the
                // library shows it as text on the slide.
                image.setContentDescription(slide.getTitle());
            }
            image.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemSelected(position);
                }
            });
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }
}

// Stand-in for the Facebook Audience Network SDK (com.facebook.android:audience-network-sdk): com.facebook.ads.MediaView
// (the native ad's media area; nothing is ever shown in it here).
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class MediaView extends RelativeLayout {
    private MediaViewListener listener;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The listener is kept but never called here; the SDK reports media events to it.
     */
    public void setListener(MediaViewListener listener) {
        this.listener = listener;
    }
}

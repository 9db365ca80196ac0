/*
 * Stand-in for org.imaginativeworld.whynotimagecarousel.ImageCarousel (the WhyNotImageCarousel
 * library, served only by JitPack, which this build cannot reach). The app places it in the agent
 * dashboard layout and calls no member of it, so it is a plain view container.
 */
package org.imaginativeworld.whynotimagecarousel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Reads none of the carousel's own attributes and draws no carousel, unlike the library's view.
 */
public class ImageCarousel extends FrameLayout {

    public ImageCarousel(Context context) {
        super(context);
    }

    public ImageCarousel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageCarousel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

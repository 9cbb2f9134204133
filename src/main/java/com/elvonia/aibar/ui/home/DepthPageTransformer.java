package com.elvonia.aibar.ui.home;

import android.support.v4.view.ViewPager;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Depth effect: the page moving left slides as usual. The page coming in from the right stays in
 * place while it fades and shrinks toward MIN_SCALE.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(@NonNull View view, float position) {
        int pageWidth = view.getWidth();

        if (position < -1) { // [-Infinity, -1)
            // This page is way off-screen to the left.
            view.setAlpha(0);

        } else if (position <= 0) { // [-1, 0]
            // Use the default slide transition when moving to the left page
            view.setAlpha(1);
            // These are reset because the same view may still carry the fade and scale it had
            // while on the right.
            view.setTranslationX(0);
            view.setScaleX(1);
            view.setScaleY(1);

        } else if (position <= 1) { // (0,1]
            // Fade the page out.
            view.setAlpha(1 - position);

            // Counteract the default slide transition
            view.setTranslationX(pageWidth * -position);

            // Scale the page down (between MIN_SCALE and 1)
            float scaleFactor = MIN_SCALE
                    + (1 - MIN_SCALE) * (1 - Math.abs(position));
            // Worked example: at position 0.5, alpha is 0.5 and the scale is 0.75 + 0.25 × 0.5 =
            // 0.875.
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(0);
        }
    }
}

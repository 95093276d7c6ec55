/*
 * LinearLayout that runs a shimmer placeholder animation on its two ShimmerFrameLayout children,
 * shimmer1 and shimmer2. On each visibility change it looks up both children again, configures
 * them and starts the shimmer when the new visibility is VISIBLE, and stops it otherwise.
 */
package com.cyritra.app.UXClasses;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.cyritra.app.R;

import java.util.ArrayList;

public class ShimmerCell extends LinearLayout {

    ArrayList<ShimmerFrameLayout> shimmerFrameLayouts = new ArrayList<>();

    public ShimmerCell(Context context) {
        super(context);
    }

    public ShimmerCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShimmerCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShimmerCell(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The list is refilled on each call, so without clearing it would grow by two entries per
        // visibility change.
        shimmerFrameLayouts.clear();
        // The layout must contain both ids as ShimmerFrameLayout views, because the cast and the
        // loop below rely on them.
        shimmerFrameLayouts.add((ShimmerFrameLayout) findViewById(R.id.shimmer1));
        shimmerFrameLayouts.add((ShimmerFrameLayout) findViewById(R.id.shimmer2));

        for (ShimmerFrameLayout shimmerFrameLayout : shimmerFrameLayouts) {
            // visibility belongs to changedView, which can be an ancestor, so hiding a parent
            // container also stops the shimmer.
            if(visibility==View.VISIBLE){
                shimmerFrameLayout.setBaseAlpha(0.8f);
                // The duration of one shimmer pass, in milliseconds.
                shimmerFrameLayout.setDuration(2100);
                shimmerFrameLayout.setDropoff(0.1f);
                shimmerFrameLayout.setIntensity(0.35f);

                shimmerFrameLayout.startShimmerAnimation();
            }else{
                // INVISIBLE and GONE both stop the animation.
                shimmerFrameLayout.stopShimmerAnimation();
            }
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

    }
}

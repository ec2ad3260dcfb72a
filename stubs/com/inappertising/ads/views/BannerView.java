/*
 * Stand-in for the ad SDK's banner view, an ad service that is not rebuilt here: a solid placeholder
 * at the standard banner height of 50 dp.
 */
package com.inappertising.ads.views;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

public class BannerView extends View {
    public BannerView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(33, 150, 243));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(50 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    public void destroy() {
        Log.d("BannerView", "destroy");
    }
}

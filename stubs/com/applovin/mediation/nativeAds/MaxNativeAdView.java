// Stand-in for the AppLovin MAX SDK: the view of a loaded native ad. With no ad server, none is made.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(Context context) {
        super(context);
    }
}

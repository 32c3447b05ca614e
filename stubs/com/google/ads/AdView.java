// Stand-in for the legacy ads SDK's AdView: ads are not rebuilt here. It is an empty layout that
// layouts can inflate; loadAd shows no ad and reaches no network.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}

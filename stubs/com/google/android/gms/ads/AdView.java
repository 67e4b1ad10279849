// Stand-in for the ads SDK's banner (play-services-ads is not served; ads are not rebuilt):
// a grey placeholder of the banner's size that loads nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
    }

    public void loadAd(AdRequest request) {
    }

    /**
     * The listener is dropped; the SDK's banner would call it.
     */
    public void setAdListener(AdListener listener) {
    }
}

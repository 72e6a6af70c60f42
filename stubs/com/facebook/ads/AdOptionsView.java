// Stand-in for Facebook Audience Network's AdOptionsView (the AdChoices icon): a plain view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdOptionsView extends View {
    public boolean singleIcon;
    public int iconColor;

    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }

    public void setSingleIcon(boolean singleIcon) {
        this.singleIcon = singleIcon;
    }

    public void setIconColor(int iconColor) {
        this.iconColor = iconColor;
    }
}

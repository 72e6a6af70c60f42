// Stand-in for Facebook Audience Network's NativeAdBase and its NativeComponentTag.
package com.facebook.ads;

import android.view.View;

public abstract class NativeAdBase {
    public enum NativeComponentTag {
        AD_ICON, AD_TITLE, AD_BODY, AD_CALL_TO_ACTION;

        public static void tagView(View view, NativeComponentTag tag) {
            if (view != null) view.setTag(tag);
        }
    }
}

// Stand-in for the native-ads template view, which no registry here serves. No ad ever comes to it.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

public class TemplateView extends FrameLayout {

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores the ad, where the real template shows its content.
     */
    public void setNativeAd(NativeAd nativeAd) {
    }
}

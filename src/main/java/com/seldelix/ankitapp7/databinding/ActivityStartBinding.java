/*
 * Inflates activity_start and caches its khulaKhanjana button and its bannerADVIew frame. Both are
 * looked up once, in the constructor, so the fields stay fixed for the binding's life; either is
 * null when the layout lacks that ID.
 */
package com.seldelix.ankitapp7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.seldelix.ankitapp7.R;

/**
 * The view binding of activity_start.xml, which Gradle would generate; this build has no Gradle.
 */
public final class ActivityStartBinding {

    private final View rootView;
    public final Button khulaKhanjana;
    public final FrameLayout bannerADVIew;

    private ActivityStartBinding(View rootView) {
        this.rootView = rootView;
        khulaKhanjana = rootView.findViewById(R.id.khulaKhanjana);
        bannerADVIew = rootView.findViewById(R.id.bannerADVIew);
    }

    public static ActivityStartBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's XML layout params are ignored until it is attached.
        return new ActivityStartBinding(inflater.inflate(R.layout.activity_start, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}

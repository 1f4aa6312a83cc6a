/*
 * Inflates activity_start_second and caches its bannerADVIew frame with a single lookup in the
 * constructor. The field is final and is null when the layout has no view with that ID.
 */
package com.seldelix.ankitapp7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.seldelix.ankitapp7.R;

/**
 * The view binding of activity_start_second.xml, which Gradle would generate; this build has no Gradle.
 */
public final class ActivityStartSecondBinding {

    private final View rootView;
    public final FrameLayout bannerADVIew;

    private ActivityStartSecondBinding(View rootView) {
        this.rootView = rootView;
        bannerADVIew = rootView.findViewById(R.id.bannerADVIew);
    }

    public static ActivityStartSecondBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the root's layout params apply only after it is attached.
        return new ActivityStartSecondBinding(inflater.inflate(R.layout.activity_start_second, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}

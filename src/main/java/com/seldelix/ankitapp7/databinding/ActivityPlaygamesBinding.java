/*
 * Inflates activity_playgames and looks up its bannerADVIew frame once, in the constructor, so
 * callers reach it without a lookup of their own. The field is null when the layout has no view
 * with that ID.
 */
package com.seldelix.ankitapp7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.seldelix.ankitapp7.R;

/**
 * The view binding of activity_playgames.xml, which Gradle would generate; this build has no Gradle.
 */
public final class ActivityPlaygamesBinding {

    private final View rootView;
    public final FrameLayout bannerADVIew;

    private ActivityPlaygamesBinding(View rootView) {
        this.rootView = rootView;
        bannerADVIew = rootView.findViewById(R.id.bannerADVIew);
    }

    public static ActivityPlaygamesBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout params from the XML are ignored until the root is
        // attached somewhere.
        return new ActivityPlaygamesBinding(inflater.inflate(R.layout.activity_playgames, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}

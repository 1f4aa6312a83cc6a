/*
 * Inflates activity_privacy and keeps only its root view; none of the layout's children are bound.
 */
package com.seldelix.ankitapp7.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.seldelix.ankitapp7.R;

/**
 * The view binding of activity_privacy.xml, which Gradle would generate; this build has no Gradle.
 */
public final class ActivityPrivacyBinding {

    private final View rootView;

    private ActivityPrivacyBinding(View rootView) {
        this.rootView = rootView;
    }

    public static ActivityPrivacyBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the root's XML layout params take effect only once it is
        // attached.
        return new ActivityPrivacyBinding(inflater.inflate(R.layout.activity_privacy, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}

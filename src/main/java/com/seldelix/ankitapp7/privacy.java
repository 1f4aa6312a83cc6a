/*
 * Shows the privacy screen by inflating ActivityPrivacyBinding and setting its root as the content
 * view, with no further logic.
 */
package com.seldelix.ankitapp7;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.seldelix.ankitapp7.databinding.ActivityPrivacyBinding;

public class privacy extends AppCompatActivity {

    ActivityPrivacyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrivacyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


    }
}

/*
 * Plain AppCompat activity that only inflates the acitivity_youtube layout when it is created and
 * adds no behaviour of its own.
 */
package com.dorbefen.app.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dorbefen.app.R;

public class YoutubeActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_youtube);
    }



}

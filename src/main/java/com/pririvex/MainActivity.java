package com.pririvex;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pririvex.databinding.ContentMainBinding;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/** The home screen (content_main): the blocks that open the club's screens. */
public class MainActivity extends AppCompatActivity {
    private ContentMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContentMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}

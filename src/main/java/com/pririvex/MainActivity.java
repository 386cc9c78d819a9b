package com.pririvex;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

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
        binding.lnCharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, Payment.class));
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /** The screens with no block on the home screen open from its menu. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_homework: startActivity(new Intent(MainActivity.this, HomeWork.class)); return true;
            case R.id.menu_courses: startActivity(new Intent(MainActivity.this, Courses.class)); return true;
            case R.id.menu_textbooks: startActivity(new Intent(MainActivity.this, Textbooks.class)); return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}

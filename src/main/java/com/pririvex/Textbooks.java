/*
 * Shows two tabs of textbook content in a ViewPager under a title bar with a custom font. The
 * first tab is a list fragment that receives an optional cat_id, and the second is another
 * fragment. onCreate links the pager and the TabLayout in both directions, applies the font to
 * each tab, and picks the starting page from a "gototab" extra. Back and the up arrow both lead to
 * MainActivity.
 */
package com.pririvex;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class Textbooks extends AppCompatActivity {

    //get api Url
    ApiUrl apiUrl = new ApiUrl();

    public boolean continue_or_stop;
    public Handler mHandler;
    /**
     * Null unless the launching intent carries a cat_id extra; it is copied into the first tab's
     * arguments.
     */
    private String cat_id = null;

    private SectionsPagerAdapter mSectionsPagerAdapter;
    private ViewPager mViewPager;

    //verify internet connection
    private ConnectivityManager connectivityManager;
    private NetworkInfo activeNetworkInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_textbooks);
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        ActionBar actionBar = getSupportActionBar();

        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        mViewPager = (ViewPager) findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        // The two listeners keep tabs and pages in step: swiping selects the matching tab, and
        // tapping a tab moves the pager.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));

        Typeface myCustomFont = Typeface.createFromAsset(getAssets(), "fonts/IRANSansWeb.ttf");
        TextView myTextView = new TextView(getApplicationContext());
        myTextView.setLayoutParams(new RelativeLayout.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.WRAP_CONTENT));
        myTextView.setText("محتوای آموزشی");
        myTextView.setTextSize(21);
        myTextView.setTextColor(Color.WHITE);
        myTextView.setTypeface(myCustomFont);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(myTextView);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // The pager is not attached to the TabLayout and nothing here adds tabs, so the tabs
        // counted are the ones declared in the layout; each one gets a custom view with the loaded
        // font.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TextView tabTitle = (TextView) LayoutInflater.from(this).inflate(R.layout.tab_custom, null);
            tabTitle.setTypeface(myCustomFont);
            tabLayout.getTabAt(i).setCustomView(tabTitle);
        }

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String gototab = bundle.getString("gototab");
            // "tab1" selects page 0 and "tab2" selects page 1; any other value, or no value, keeps
            // the first page.
            if ("tab1".equals(gototab))
                mViewPager.setCurrentItem(0);
            if ("tab2".equals(gototab))
                mViewPager.setCurrentItem(1);
        }

        // cat_id must hold its value by the time getItem(0) builds the first fragment, because the
        // bundle copies it then.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("cat_id"))
                cat_id = getIntent().getExtras().getString("cat_id");
        }
    }

    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {

                case 0:
                    TextbooksListTab tab1 = new TextbooksListTab();
                    Bundle bundle = new Bundle();
                    bundle.putString("cat_id", cat_id);
                    tab1.setArguments(bundle);
                    return tab1;
                case 1:
                    return new TextbooksMyTab();
            }
            return null;
        }

        @Override
        public int getCount() {
            // Must match the number of cases handled in getItem and getPageTitle.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles "tab1" and "tab2" match the gototab values used in onCreate for the same
            // positions.
            switch (position) {
                case 0:
                    return "tab1";
                case 1:
                    return "tab2";
            }
            return null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow starts MainActivity without finishing this activity, unlike
            // onBackPressed.
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private boolean isNetworkAvailable() {
        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Restarts with the same intent, so extras such as gototab and cat_id apply again.
     */
    private void refresh_page() {
        finish();
        startActivity(getIntent());
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity, then MainActivity is started with
        // FLAG_ACTIVITY_CLEAR_TOP, so if it is already in the task, the activities above it are
        // removed.
        super.onBackPressed();
        Intent intentone = new Intent(Textbooks.this, MainActivity.class);
        intentone.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intentone.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intentone);
        finish();
    }

}

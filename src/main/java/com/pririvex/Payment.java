/*
 * Hosts the three-page payment screen and lets the user start an online top-up (charge) from the
 * toolbar. onCreate wires a ViewPager and a TabLayout to each other and reads the stored
 * credentials from DbHelper. It then opens the page named by the optional "gototab" extra. The
 * toolbar's add-charge item opens a dialog that asks for an amount and POSTs username, password
 * and price to the charge endpoint. On success it opens the returned payment URL in a browser.
 * Back and Home both lead to MainActivity.
 */
package com.pririvex;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.tabs.TabLayout;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Payment extends AppCompatActivity {

    DbHelper mydb;
    ApiUrl apiUrl =new ApiUrl();
    private ConnectivityManager connectivityManager;
    private NetworkInfo activeNetworkInfo;
    private JSONObject jsonObject;
    private StringRequest request;
    private RequestQueue requestQueue;
    /**
     * username and password are filled once in onCreate, and price is overwritten by each pay
     * click; getParams reads all three from these fields when Volley builds the request body, so
     * they must be set before the request is queued.
     */
    private String username, password,price;
    /**
     * Replaced by a new instance on every pay click; the response and error callbacks dismiss
     * whatever instance the field holds when they run.
     */
    private ProgressDialog dialog_load;
    private Dialog di_add_charge;

    /**
     * The {@link FragmentPagerAdapter} that will provide
     * fragments for each of the sections; it keeps every
     * loaded fragment in memory.
     */
    private SectionsPagerAdapter mSectionsPagerAdapter;

    /**
     * The {@link ViewPager} that will host the section contents.
     */
    private ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        // Forces right-to-left layout for the whole window, so the tab strip and the custom title
        // are mirrored whatever the device locale is.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        final ActionBar actionBar = getSupportActionBar();
        // Create the adapter that will return a fragment for each of the three
        // primary sections of the activity.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        // Set up the ViewPager with the sections adapter.
        mViewPager = findViewById(R.id.container);
        // SectionsPagerAdapter always reports three pages; page 0 is PaymentCartTab3, page 1 is
        // PaymentBuyTab1 and page 2 is PaymentChargeTab2.
        mViewPager.setAdapter(mSectionsPagerAdapter);

        TabLayout tabLayout = findViewById(R.id.tabs);

        // This listener and the one on the next line keep the pager and the tabs in step both
        // ways: swiping moves the tab indicator, and tapping a tab scrolls the pager.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));

        mydb=new DbHelper(this);
        // Column 1 of the returned cursor is taken as the username and column 2 as the password;
        // the cursor is closed straight after, so only the two strings are kept.
        Cursor data = mydb.query_user();
        username = data.getString(1);
        password = data.getString(2);
        data.close();

        // One request queue per activity instance, shared by every charge request sent from the
        // dialog.
        requestQueue = Volley.newRequestQueue(this);

        Typeface font =Typeface.createFromAsset(getAssets(),"fonts/IRANSansWeb.ttf");

        TextView textView = new TextView(getApplicationContext());
        textView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        textView.setText("لیست پرداخت");
        textView.setTextSize(21);
        textView.setTextColor(Color.WHITE);
        textView.setTypeface(font);

        // setDisplayOptions replaces all display flags with SHOW_CUSTOM so the TextView below
        // shows instead of the default title; the next setDisplayHomeAsUpEnabled call then adds
        // the up arrow back.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(textView);

        actionBar.setDisplayHomeAsUpEnabled(true);

        // The tabs come from the TabLayout's own layout rather than from the adapter, so each
        // existing tab gets a custom TextView to carry the bundled font.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TextView tabTitle = (TextView) LayoutInflater.from(this).inflate(R.layout.tab_custom, null);
            tabTitle.setTypeface(font);
            tabLayout.getTabAt(i).setCustomView(tabTitle);
        }
        // Maps the "gototab" extra to a page: "tab1" to 0, "tab2" to 1, "tab3" to 2. A missing
        // bundle, a missing key or any other value all fall back to page 0.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.getString("gototab") != null) {
                String myString = extras.getString("gototab");
                if (myString.equals("tab1")) {
                    mViewPager.setCurrentItem(0);
                } else if (myString.equals("tab2")) {
                    mViewPager.setCurrentItem(1);
                } else if (myString.equals("tab3")) {
                    mViewPager.setCurrentItem(2);
                } else {
                    mViewPager.setCurrentItem(0);
                }
            } else {
                mViewPager.setCurrentItem(0);
            }
        } else {
            mViewPager.setCurrentItem(0);
        }


    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its inflation interceptors apply to every view
        // this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private boolean isNetworkAvailable() {
        connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // True only when an active network exists and reports itself connected; a missing active
        // network gives false, not an exception.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void onBackPressed() {
        // The activity finishes through super, and MainActivity is then started with CLEAR_TOP and
        // NEW_TASK so an existing instance is reused and the screens above it are cleared.
        super.onBackPressed();
        Intent i = new Intent(Payment.this, MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) ;
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        finish();
    }

    /**
     * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Called by the pager only when a page has no fragment yet; any position outside 0 to 2
         * yields null.
         */
        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.
            switch (position) {
                case 0: {
                    return new PaymentCartTab3();

                }
                case 1: {
                    return new PaymentBuyTab1();
                }
                case 2: {
                    return new PaymentChargeTab2();
                }
            }
            return null;
        }

        @Override
        public int getCount() {
            // Show 3 total pages.
            return 3;
        }

        /**
         * These titles match the "gototab" values that onCreate accepts, so page index, title and
         * extra value line up one to one.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "tab1";
                case 1:
                    return "tab2";
                case 2:
                    return "tab3";
            }
            return null;
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_payment_main, menu);
        final MenuItem menuItem_add_charge = menu.findItem(R.id.btn_add_charge);
        // A custom action view consumes its own clicks, so the listener forwards them to
        // onOptionsItemSelected to keep one code path for the item.
        View actionView_add_charge = MenuItemCompat.getActionView(menuItem_add_charge);
        actionView_add_charge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionsItemSelected(menuItem_add_charge);
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Up navigation starts MainActivity without finishing this activity, unlike onBackPressed.
        if(id==android.R.id.home){

            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            return true;
        }
        // After the dialog opens, control still falls through to super, and its result is what
        // gets returned.
        if (id == R.id.btn_add_charge) {
            dialog_add_charge();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A new dialog is built on every call and stored in di_add_charge; the close label dismisses
     * whichever dialog that field holds.
     */
    public void dialog_add_charge(){
        di_add_charge = new Dialog(Payment.this);
        di_add_charge.requestWindowFeature(Window.FEATURE_NO_TITLE);
        di_add_charge.setContentView(R.layout.dialog_add_charge);

        Button btn_pay = (Button) di_add_charge.findViewById(R.id.btn_pay);
        final EditText txt_price = (EditText) di_add_charge.findViewById(R.id.txt_price);

        btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                price = txt_price.getText().toString().trim();
                // The amount is trimmed first, so " 0 " is rejected like "0" and an empty field.
                // "00" or "5000" pass the check unchanged.
                if ("0".equals(price) || price.isEmpty()) {
                    Toast.makeText(Payment.this.getApplicationContext(), "لطفا مبلغ مورد نظر را انتخاب کنید", Toast.LENGTH_LONG).show();
                } else{
                    if (isNetworkAvailable()) {
                        // The server reply is parsed as JSON whose "success" field is compared as
                        // the string "true", so a boolean true would be serialised as "true" and
                        // still match.
                        request = new StringRequest(Request.Method.POST, apiUrl.url_charge_add, new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    jsonObject = new JSONObject(response);

                                    if (jsonObject.getString("success").equals("true")) {

                                        Toast.makeText(getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();

                                        String url_pay = jsonObject.getString("url_pay");
                                        // The returned url_pay is opened in whatever app handles
                                        // ACTION_VIEW for it, usually a browser, where the actual
                                        // payment happens.
                                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url_pay));
                                        startActivity(browserIntent);

                                    } else {
                                        Toast.makeText(getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();

                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Runs after the try/catch, so the progress dialog is dismissed
                                // even when the reply is not valid JSON.
                                dialog_load.dismiss();
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                dialog_load.dismiss();
                                Toast.makeText(getApplicationContext(), "خطایی پیش آمد. لطفا دوباره تلاش کنید", Toast.LENGTH_LONG).show();
                            }
                        }) {
                            @Override
                            protected Map<String, String> getParams() {
                                Map<String, String> params = new HashMap<String, String>();
                                params.put("username", username);
                                params.put("password", password);
                                params.put("price", price);
                                return params;
                            }
                        };
                        // Volley delivers callbacks on the main thread after this method returns,
                        // so dialog_load is assigned below before any callback can dismiss it.
                        requestQueue.add(request);
                        dialog_load=new ProgressDialog(Payment.this);
                        dialog_load.setMessage("لطفا صبر کنید ...");
                        dialog_load.setCancelable(false);
                        // The cancel button only hides the progress dialog; the queued request is
                        // not cancelled, so a later success can still open the payment URL.
                        dialog_load.setButton(DialogInterface.BUTTON_NEGATIVE, "لغو", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog_load.dismiss();
                            }
                        });
                        dialog_load.show();
                    } else {
                        Toast.makeText(Payment.this.getApplicationContext(), "اتصال به اینترنت برقرار نیست", Toast.LENGTH_LONG).show();
                    }
                }

            }
        });

        TextView btn_close_dialog= (TextView) di_add_charge.findViewById(R.id.tv_close_dialog);
        btn_close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                di_add_charge.dismiss();
            }
        });

        // Both back-press and the close label can dismiss the amount dialog; a successful payment
        // does not dismiss it by itself.
        di_add_charge.setCancelable(true);
        di_add_charge.show();
    }
}

package com.pririvex;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pririvex.databinding.BuyPackageBinding;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** A course from CourseAddTab's list (buy_package): into the basket, or bought from the charge balance. */
public class CourseDetails extends AppCompatActivity {

    ApiUrl apiUrl = new ApiUrl();
    DbHelper mydb;
    private BuyPackageBinding binding;
    private RequestQueue requestQueue;
    private String username, password, course_id;
    private ProgressDialog dialog_load;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BuyPackageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mydb = new DbHelper(this);
        Cursor data = mydb.query_user();
        username = data.getString(1);
        password = data.getString(2);
        requestQueue = Volley.newRequestQueue(this);

        Bundle extras = getIntent().getExtras();
        course_id = extras.getString("course_id");
        setTitle("خرید دوره");
        getSupportActionBar().setSubtitle(Html.fromHtml(extras.getString("status")));
        binding.tvDiTitlePackage.setText(extras.getString("title"));
        binding.tvDiPrice.setText(Html.fromHtml(extras.getString("price")));
        binding.tvDiPriod.setText(extras.getString("priod"));
        binding.tvDiCapacity.setText("ظرفیت: " + extras.getString("capacity") + " نفر");
        binding.tvDiTypeAge.setText(extras.getString("type_age"));
        binding.wbDescription.loadDataWithBaseURL("", "<html><body dir=\"rtl\">" + extras.getString("description")
                + "</body></html>", "text/html", "UTF-8", "");

        binding.btnDiPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(apiUrl.url_course_buy, true);
            }
        });
        binding.btnBuyCharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(apiUrl.url_course_pay_by_charge, false);
            }
        });
    }

    /** Posts the course; the basket's answer opens Payment's basket tab. */
    private void send(String url, final boolean to_basket) {
        if (!isNetworkAvailable()) {
            Toast.makeText(getApplicationContext(), "اتصال به اینترنت برقرار نیست", Toast.LENGTH_LONG).show();
            return;
        }
        requestQueue.add(new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dialog_load.dismiss();
                try {
                    JSONObject jo = new JSONObject(response);
                    Toast.makeText(getApplicationContext(), jo.getString("message"), Toast.LENGTH_LONG).show();
                    if (to_basket && jo.getString("success").equals("true")) {
                        Intent viewPay = new Intent(getApplicationContext(), Payment.class);
                        viewPay.putExtra("gototab", "tab1");
                        startActivity(viewPay);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dialog_load.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("username", username);
                params.put("password", password);
                params.put("course_id", course_id);
                return params;
            }
        });
        dialog_load = new ProgressDialog(this);
        dialog_load.setMessage("لطفا صبر کنید ...");
        dialog_load.setCancelable(false);
        dialog_load.show();
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            startActivity(new Intent(getApplicationContext(), Courses.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}

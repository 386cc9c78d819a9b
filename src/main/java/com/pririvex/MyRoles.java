/*
 * Shows the signed-in user's roles in a right-to-left list and lets them open an evaluation page
 * for a role. onCreate reads the stored username and password, posts them to the roles endpoint
 * and, when the reply comes, fills parallel arrays that CustomListt reads by position. A row whose
 * check_project is "1" gets a button that calls dialog_show_score, which posts the same
 * credentials to a web page shown inside a dialog. With no network, dialog_connection offers a
 * restart instead of a request.
 */
package com.pririvex;

import android.app.Activity;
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
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyRoles extends AppCompatActivity
{ApiUrl apiUrl = new ApiUrl();
    private RequestQueue requestQueue;
    private StringRequest request;

    ListView listView;
    ArrayAdapter<String> adapter;
    ArrayList<String> items;
    DbHelper mydb;
    public Handler mHandler;
    public  boolean continue_or_stop;
    private NetworkInfo activeNetworkInfo;
    private ConnectivityManager connectivityManager;
    private Dialog di,di_score;
    //دیالوگ لود ناپایان
    ProgressDialog dialog_load;
    private String username,password;

    //آیتم های لیست
    private JSONObject jsonObject;
    private JSONArray jsonArray1;

    /**
     * Parallel arrays indexed by list position; CustomListt and its button handler read index i of
     * each, so they are filled together for the same count.
     */
    private String [] title,date,score,club_id,role_id,check_project,date_msg;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_abs_main);
        // Lays the whole window out right to left; child views inherit this direction unless they
        // set their own.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        final ActionBar actionBar = getSupportActionBar();
        listView= findViewById(R.id.list);

        //ست کردن فونت اکشن بار
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/IRANSansWeb.ttf");
        // The title is a custom TextView so it can use the bundled font; DISPLAY_SHOW_CUSTOM
        // replaces the default title with it, and home-as-up is added back afterwards.
        TextView txt = new TextView(getApplicationContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        txt.setLayoutParams(params);
        txt.setText("نقش‌های من");
        txt.setTextSize(21);
        txt.setTextColor(Color.WHITE);
        txt.setTypeface(font);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(txt);
        actionBar.setDisplayHomeAsUpEnabled(true);

        //لود و درخواست نقش های کاربر

        requestQueue = Volley.newRequestQueue(this);
        mydb = new DbHelper(this);
        // Columns 1 and 2 of the stored user row hold the credentials. They are copied into fields
        // because the request and the score dialog use them after the cursor is closed.
        Cursor cursor_user = mydb.query_user();
        username = cursor_user.getString(1);
        password = cursor_user.getString(2);
        cursor_user.close();
        
        if (isNetworkAvailable())
        {
            // Volley delivers either listener on the main thread, which is still running onCreate,
            // so dialog_load, created further down, is already assigned when a listener dismisses
            // it.
            request = new StringRequest(Request.Method.POST,apiUrl.url_my_roles,
                    new Response.Listener<String>()
                    {
                        @Override
                        public void onResponse(String response)
                        {
                            try
                            {
                                //دریافت پاسخ سرور
                                jsonObject = new JSONObject(response);
                                jsonArray1 = jsonObject.getJSONArray("response_message");

                                int count = jsonArray1.length();

                                // The server marks an empty result with a single element whose cid
                                // is "false". A completely empty array makes getJSONObject(0)
                                // throw, which lands in the catch and shows the connection-error
                                // toast.
                                if(!jsonArray1.getJSONObject(0).getString("cid").equals("false"))
                                {
                                    date = new String[count];
                                    title = new String[count];
                                    score = new String[count];
                                    club_id = new String[count];
                                    role_id = new String[count];
                                    check_project = new String[count];
                                    // Each pass rebuilds the adapter over the full-length arrays;
                                    // the one set on the last pass, after every index is filled,
                                    // is the one the list keeps. Example: count 3 ends with an
                                    // adapter set when i is 2, showing three complete rows.
                                    for (int i = 0; i < count; i++)
                                    {
                                        JSONObject jsonObject2 = jsonArray1.getJSONObject(i);
                                        score[i] = jsonObject2.getString("score");
                                        title[i] = jsonObject2.getString("title");
                                        date[i] = jsonObject2.getString("date");
                                        club_id[i] = jsonObject2.getString("club_id");
                                        role_id[i] = jsonObject2.getString("role_id");
                                        check_project[i] = jsonObject2.getString("check_project");
                                        CustomListt adapter = new CustomListt(MyRoles.this, score, title,date,check_project,club_id,role_id);
                                        listView.setAdapter(adapter);
                                    }
                                }
                                else
                                    Toast.makeText(MyRoles.this, "هیچ موردی پیدا نشد", Toast.LENGTH_LONG).show();

                            } catch (JSONException  e) {e.printStackTrace(); Toast.makeText(MyRoles.this, "خطا در اتصال", Toast.LENGTH_LONG).show();}
                            //حذف دیالوگ لود در صورت دریافت پاسخ
                            dialog_load.dismiss();
                        }
                    },
                    new Response.ErrorListener()
                    {
                        @Override
                        public void onErrorResponse(VolleyError error)
                        {
                            dialog_load.dismiss();
                            Toast.makeText(getApplicationContext(), "خطایی پیش آمد. لطفا دوباره تلاش کنید", Toast.LENGTH_LONG).show();
                        }
                    })
                {
                    // Sent as the POST form body, from the fields read before the request was
                    // queued.
                    protected Map<String, String> getParams()
                    {
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("username", username);
                        hashMap.put("password", password);
                        return hashMap;
                    }
                };
            requestQueue.add(request);

            //نمایش فرایند لود
            dialog_load = new ProgressDialog(this);
            dialog_load.setMessage("در حال بارگذاری");
            // Non-cancelable, so the back key cannot close it; only a reply, an error or the
            // button below ends the wait.
            dialog_load.setCancelable(false);
            // Starts MainActivity without finishing this activity, so back can return here.
            dialog_load.setButton(ProgressDialog.BUTTON_NEGATIVE, "بازگشت", new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int whichButton)
                {
                    Intent intent = new Intent(MyRoles.this, MainActivity.class);
                    startActivity(intent);
                }
            });
            dialog_load.show();
        }
        else dialog_connection();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action bar up arrow acts like the back key, and the item is reported as handled.
        if (id == android.R.id.home)
        {
            onBackPressed();
        } else {
            return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so ViewPump interceptors apply to every view this activity
        // inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private boolean isNetworkAvailable()
    {
        // True only when an active network exists and reports itself connected; it does not test
        // whether the server answers.
        connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
    private void dialog_connection()
    {
        // Non-cancelable dialog whose retry button restarts the activity with its original intent,
        // so onCreate runs again and repeats the network check and request.
        di = new Dialog(this);
        di.requestWindowFeature(Window.FEATURE_NO_TITLE);
        di.setContentView(R.layout.dialog_connection);
        Button dialog_btnRetry = di.findViewById(R.id.dialogwifi_btnretry);
        dialog_btnRetry.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent2 = getIntent();
                finish();
                startActivity(intent2);
            }

        });
        di.setCancelable(false);
        di.show();
    }

    /*تابع لود جدول نمایش جزئیات ارزیابی*/
    public void dialog_show_score(String role_id,String club_id)
    {
        // Called from a row's button with that row's ids; builds a dialog around a WebView that
        // loads the evaluation page by POST.
        di_score = new Dialog(this);
        di_score.requestWindowFeature(Window.FEATURE_NO_TITLE);
        di_score.setContentView(R.layout.dialog_homework_description_user);

        TextView tv_title_dialog = (TextView)di_score.findViewById(R.id.tv_title_dialog);
        tv_title_dialog.setText("نمایش ارزیابی");

        // لود نمایش جزئیات ارزیابی

        WebView wv_description = di_score.findViewById(R.id.wb_html);
        wv_description.getSettings().setPluginState(WebSettings.PluginState.ON);
        // JavaScript and DOM storage are on for the server page; overview mode with a wide
        // viewport scales the page to the dialog width.
        wv_description.getSettings().setJavaScriptEnabled(true);
        wv_description.setHorizontalScrollBarEnabled(false);
        wv_description.getSettings().setDomStorageEnabled(true);
        wv_description.getSettings().setLoadWithOverviewMode(true);
        wv_description.getSettings().setUseWideViewPort(true);
        wv_description.getSettings().setDefaultTextEncodingName("utf-8");

        if(isNetworkAvailable())
        {
            // Ids go into the query string and credentials into a URL-encoded form body. Example:
            // role_id "5" and club_id "12" append "&club_id=12&role_id=5"; Uri.encode turns a
            // value like "a&b" into "a%26b" so it cannot split into another field. Without a
            // network the connection dialog appears, yet the score dialog below is still built and
            // shown.
            wv_description.postUrl(apiUrl.url_roles_show_score + "&club_id="+Uri.encode(club_id)+ "&role_id=" + Uri.encode(role_id), ("username=" + Uri.encode(username) + "&password=" + Uri.encode(password)).getBytes());
        }else dialog_connection();

        //بستن دیالوگ
        TextView tv_close_dialog = (TextView)di_score.findViewById(R.id.tv_close_dialog);
        tv_close_dialog.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {di_score.dismiss();}
        });

        // Cancelable, so back or an outside tap closes it as well as the close text.
        di_score.setCancelable(true);
        di_score.show();
    }

    /* کلاس رابط کاربری لیست */
    class CustomListt extends ArrayAdapter<String>
    {
        /**
         * Adapter over the parallel arrays; the base class counts rows from s_score, so every
         * other array must be at least as long.
         */
        private Activity context;
        private String[] s_score, s_role,s_date,check_project,clb_id,rld_id;
        public CustomListt(Activity context, String[] s_score, String[] s_role,String[] s_date,String[] check_project,String[] clb_id,String[] rld_id)
        {
            super(context, R.layout.list_myrole, s_score);
            this.context = context;
            this.s_score = s_score;
            this.s_role = s_role;
            this.s_date=s_date;
            this.clb_id=clb_id;
            this.rld_id=rld_id;
            this.check_project = check_project;
        }
        @Override
        public View getView(final int position, View convertView, ViewGroup parent)
        {
            LayoutInflater inflater = context.getLayoutInflater();
            // A fresh row view is inflated on every call without reusing convertView, so nothing
            // carries over from a recycled row.
            View view_list = inflater.inflate(R.layout.list_myrole, null, true);
            TextView tv_score = (TextView) view_list.findViewById(R.id.tv_score);
            TextView tv_role = (TextView) view_list.findViewById(R.id.tv_role);
            TextView tv_date=(TextView) view_list.findViewById(R.id.tv_date);

            LinearLayout ln_score= view_list.findViewById(R.id.ln_score);
            Button btn_show_score = view_list.findViewById(R.id.btn_show_score);

            // Only rows whose check_project equals "1" show the score area and get a click
            // handler; other rows keep the layout's own visibility for ln_score.
            if(check_project[position].equals("1"))
            {
                ln_score.setVisibility(View.VISIBLE);
                btn_show_score.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Reads the activity's role_id and club_id arrays, the same arrays passed
                        // in as rld_id and clb_id, at the captured position.
                        dialog_show_score(role_id[position],club_id[position]);
                    }
                });
            }
            tv_date.setText(s_date[position]);
            tv_role.setText(s_role[position]);
            // The score is parsed as HTML, so markup sent by the server is rendered rather than
            // shown literally.
            tv_score.setText(Html.fromHtml(s_score[position]));
            return view_list;
        }

    }

}

/*
 * Shows the user's score list and, on demand, monthly scores and a help page. onCreate reads the
 * stored credentials and wires the monthly-score button. When online, it posts the credentials to
 * the score endpoint with a long timeout while a non-cancelable progress dialog waits. The
 * response fills parallel arrays for the main list, which feed CustomListScoreMain right away, and
 * for the monthly scores, which stay in fields until dialog_score_month builds a
 * CustomListscore_month from them. The help menu item fetches HTML into a WebView dialog, and with
 * no connection at start a dialog offers to restart the activity.
 */
package com.pririvex;

import android.annotation.SuppressLint;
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
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Score extends AppCompatActivity {

    DbHelper mydb;

    ApiUrl apiUrl = new ApiUrl();

    private RequestQueue requestQueue;
    private StringRequest request;

    /**
     * Overwritten by each parse of the score response; the loops below declare a local with the
     * same name, so the items they read do not replace this field.
     */
    private JSONObject jsonObject;
    private JSONArray jsonArray1;

    private Dialog di;
    private Dialog di_help;
    private Dialog di_score_month;

    private ConnectivityManager connectivityManager;
    private NetworkInfo activeNetworkInfo;

    private String username;
    private String password;

    public Handler mHandler;
    public boolean continue_or_stop;

    private String total_charge = "0";
    private int user_total_score = 0;
    private String proof = "n";

    private String[] id_dis;
    private String[] price_dis;
    private String[] expire_dis;
    private String[] code_dis;
    private String[] date_dis;
    /**
     * score_type, score_title and score_number are parallel arrays: index i holds item i of
     * "response_score". They are null until a successful load.
     */
    private String[] score_type;
    private String[] score_title;
    private String[] score_number;
    /**
     * Parallel arrays from "response_score_month"; they stay null until loaded, and also when the
     * server marks the monthly list as empty.
     */
    private String[] score_month_title;
    private String[] score_month_number;

    private LinearLayout ln_proof;

    private Button btn_discount;
    private Button btn_change;
    private Button btn_score_month;

    ListView listView;

    ProgressDialog dialog_load;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.score);

        View root_layout = getWindow().getDecorView();
        root_layout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        ActionBar actionBar = getSupportActionBar();

        Typeface typeFace_title = Typeface.createFromAsset(getAssets(),"fonts/IRANSansWeb.ttf");
        TextView actionBarTextView = new TextView(getApplicationContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        actionBarTextView.setLayoutParams(layoutParams);
        actionBarTextView.setText("پویش تکاپو");
        actionBarTextView.setTextSize(21);
        actionBarTextView.setTextColor(Color.WHITE);
        actionBarTextView.setTypeface(typeFace_title);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(actionBarTextView);
        actionBar.setDisplayHomeAsUpEnabled(true);

        requestQueue = Volley.newRequestQueue(this);

        mydb = new DbHelper(this);
        Cursor cursor_user = mydb.query_user();

        username = cursor_user.getString(1);
        password = cursor_user.getString(2);
        cursor_user.close();

        btn_score_month = (Button)findViewById(R.id.btn_score_month);

        listView = (ListView)findViewById(R.id.list);

        // The listener is wired before any data arrives, so tapping early opens the monthly dialog
        // with an empty list.
        btn_score_month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_score_month();
            }
        });

        if (isNetworkAvailable()){

            request = new StringRequest(Request.Method.POST, apiUrl.url_score, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    try {

                        jsonObject = new JSONObject(response);

                        // The response is expected to be an object holding the "response_score"
                        // array and, when scores exist, a "response_score_month" array.
                        jsonArray1 = jsonObject.getJSONArray("response_score");
                        int length = jsonArray1.length();

                        // A first item whose type is "false" means no scores. The list then gets
                        // no adapter and the monthly section is skipped. An empty array makes
                        // getJSONObject(0) throw, which lands in the catch below.
                        if (!jsonArray1.getJSONObject(0).getString("type").equals("false")){

                            score_type = new String[length];
                            score_title = new String[length];
                            score_number = new String[length];

                            for (int i = 0; i < length; i++) {

                                JSONObject jsonObject = jsonArray1.getJSONObject(i);
                                score_type[i] = jsonObject.getString("type");
                                score_title[i] = jsonObject.getString("title");
                                score_number[i] = jsonObject.getString("score");

                            }

                            // The adapter takes its row count from score_type, which has the same
                            // length as the other two arrays because all three are allocated
                            // together above.
                            CustomListScoreMain customListScoreMain = new CustomListScoreMain(Score.this, score_type, score_title, score_number);
                            listView.setAdapter(customListScoreMain);


                            // The response is parsed again into the field before the monthly array
                            // is read.
                            jsonObject = new JSONObject(response);

                            JSONArray jsonArray = jsonObject.getJSONArray("response_score_month");
                            int length1 = jsonArray.length();

                            // The same "false" sentinel, checked on the first monthly item. If the
                            // "response_score_month" key is missing, a JSONException is thrown
                            // after the main list is already showing.
                            if (!jsonArray.getJSONObject(0).getString("score_number_month").equals("false")){

                                score_month_title = new String[length1];
                                score_month_number = new String[length1];

                                for (int i = 0; i < length1; i++) {

                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    score_month_title[i] = jsonObject.getString("score_title_month");
                                    score_month_number[i] = jsonObject.getString("score_number_month");

                                }

                            }

                        }



                    } catch (JSONException e) {
                        // Parse errors are only logged; unlike the error listener, no toast is
                        // shown.
                        e.printStackTrace();
                    }

                    // Runs after a successful parse and after a caught parse error alike.
                    dialog_load.dismiss();

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    dialog_load.dismiss();
                    Toast.makeText(getApplicationContext(), "خطایی پیش آمد. لطفا دوباره تلاش کنید", Toast.LENGTH_LONG).show();
                }
            }){
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String,String> params = new HashMap<String,String>();
                    params.put("username",username);
                    params.put("password",password);
                    return params;
                }
            };

            int socketTimeout = 900000; // 15 minutes
            // Volley's default of one retry with backoff multiplier 1 grows the timeout by its own
            // value: the first try waits 900000 ms and the retry waits 900000 + 900000 × 1 =
            // 1800000 ms.
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            request.setRetryPolicy(policy);
            requestQueue.add(request);

            dialog_load = new ProgressDialog(Score.this);
            dialog_load.setMessage("در حال بارگذاری");
            dialog_load.setCancelable(false);
            // Pressing it starts MainActivity without dismissing this dialog or finishing this
            // activity.
            dialog_load.setButton(ProgressDialog.BUTTON_NEGATIVE, "بازگشت", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    Intent intent_main = new Intent(Score.this, MainActivity.class);
                    startActivity(intent_main);

                }
            });
            dialog_load.show();



        }else {
            // Offline start: only the restart dialog is shown, and the score arrays stay null.
            dialog_connection();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu that provides the help item handled below.
        getMenuInflater().inflate(R.menu.menu_race_mystery, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The help case falls out of the switch, so its result comes from the superclass. The up
        // arrow starts MainActivity as a new activity instead of going back.
        switch (menuItem.getItemId()){
            case R.id.btn_help_race:
                dialog_help();
                break;
            case android.R.id.home:
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    private boolean isNetworkAvailable() {
        connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Non-cancelable, so Retry is the only way out; it captures getIntent before finish and
     * relaunches this activity with it.
     */
    private void dialog_connection(){

        di = new Dialog(Score.this);
        di.requestWindowFeature(Window.FEATURE_NO_TITLE);
        di.setContentView(R.layout.dialog_connection);
        Button retry = (Button)di.findViewById(R.id.dialogwifi_btnretry);

        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = getIntent();
                finish();
                startActivity(intent);
            }
        });

        di.setCancelable(false);
        di.show();
    }

    /**
     * Adapter for the main score list; each row shows a title and a score, and the type array
     * serves only as the backing list.
     */
    class CustomListScoreMain extends ArrayAdapter<String> {

        private String[] arr_type_sc;
        private String[] arr_title_sc;
        private String[] arr_number_sc;

        private Activity context;

        /**
         * Passing type_score to super fixes the row count at its length, so the title and number
         * arrays must be at least that long.
         */
        public CustomListScoreMain(Activity context, String[] type_score, String[] title_score, String[] number_score) {
            super(context, R.layout.list_score, type_score);
            this.context = context;
            arr_type_sc = type_score;
            arr_title_sc = title_score;
            arr_number_sc = number_score;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(final int position, final View view, final ViewGroup parent) {
            // Inflates a fresh row on every call instead of reusing the recycled view passed in,
            // then fills it by position from the title and number arrays.
            @SuppressLint({"ViewHolder", "InflateParams"}) View listViewItem1 = context.getLayoutInflater().inflate(R.layout.list_score,null, true);

            TextView tv_title = (TextView) listViewItem1.findViewById(R.id.tv_title);
            TextView tv_score = (TextView) listViewItem1.findViewById(R.id.tv_score);

            tv_title.setText(arr_title_sc[position]);
            tv_score.setText(arr_number_sc[position]);

            return listViewItem1;

        }
    }

    /**
     * Builds the monthly list from the fields as they are when the dialog opens, with no network
     * request of its own.
     */
    private void dialog_score_month(){
        di_score_month = new Dialog(Score.this);
        di_score_month.requestWindowFeature(Window.FEATURE_NO_TITLE);
        di_score_month.setContentView(R.layout.dialog_winner_mystery_main);

        ImageView img_close_di = (ImageView)di_score_month.findViewById(R.id.img_di_close);
        ListView list_month_score = (ListView)di_score_month.findViewById(R.id.list);
        TextView tv_title = (TextView)di_score_month.findViewById(R.id.tv_title_dialog);
        LinearLayout ln_load = (LinearLayout)di_score_month.findViewById(R.id.lnl_box_load);

        tv_title.setText("امتیاز ماهانه");

        // The loading box is hidden because the data is already in memory.
        ln_load.setVisibility(View.GONE);

        // Monthly scores stay unset until loaded or when the server reports none
        String[] month_titles = score_month_title != null ? score_month_title : new String[0];
        String[] month_numbers = score_month_number != null ? score_month_number : new String[0];
        CustomListscore_month customListscore_month = new CustomListscore_month(Score.this, month_titles, month_numbers);
        list_month_score.setAdapter(customListscore_month);

        img_close_di.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                di_score_month.dismiss();
            }
        });

        // Only the close image dismisses this dialog; back and outside taps are ignored.
        di_score_month.setCancelable(false);
        di_score_month.show();

    }

    /**
     * Fetches the help HTML on each opening and reuses the request field, replacing whatever
     * request it last held.
     */
    private void dialog_help(){
        di_help = new Dialog(Score.this);
        di_help.requestWindowFeature(Window.FEATURE_NO_TITLE);
        di_help.setContentView(R.layout.dialog_help_test_order);

        WebView webView = (WebView)di_help.findViewById(R.id.wb_help);

        // Offline, only a toast appears, but the dialog below is still shown with an empty
        // WebView.
        if (isNetworkAvailable()){

            request = new StringRequest(Request.Method.POST, apiUrl.url_user_score_help, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    try {

                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getString("success").equals("true")){

                            // Wraps the server's HTML fragment in a page whose @font-face loads
                            // the bundled font from assets, so the help text uses the app's
                            // typeface. The fragment is inserted as the body without escaping.
                            String html = "<html><head><style type=\"text/css\">" +
                                    "@font-face {" +
                                    "font-family: MyFont;src: url(\"file:///android_asset/fonts/IRANSansWeb.ttf\")}body,p,span {font-family:" +
                                    " MyFont;" +
                                    "font-size: medium;" +
                                    "text-align:justify;" +
                                    "}</style></head>" +
                                    "<body>" + jsonObject.getString("html_help_race") + "</body></html>";

                            // Loads the page with an empty base URL, empty history URL, and UTF-8
                            // encoding.
                            webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");

                        }else {
                            Toast.makeText(getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                        }

                    } catch (JSONException e) {
                        // A malformed response leaves the WebView blank and is only logged.
                        e.printStackTrace();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Toast.makeText(getApplicationContext(), "خطایی پیش آمد. لطفا دوباره تلاش کنید", Toast.LENGTH_LONG).show();
                }
            }){
                @Override
                protected Map<String, String> getParams() {
                    Map<String,String> params = new HashMap<String,String>();
                    params.put("username",username);
                    params.put("password",password);
                    return params;
                }
            };

            requestQueue.add(request);

        }else {
            Toast.makeText(getApplicationContext(), "اتصال به اینترنت برقرار نیست", Toast.LENGTH_LONG).show();
        }

        ImageView img_close = (ImageView)di_help.findViewById(R.id.img_di_close);

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                di_help.dismiss();
            }
        });

        // Unlike the monthly dialog, this one can be closed with back or an outside tap as well as
        // the close image.
        di_help.setCancelable(true);
        di_help.show();
    }

    /**
     * Adapter for the monthly list. The row count comes from the title array, so the number array
     * must be at least as long; titles go into the tv_date view.
     */
    class CustomListscore_month extends ArrayAdapter<String> {

        private String[] arr_sc_title;
        private String[] arr_sc_number;

        private Activity context;

        public CustomListscore_month(Activity context, String[] sc_title, String[] sc_number) {
            super(context, R.layout.list_score_months, sc_title);
            this.context = context;
            arr_sc_title = sc_title;
            arr_sc_number = sc_number;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(final int position, final View view, final ViewGroup parent) {
            // A new row is inflated for every position, and the recycled view passed in is not
            // reused.
            @SuppressLint({"ViewHolder", "InflateParams"}) View listViewItem1 = context.getLayoutInflater().inflate(R.layout.list_score_months,null, true);

            TextView tv_title = (TextView) listViewItem1.findViewById(R.id.tv_date);
            TextView tv_number = (TextView) listViewItem1.findViewById(R.id.tv_score);

            tv_title.setText(arr_sc_title[position]);
            tv_number.setText(arr_sc_number[position]);

            return listViewItem1;

        }
    }

}

/*
 * Fetches the stored user's records from a remote endpoint and shows each record's date and title
 * in a list. onCreate reads the username and password from DbHelper's user query. If a network is
 * connected, it posts them with Volley to apiUrl.url_abs and shows a progress dialog that cannot
 * be cancelled; otherwise it shows a retry dialog. The "response_message" array fills three
 * parallel arrays, which the inner adapter CustomListt binds by position. Either Volley callback
 * dismisses dialog_load, and both run on the main thread after onCreate returns, so the dialog is
 * already assigned when they run.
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
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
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

public class MyAbs extends AppCompatActivity {
    ApiUrl apiUrl = new ApiUrl();
    ListView listView;
    /**
     * date_abs, title_abs and number_abs are parallel arrays: index i of each comes from element i
     * of the response array.
     */
    private String[] date_abs;
    private String[] title_abs;
    private String[] number_abs;
    public Handler mHandler;
    public boolean continue_or_stop ;
    private RequestQueue requestQueue;
    private JSONArray jsonArray1;
    private JSONObject jsonObject;
    private StringRequest request;
    private Dialog di;
    private ConnectivityManager connectivityManager;
    private NetworkInfo activeNetworkInfo;
    private String[] cid_abs;
    ArrayList<String> items;
    ArrayAdapter<String> adapter;
    DbHelper mydb;
    ProgressDialog dialog_load;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_abs_main);
        // Forces right-to-left layout for the whole window, whatever the device locale.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        ActionBar actionBar =getSupportActionBar();
        listView = findViewById(R.id.list);
        final Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/IRANSansWeb.ttf");
        TextView title = new TextView(getApplicationContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        title.setLayoutParams(layoutParams);
        title.setText("حضور و عیاب");
        title.setTextSize(21);
        title.setTextColor(Color.WHITE);
        title.setTypeface(typeface);
        // Passing only DISPLAY_SHOW_CUSTOM replaces the default title with the custom TextView;
        // the up arrow is re-enabled on the next line, and its click is handled in
        // onOptionsItemSelected.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(title);
        actionBar.setDisplayHomeAsUpEnabled(true);
        requestQueue = Volley.newRequestQueue(this);
        mydb = new DbHelper(this);
        // The cursor is read without being moved, so this relies on query_user returning a cursor
        // already positioned on a row, with the username in column 1 and the password in column 2.
        Cursor cursor = mydb.query_user();
        // Declared final so the anonymous request's getParams can capture them.
        final String username = cursor.getString(1);
        final String password = cursor.getString(2);
        cursor.close();

        // The request is sent and the progress dialog shown only when a connection is active.
        if (isNetworkAvailable() == true) {
        request = new StringRequest(Request.Method.POST, apiUrl.url_abs,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            jsonObject = new JSONObject(response);
                            jsonArray1 = jsonObject.getJSONArray("response_message");
                            int count=jsonArray1.length();
                            // The first element decides the no-result case: a "cid" of "false"
                            // shows a toast and leaves the list empty, while an empty array throws
                            // JSONException here, which the catch below handles.
                            JSONObject jsonObject1 = jsonArray1.getJSONObject(0);
                            String cid = jsonObject1.getString("cid");

                            if (cid.equals("false")){
                                Toast.makeText(MyAbs.this, "هیچ موردی پیدا نشد", Toast.LENGTH_LONG).show();
                            }else{
                                // Arrays are sized to the element count, so a three-element
                                // response gives three rows.
                                date_abs = new String[count];
                                title_abs = new String[count];
                                number_abs = new String[count];
                                for (int i = 0; i < count; i++) {
                                    JSONObject item = jsonArray1.getJSONObject(i);
                                    date_abs[i] = item.getString("date");
                                    title_abs[i] = item.getString("title");
                                    number_abs[i] = item.getString("cid");
                                    // A new adapter is set on every pass, but the list is drawn
                                    // only after this callback returns, so it shows the last one,
                                    // whose arrays are fully filled.
                                    CustomListt customListt = new CustomListt(MyAbs.this, number_abs, title_abs, date_abs);
                                    listView.setAdapter(customListt);
                                }
                            }
                        } catch (JSONException e) {
                            // A malformed response is only logged, and the list keeps its previous
                            // contents.
                            e.printStackTrace();
                        }
                        // This dismissal runs on both the success path and the parse-failure path;
                        // the error listener closes the dialog on a network or HTTP failure.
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
                // Volley calls getParams when it builds the POST body, so the credentials are sent
                // as form fields.
                HashMap<String, String> UserParams = new HashMap<>();
                UserParams.put("username", username);
                UserParams.put("password", password);
                return UserParams;
            }
        };
        requestQueue.add(request);
        dialog_load= new ProgressDialog(this);
        dialog_load.setMessage("در حال بارگذاری");
        // Because the dialog cannot be cancelled, it closes only through a Volley callback or its
        // button.
        dialog_load.setCancelable(false);
        // back button on the loading dialog returns to the main screen
        dialog_load.setButton(DialogInterface.BUTTON_NEGATIVE, "بازگشت", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Starts MainActivity without finishing this activity, so this activity stays on
                // the back stack.
                Intent intent = new Intent(MyAbs.this, MainActivity.class);
                startActivity(intent);
            }
        });

        dialog_load.show();
        }
        else
            dialog_connection();

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The action bar's up arrow behaves like the system back key.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with ViewPump lets that library take part in view inflation
        // for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
    private boolean isNetworkAvailable() {
         // Stores the manager and network info in fields; the method returns true only when an
         // active network exists and reports it is connected.
         connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    private void dialog_connection() {
        di = new Dialog(MyAbs.this);
        di.requestWindowFeature(Window.FEATURE_NO_TITLE);
        di.setContentView(R.layout.dialog_connection);

        Button retryButton = (Button) di.findViewById(R.id.dialogwifi_btnretry);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // restart this activity to retry
                Intent intent = getIntent();
                // Finishing and restarting with the same intent relaunches the activity with its
                // original extras, and the network check runs again.
                finish();
                startActivity(intent);
            }
        });

        // The connection dialog cannot be cancelled, so the retry button is the way out of it.
        di.setCancelable(false);
        di.show();
    }
    /**
     * The adapter's row count comes from the abs_number array passed to super, while getView reads
     * abs_date and abs_title at the same position, so all three arrays must have the same length.
     */
    class CustomListt extends ArrayAdapter<String> {

        private Activity context;
        private String[] abs_date;
        private String[] abs_title;
        private String[]abs_number;

        public CustomListt(Activity context, String[] abs_number, String[] abs_title, String[] abs_date) {
            super(context, R.layout.list_abs, abs_number);
            this.context = context;
            this.abs_date = abs_date;
            this.abs_title = abs_title;
            this.abs_number = abs_number;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {

            LayoutInflater inflator = context.getLayoutInflater();
            // Inflates a fresh row on every call instead of reusing the recycled view; with a null
            // parent, the attachToRoot flag has no effect.
            View listViewItem = inflator.inflate(R.layout.list_abs, null, true);

            TextView date = (TextView) listViewItem.findViewById(R.id.tv_date);
            TextView title = (TextView) listViewItem.findViewById(R.id.tv_status);


            date.setText(abs_date[position]);
            // The title is parsed as HTML, so markup in the server's text shows as styled text.
            title.setText(Html.fromHtml(abs_title[position]));


            return listViewItem;
        }
    }
}

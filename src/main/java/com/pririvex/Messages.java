/*
 * Shows the user's received messages, fetched from a server with the credentials stored in the
 * local database. onCreate reads the username and password via DbHelper. If a network is active,
 * it posts them with Volley to apiUrl.url_message under a non-cancelable progress dialog;
 * otherwise it shows a dialog whose retry restarts the activity. The JSON reply's
 * "response_message" array is split into parallel date, title and message arrays that the inner
 * CustomListt adapter renders as list rows. Both the success and error callbacks dismiss the
 * progress dialog.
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
import org.sufficientlysecure.htmltextview.HtmlResImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class Messages extends AppCompatActivity {


    ApiUrl apiUrl=new ApiUrl();

    ListView listView;
    private String[] date_msg;
    private String[] title;
    private String[] message;

    private JSONObject jsonObject;
    private JSONArray jsonArray1;

    private RequestQueue requestQueue;
    private StringRequest request;

    ProgressDialog dialog_load;

    public boolean continue_or_stop;
    public Handler mHandler;

    private ConnectivityManager connectivityManager;
    private NetworkInfo activeNetworkInfo;
    private Dialog di;

    DbHelper mydb;

    ArrayAdapter<String> adapter;
    ArrayList<String> items;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.list_message_main);


        // Forces right-to-left layout for the whole window, including the action bar and list
        // rows.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);


        //Set Action Bar
        ActionBar actionBar = getSupportActionBar();



        listView = (ListView) findViewById(R.id.list);

        Typeface my_font = Typeface.createFromAsset(getAssets(), "fonts/IRANSansWeb.ttf");

        //Custom action bar title
        TextView action_title = new TextView(getApplicationContext());
        action_title.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        action_title.setText("پیام های دریافتی");
        action_title.setTextSize(21);
        action_title.setTextColor(Color.WHITE);
        action_title.setTypeface(my_font);

        // Showing only the custom view replaces the default title with the TextView built above,
        // which carries the asset font.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(action_title);
        actionBar.setDisplayHomeAsUpEnabled(true); // Enable Back button



        requestQueue = Volley.newRequestQueue(Messages.this);


        mydb = new DbHelper(Messages.this);
        Cursor cursor_user = mydb.query_user();
        // getString needs the cursor to be on a row, so query_user must return a cursor already
        // moved onto the stored user; columns 1 and 2 hold the username and password.
        final String username = cursor_user.getString(1);
        final String password = cursor_user.getString(2);
        cursor_user.close();




        if(isNetworkAvailable()) {

            request = new StringRequest(Request.Method.POST, apiUrl.url_message, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    try {

                        jsonObject = new JSONObject(response);

                        jsonArray1 = jsonObject.getJSONArray("response_message");



                        final int num_rcrd = jsonArray1.length();

                        // The first element's msgid doubles as a marker: the string "false" means
                        // the server found no messages. An empty array makes getJSONObject(0)
                        // throw, which lands in the catch below.
                        String nullchecker = jsonArray1.getJSONObject(0).getString("msgid");


                        if(!nullchecker.equals("false")) {


                        // The three arrays stay parallel: index i in each comes from the same JSON
                        // object.
                        date_msg = new String[num_rcrd];
                        title = new String[num_rcrd];
                        message = new String[num_rcrd];

                        for (int i = 0; i < num_rcrd; i++) {


                            JSONObject jsonObject1 = jsonArray1.getJSONObject(i);
                            date_msg[i]=jsonObject1.getString("date_send");
                            title[i]=jsonObject1.getString("title");
                            message[i]=jsonObject1.getString("message");

                                // Each pass rebuilds the adapter. After the last pass it holds all
                                // num_rcrd fully filled entries.
                                CustomListt customList = new CustomListt(Messages.this,date_msg,title,message);
                                listView.setAdapter(customList);




                            }

                        }else{
                            Toast.makeText(Messages.this,"هیچ موردی پیدا نشد",Toast.LENGTH_LONG).show();

                        }







                    } catch (JSONException e) {
                        // On malformed JSON the list stays empty and the error is told; the progress
                        // dialog is still dismissed below.
                        e.printStackTrace();
                        Toast.makeText(Messages.this, "خطا در اتصال", Toast.LENGTH_LONG).show();
                    }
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

                    Map<String, String> parameters = new HashMap<String, String>();
                    parameters.put("username", username);
                    parameters.put("password", password);


                    return parameters;
                }
            };

            // Volley delivers the response on the main thread only after onCreate returns, so
            // dialog_load is already assigned by the time either callback dismisses it.
            requestQueue.add(request);

            dialog_load = new ProgressDialog(Messages.this);
            dialog_load.setMessage("در حال بارگذاری");
            // The user cannot dismiss the dialog by tapping outside or pressing back; only the
            // response, an error or the negative button ends the wait.
            dialog_load.setCancelable(false);
            dialog_load.setButton(ProgressDialog.BUTTON_NEGATIVE, "بازگشت", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // The negative button opens MainActivity as a way out of the loading state.
                    Intent go_main = new Intent(Messages.this, MainActivity.class);
                    startActivity(go_main);

                }
            });
            dialog_load.show();

        }else{
            dialog_connection();
        }


    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item){

        switch (item.getItemId()) {
            // The action bar's up arrow, enabled in onCreate, behaves like the back key.
            case android.R.id.home:
                this.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump, so views inflated by this activity pass through
        // its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private boolean isNetworkAvailable() {
        connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which counts as offline
        // here.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    private void dialog_connection(){

        di = new Dialog(this);
        di.requestWindowFeature(Window.FEATURE_NO_TITLE);
        di.setContentView(R.layout.dialog_connection);

        Button btn_do = (Button) di.findViewById(R.id.dialogwifi_btnretry);


        btn_do.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Retry finishes this instance and restarts it with the same intent, which repeats
                // the credential read and the network check in onCreate.
                Intent intent = getIntent();
                Messages.this.finish();
                startActivity(intent);
            }
        });



        // Non-cancelable, so retry is the only way out of this dialog.
        di.setCancelable(false);
        di.show();
    }




    /**
     * Renders one row per message from three parallel arrays, which must have the same length.
     */
    class CustomListt extends ArrayAdapter<String> {

        private Activity context;

        private String[] msg_date;
        private String[] msg_title;
        private String[] msg_message;


        public CustomListt(Activity context, String[] msg_date, String[] msg_title, String[] msg_message) {


            // msg_title is the backing list, so the row count equals the number of titles, and
            // position indexes the date and message arrays as well.
            super(context, R.layout.list_message, msg_title);
            this.context = context;

            this.msg_date = msg_date;
            this.msg_title = msg_title;
            this.msg_message = msg_message;


        }

        @Override
        public View getView(int position,View view,ViewGroup parent){

            LayoutInflater inflater = context.getLayoutInflater();
            View listViewItem = inflater.inflate(R.layout.list_message, null, true);

            TextView date_msg = (TextView) listViewItem.findViewById(R.id.date_msg);
            TextView title_msg = (TextView) listViewItem.findViewById(R.id.title_msg);






            date_msg.setText(msg_date[position]);
            title_msg.setText(msg_title[position]);






            HtmlTextView textView = (HtmlTextView) listViewItem.findViewById(R.id.message_body);
            // The body is rendered as HTML; HtmlResImageGetter resolves images referenced in the
            // markup.
            textView.setHtml(msg_message[position], new HtmlResImageGetter(textView));


            return listViewItem;
        }

    }
}

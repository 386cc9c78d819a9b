/*
 * Shows one club's role text as HTML on a right-to-left screen. onCreate reads the stored username
 * and password from the local database and the club id and title from the launching intent. When a
 * network is connected, it posts all three to the role endpoint and shows a progress dialog. The
 * response handler renders the returned message as HTML on success, or shows it as a toast
 * otherwise. Both the success and the error callback close the progress dialog, and with no
 * connection only a toast appears.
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
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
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

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.sufficientlysecure.htmltextview.HtmlResImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class RoleFileLoad extends AppCompatActivity {

    /**
     * Local database helper, used here only in onCreate to read the stored credentials.
     */
    DbHelper mydb;

    ApiUrl apiUrl = new ApiUrl();

    /**
     * Holds the last parsed response; it is read only inside the response listener that sets it.
     */
    private JSONObject json_response_file;

    private RequestQueue requestQueue;
    private StringRequest request;

    private Dialog di;
    private Dialog di_comment;

    private ConnectivityManager connectivityManager;
    private NetworkInfo activeNetworkInfo;

    /**
     * Both credentials are read once in onCreate and sent in the POST body by getParams.
     */
    private String username;
    private String password;
    /**
     * Comes from the "club_id" intent extra and is null when the launching intent lacks it.
     */
    private String club_id;
    private String club_title;

    TextView tv_title_role;

    HtmlTextView htmlTextView_role_file;

    private Button btn_pay;

    /**
     * Assigned only after the request is queued; the listeners rely on it being set by the time
     * they run.
     */
    ProgressDialog dialog_load;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_role_file);

        View root_layout = getWindow().getDecorView();
        // Forces right-to-left layout for the whole window, including the action bar.
        root_layout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        // getSupportActionBar returns null when the theme has no action bar, so this screen needs
        // a theme that provides one.
        ActionBar actionBar = getSupportActionBar();

        Typeface typeFace_title = Typeface.createFromAsset(getAssets(),"fonts/IRANSansWeb.ttf");
        TextView actionBarTextView = new TextView(getApplicationContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        actionBarTextView.setLayoutParams(layoutParams);
        actionBarTextView.setText("نمایش نقش");
        actionBarTextView.setTextSize(21);
        actionBarTextView.setTextColor(Color.WHITE);
        actionBarTextView.setTypeface(typeFace_title);
        // DISPLAY_SHOW_CUSTOM swaps the default title for the custom TextView; the up arrow
        // enabled below is handled in onOptionsItemSelected.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(actionBarTextView);
        actionBar.setDisplayHomeAsUpEnabled(true);

        requestQueue = Volley.newRequestQueue(this);

        mydb = new DbHelper(this);
        // Column 1 of the returned cursor is taken as the username and column 2 as the password.
        Cursor cursor_user = mydb.query_user();

        username = cursor_user.getString(1);
        password = cursor_user.getString(2);
        cursor_user.close();

        club_id = getIntent().getStringExtra("club_id");
        club_title = getIntent().getStringExtra("club_title");

        tv_title_role = (TextView)findViewById(R.id.tv_title_dialog);
        btn_pay = (Button)findViewById(R.id.btn_di_pay);

        tv_title_role.setText(club_title);

        htmlTextView_role_file = (HtmlTextView)findViewById(R.id.role_file);
        // The network check gates both the request and the progress dialog, so offline nothing
        // waits on a response.
        if (isNetworkAvailable()){

            request = new StringRequest(Request.Method.POST, apiUrl.url_role_files, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    try {

                        json_response_file = new JSONObject(response);

                        // Android's getString coerces a JSON boolean to its text, so both true and
                        // "true" match; any other value takes the toast branch.
                        String status = json_response_file.getString("success");

                        if (status.equals("true")){
                            String message = json_response_file.getString("message");
                            // HtmlResImageGetter resolves image tags in the message against the
                            // app's drawable resources.
                            htmlTextView_role_file.setHtml(message, new HtmlResImageGetter(htmlTextView_role_file));

                        }else {
                            Toast.makeText(getApplicationContext(),json_response_file.getString("message"), Toast.LENGTH_LONG).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "خطا در اتصال", Toast.LENGTH_LONG).show();
                    }

                    // Reached after either branch or a caught parse error, so the progress dialog
                    // closes in all three cases.
                    dialog_load.dismiss();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    dialog_load.dismiss();
                    Toast.makeText(getApplicationContext(), "خطایی پیش آمد. لطفا دوباره تلاش کنید", Toast.LENGTH_LONG).show();
                }
            }){
                // Volley calls this when building the form-encoded POST body, so the fields are
                // read at send time rather than when the request is created.
                @Override
                protected Map<String, String> getParams() {
                    Map<String,String> params = new HashMap<String,String>();
                    params.put("club_id",club_id);
                    params.put("username",username);
                    params.put("password",password);
                    return params;
                }
            };

            // Volley delivers callbacks on the main thread, so they cannot run before onCreate
            // returns, and dialog_load is assigned by then.
            requestQueue.add(request);

            dialog_load = new ProgressDialog(RoleFileLoad.this);
            dialog_load.setMessage("در حال بررسی اطلاعات");
            // Back and outside taps cannot close it; the negative button only closes the dialog,
            // and the queued request still completes and updates the view.
            dialog_load.setCancelable(false);
            dialog_load.setButton(ProgressDialog.BUTTON_NEGATIVE, "لغو ", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog_load.dismiss();
                }
            });
            dialog_load.show();

        }else {
            Toast.makeText(getApplicationContext(), "اتصال به اینترنت برقرار نمی باشد.", Toast.LENGTH_LONG).show();
        }




    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump interceptors act on every view this activity
        // inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Returns false when there is no active network or it is not connected; it stores the manager
     * and info in fields as it goes.
     */
    private boolean isNetworkAvailable() {
        connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Shows a non-cancelable dialog whose only way out is Retry, which finishes this activity and
     * restarts it with the same intent and extras.
     */
    private void dialog_connection(){

        di = new Dialog(RoleFileLoad.this);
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

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow behaves like the back key, finishing this screen and returning to the
        // previous one.
        switch (menuItem.getItemId()){
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}

/*
 * Shows a server page inside a WebView, under a title bar made of a custom right-to-left text
 * view. The page address is built from the stored user's credentials and an id passed in the
 * launching intent. onCreate reads the user row and configures the WebView. With a connection it
 * shows a progress dialog the user cannot cancel and starts the load; without one it shows a retry
 * dialog. MyWebViewClient shares that progress dialog with onCreate, showing it again for each
 * in-page navigation and dismissing it when a page finishes.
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
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class SetRole extends AppCompatActivity {

    DbHelper mydb;
    ApiUrl apiUrl = new ApiUrl();
    /**
     * Created only on the connected path of onCreate; MyWebViewClient can read it because that
     * client is installed only on the same path.
     */
    ProgressDialog pd;

    //verify internet connection
    private ConnectivityManager connectivityManager;
    /**
     * Overwritten on every isNetworkAvailable call, so it holds only the latest snapshot.
     */
    private NetworkInfo activeNetworkInfo;

    Dialog di;
    private String username, password, user_id;
    /**
     * Taken from the "cid" intent extra and sent as the id query parameter.
     */
    private String cid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_us);
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        ActionBar actionBar = getSupportActionBar();

        Typeface myCustomFont = Typeface.createFromAsset(getAssets(), "fonts/IRANSansWeb.ttf");
        TextView myTextView = new TextView(getApplicationContext());
        myTextView.setLayoutParams(new RelativeLayout.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.WRAP_CONTENT));
        myTextView.setText("رزرو نقش");
        myTextView.setTextSize(18);
        myTextView.setTextColor(Color.WHITE);
        myTextView.setTypeface(myCustomFont);
        // DISPLAY_SHOW_CUSTOM replaces the default title with the custom text view, so the font
        // loaded from assets is used.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(myTextView);
        actionBar.setDisplayHomeAsUpEnabled(true);

        mydb = new DbHelper(this);
        // Columns are read by position: 0 is the user id, 1 the username, 2 the password; no move
        // call is made, so query_user must return the cursor already on a row.
        Cursor cursor_user = mydb.query_user();
        username = cursor_user.getString(1);
        password = cursor_user.getString(2);
        user_id = cursor_user.getString(0);
        cursor_user.close();

        cid = getIntent().getStringExtra("cid");

        WebView webView = findViewById(R.id.web);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");

        // The connection is checked before loading, so an offline start shows the retry dialog
        // instead of a blank page.
        if (isNetworkAvailable()) {

            //show progress dialog
            pd = new ProgressDialog(this);
            // set the progress dialog display message
            pd.setMessage("در حال بارگذاری ...");
            //set the progress dialog cancelable false (in false case user can not use the back key)
            pd.setCancelable(false);


            // Since cancel is disabled, this negative button is the only way to leave the dialog
            // while the page loads.
            pd.setButton(DialogInterface.BUTTON_NEGATIVE, "بازگشت", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    // Opens MainActivity on top; this activity is not finished here.
                    Intent intent = new Intent(SetRole.this, MainActivity.class);
                    SetRole.this.startActivity(intent);
                }
            });

            //show or display the progress dialog
            pd.show();

            webView.setWebViewClient(new SetRole.MyWebViewClient());
            // Each value is percent-encoded with Uri.encode, so characters such as & or spaces
            // cannot split the query string; for example, a password a&b is sent as a%26b.
            webView.loadUrl(apiUrl.url_set_role + "/?username=" + Uri.encode(username) + "&password=" + Uri.encode(password) + "&id=" + Uri.encode(cid));

        } else {
            dialog_connection();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate, and it behaves like the system
        // back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with ViewPump lets its interceptors act on every view this
        // activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private boolean isNetworkAvailable() {
        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, so the null check must come
        // before isConnected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    private void dialog_connection() {
        di = new Dialog(SetRole.this);
        di.requestWindowFeature(Window.FEATURE_NO_TITLE);
        di.setContentView(R.layout.dialog_connection);
        Button retry = (Button) di.findViewById(R.id.dialogwifi_btnretry);
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry finishes this instance and relaunches the same intent with its cid extra,
                // so onCreate runs the network check again.
                Intent intent = getIntent();
                finish();
                startActivity(intent);
            }
        });
        // Back cannot dismiss the dialog, so retry is the only action left to the user.
        di.setCancelable(false);
        di.show();
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads each clicked link in this same WebView; returning true stops the system from
            // handing the URL to another app.
            view.loadUrl(url);
            //check if progress dialog is showing or not , if not then show
            if (!pd.isShowing()) {
                pd.show();
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            //check if progress dialog is showing or not , if showing then hide it
            if (pd.isShowing()) {
                // The guard keeps repeated onPageFinished calls harmless once the dialog is
                // already gone.
                pd.dismiss();
            }
        }
    }

}

/*
 * Displays one textbook item whose id arrives in the launching intent. onCreate posts that id,
 * with the stored username and password, to the details endpoint and fills the screen from the
 * reply: the fields, the demo PDF button or inline demo video, and the main action button. The
 * reply's type_pay_view value, kept in price_textbook, decides whether the main button adds the
 * item to the basket or opens load_list_file's dialog of files, and PDF rows check it again before
 * opening anything. A PDF row opens the Pdf activity when the file already sits in the cache's
 * files folder; otherwise it stores the chosen name and source, passes the storage-permission
 * check and runs DownloadFileFromURL, whose completion rebuilds the list. The Volley calls share
 * the request, jsonObject and dialog_load fields, so each call overwrites what the previous one
 * left there.
 */
package com.pririvex;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.URLUtil;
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
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.squareup.picasso.Picasso;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.sufficientlysecure.htmltextview.HtmlResImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class TextbookDetails extends AppCompatActivity {

    // DATABASE AND USER
    private String username,password;
    DbHelper mydb;
    /**
     * textbook_id comes from the intent and is sent with every request. price_textbook holds the
     * server's type_pay_view string ("buy_do", "free", "pck", "buy" and others) and is null until
     * a successful details reply sets it.
     */
    private String textbook_id,textbook_id_number,price_textbook;

    // REQUEST
    private JSONObject jsonObject;
    private StringRequest request;
    private RequestQueue requestQueue;
    /**
     * Loading dialog that each request method replaces with a new instance right after queueing;
     * response listeners dismiss whichever instance is stored here when they run.
     */
    ProgressDialog dialog_load ;

    // CONST STRING AND INT
    private String title_textbook;
    private NetworkInfo activeNetworkInfo;
    private ConnectivityManager connectivityManager;

    // ALL DIALOG
    private Dialog di_list_file,di_debugging_msg,di_comment,di_package_suggest,di,di_show_video;

    // ALL ARRAY LIST
    // ARRAY LIST FILE
    private String[] ar_image_package,ar_file_type;
    private String[] ar_title_package,ar_price,ar_package_buy,ar_p_id,ar_real_price,ar_priod,ar_package_re_buy;
    private String[] ar_file_id,ar_file_title,ar_file_name,ar_file_src,ar_file_size,ar_file_check_play;
    private String[] ar_video_demo,ar_pdf_demo,ar_description;


    // GET DATA FILE FOR VIEW
    private String file_name_select="",type_open="",file_src_pdf;

    // LOAD FILE FROM INTERNET
    public boolean continue_or_stop;
    /**
     * Id passed to showDialog and dismissDialog for the download progress; onCreateDialog builds
     * pDialog only for this id.
     */
    public static final int progress_bar_type = 0;
    /**
     * Horizontal progress dialog created in onCreateDialog and set from
     * DownloadFileFromURL.onProgressUpdate with a 0 to 100 percentage.
     */
    private ProgressDialog pDialog;
    public Handler mHandler;

    /**
     * Application context stored in onCreate and read by DownloadFileFromURL on its background
     * thread and by CustomListt, both to locate getCacheDir()/files/; both run only after onCreate
     * has assigned it.
     */
    private static Context context_my;

    // REQUEST PERMISSION
    private static final int MY_PERMISSION_REQUEST_WRITE_EXTERNAL_STORAGE = 1001;

    private String[] user_charge,message_comment,date_comment,avatar_comment;
    /**
     * Source of the endpoint URLs used here: url_textbook_details, url_textbook_list_file,
     * url_pay_into_basket and url_textbook_buy.
     */
    ApiUrl apiUrl=new ApiUrl();
    /**
     * Builds the title bar, reads the stored credentials and intent extras, and wires the main
     * button. With a connection it then posts the details request and shows a blocking loading
     * dialog; without one it shows the retry dialog.
     */
    @Override
    protected void onCreate(Bundle saving) {
        super.onCreate(saving);
        setContentView(R.layout.textbook_details);

        // Forces right-to-left layout for the whole window, matching the right-to-left text set in
        // the title and the description page.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        ActionBar bar = getSupportActionBar();
        context_my = getApplicationContext();
        // SET FONT IRAN SANS
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/IRANSansWeb.ttf");

        // The title is a plain TextView installed as the action bar's custom view;
        // DISPLAY_SHOW_CUSTOM below replaces the standard title with it, and the asset font loaded
        // above is applied only to this view.
        TextView tx_center = new TextView(getApplicationContext());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tx_center.setLayoutParams(lp);
        tx_center.setText("نمایش جزئیات");
        tx_center.setTextSize(21);
        tx_center.setTextColor(Color.WHITE);
        tx_center.setTypeface(font);
        bar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        bar.setCustomView(tx_center);
        // The up button stays visible alongside the custom view; onOptionsItemSelected routes it
        // to onBackPressed.
        bar.setDisplayHomeAsUpEnabled(true);


        // INIT
        requestQueue = Volley.newRequestQueue(this);
        mydb = new DbHelper(this);
        // Reads the stored user row. The username and password taken from it are sent as POST
        // parameters by every request in this class.
        Cursor query = mydb.query_user();
        username = query.getString(1); // 1 username field
        password = query.getString(2); // 2 password field
        query.close();
        // Both extras come from the launching intent, but only textbook_id is sent in requests.
        textbook_id=getIntent().getStringExtra("textbook_id");
        textbook_id_number=getIntent().getStringExtra("textbook_id_number");


        final TextView tv_textbook_id=(TextView)findViewById(R.id.tv_textbook_id);
        final TextView tv_title=(TextView)findViewById(R.id.tv_title);
        final TextView tv_type=(TextView)findViewById(R.id.tv_type);
        final TextView tv_date=(TextView)findViewById(R.id.tv_date);
        final TextView tv_price=(TextView)findViewById(R.id.tv_price);
        TextView tv_description=(TextView)findViewById(R.id.tv_description);
        final ImageView img_textbook=(ImageView)findViewById(R.id.img_textbook);
        final Button btn_view=(Button)findViewById(R.id.btn_view);
        final Button btn_demo=(Button)findViewById(R.id.btn_demo);
        final LinearLayout ln_box_buy=(LinearLayout)findViewById(R.id.ln_box_buy);
        final LinearLayout ln_price=(LinearLayout)findViewById(R.id.ln_price);



        // Branches on price_textbook, which only a successful details reply sets. "buy_do" adds
        // the item to the basket; "free", "pck" and "buy" open the file list dialog;
        // "load_suggest_package" or any other value does nothing.
        btn_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(price_textbook.equals("buy_do"))
                {
                    add_to_basket(textbook_id);
                }
                else if(price_textbook.equals("free")||price_textbook.equals("pck")||price_textbook.equals("buy"))
                {
                    // DETAILS FREE TEXTBOOK CONTINUE
                    load_list_file();

                }
                else if(price_textbook.equals("load_suggest_package"))
                {

                }
            }
        });

        // The request is built only when a connected network exists; otherwise dialog_connection
        // blocks the screen until the user retries.
        if(isNetworkAvailable()){
            request = new StringRequest(Request.Method.POST, apiUrl.url_textbook_details, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        jsonObject = new JSONObject(response);

                        // success is compared as the string "true", so any other value takes the
                        // error branch, which shows the server's message.
                        if(jsonObject.getString("success").equals("true")) {

                            final LinearLayout ln_grade = (LinearLayout) findViewById(R.id.ln_grade);

                            final LinearLayout ln_subject = (LinearLayout) findViewById(R.id.ln_subject);

                            tv_textbook_id.setText("کد محتوا: "+jsonObject.getString("id"));
                            title_textbook=jsonObject.getString("title");
                            // type_pay_view is stored rather than displayed, because the main
                            // button's label and click, and the PDF rows of the file list, branch
                            // on it later.
                            price_textbook=jsonObject.getString("type_pay_view");
                            tv_title.setText(jsonObject.getString("title"));
                            tv_type.setText("نوع: "+jsonObject.getString("type"));
                            tv_date.setText("تاریخ انتشار: "+jsonObject.getString("date"));

                            // SHOW DESCRIPTION WITH FONT
                            WebView myWebView=(WebView)findViewById(R.id.wb_description);
                            String mimeType = "text/html";
                            String encoding = "UTF-8";
                            // Wraps the server's description HTML in a page that declares the
                            // bundled font from android_asset with @font-face and forces justified
                            // right-to-left text on a white background. The WebView then renders
                            // the description in the same font as the native views.
                            String htmlText = "<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/IRANSansWeb.ttf\")}body,p,span,div {overflow-x: hidden !important;text-align:justify !important;font-family:MyFont !important;font-size: medium;background-color:#ffffff;direction:rtl;}</style></head><body style='background-color:#ffffff;'>"+jsonObject.getString("description")+"</body></html>";
                            myWebView.loadDataWithBaseURL("", htmlText, mimeType, encoding, "");

                            // The price row here, and the purchase box further down, are made
                            // visible only on a successful reply; an error reply leaves them as
                            // the layout defines them.
                            ln_price.setVisibility(View.VISIBLE);
                            tv_price.setText(jsonObject.getString("price"));

                            // Only type_file "pdf" gets the PDF icon; every other value gets the
                            // video icon.
                            if(jsonObject.getString("type_file").equals("pdf")){
                                tv_textbook_id.setCompoundDrawablesWithIntrinsicBounds(R.drawable.pdf_txb, 0, 0, 0);
                            }
                            else{
                                tv_textbook_id.setCompoundDrawablesWithIntrinsicBounds(R.drawable.video_txb, 0, 0, 0);
                            }

                            // A file_demo_src of "n" means there is no demo, and then neither the
                            // demo button nor the inline player is touched.
                            if(!jsonObject.getString("file_demo_src").equals("n")){

                                final String file_demo_src    =jsonObject.getString("file_demo_src");
                                final String file_demo_name   =jsonObject.getString("file_demo_name");
                                final String file_demo_type   =jsonObject.getString("type_file_demo");
                                final String file_demo_title  =jsonObject.getString("title_type_file_demo");

                                // A PDF demo gets a button that opens the Pdf activity with
                                // type_show "demo" and the demo's source and name. Any other demo
                                // type is treated as video and played inline.
                                if(file_demo_type.equals("pdf")){

                                    btn_demo.setVisibility(View.VISIBLE);
                                    btn_demo.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                            Intent i = new Intent(TextbookDetails.this,Pdf.class);
                                            i.putExtra("textbook_file_src",file_demo_src);
                                            i.putExtra("textbook_file_demo_name",file_demo_name);
                                            i.putExtra("type_show","demo");
                                            startActivity(i);
                                        }
                                    });

                                }
                                else{

                                    // VIDEO

                                    LinearLayout ln_video=(LinearLayout)findViewById(R.id.ln_video_demo);
                                    ln_video.setVisibility(View.VISIBLE);

                                    // The player is set up in its normal, non-fullscreen layout
                                    // with the demo URL and a title. Playback is released in
                                    // onPause, and back presses go to the player first in
                                    // onBackPressed.
                                    JCVideoPlayerStandard jcVideoPlayerStandard = (JCVideoPlayerStandard)findViewById(R.id.videoplayer);
                                    jcVideoPlayerStandard.setUp(jsonObject.getString("file_demo_src"), JCVideoPlayer.SCREEN_LAYOUT_NORMAL,
                                            jsonObject.getString("file_demo_title"));

                                }


                            }

                            ln_box_buy.setVisibility(View.VISIBLE);

                            // Only "buy_do" gets the purchase label; every other access state
                            // shows the view label.
                            if(price_textbook.equals("buy_do"))
                            {
                                btn_view.setText("خرید محتوا");
                            }
                            else
                            {
                                btn_view.setText("نمایش محتوا");
                            }

                            // Picasso loads the cover image scaled to fill the ImageView and
                            // cropped at the center, showing the templ_pdf drawable if the load
                            // fails.
                            Picasso.with(TextbookDetails.this)
                                    .load(jsonObject.getString("image"))
                                    .error(R.drawable.templ_pdf)
                                    .fit()
                                    .centerCrop()
                                    .into(img_textbook);

                        }
                        else {

                            // The failure dialog cannot be cancelled; its only button starts
                            // MainActivity without finishing this activity.
                            AlertDialog dialog = new AlertDialog.Builder(TextbookDetails.this).create();
                            dialog.setMessage(jsonObject.getString("message"));
                            dialog.setCancelable(false);
                            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "بازگشت",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent(TextbookDetails.this, MainActivity.class);
                                            startActivity(intent);
                                        }
                                    });
                            dialog.show();

                        }

                    } catch (JSONException e) {
                        // A malformed reply is only logged. Execution still reaches the dismiss
                        // below, and the screen keeps whatever views were set before parsing
                        // stopped.
                        e.printStackTrace();
                    }
                    // LOADING STOP
                    dialog_load.dismiss();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On a network or HTTP error the loading dialog is dismissed and a generic
                    // error toast is shown; nothing is retried.
                    dialog_load.dismiss();
                    Toast.makeText(getApplicationContext(), "خطایی پیش آمد. لطفا دوباره تلاش کنید", Toast.LENGTH_LONG).show();
                }
            }) {
                // Volley calls getParams when it builds the POST body, so the field values at send
                // time are form-encoded into the request.
                @Override
                protected Map<String, String> getParams() {
                    HashMap<String, String> hashMap = new HashMap<String, String>();
                    hashMap.put("textbook_id", textbook_id);
                    hashMap.put("username", username);
                    hashMap.put("password", password);
                    return hashMap;
                }
            };

            // The loading dialog is created after the request is queued. Volley delivers replies
            // on the main thread, which is still busy in onCreate here, so dialog_load exists
            // before any listener can dismiss it.
            requestQueue.add(request);
            // LOADING
            dialog_load = new ProgressDialog(this);
            dialog_load.setMessage("در حال بارگذاری");
            // Back presses and outside taps do not close it; its negative button leaves by
            // starting MainActivity.
            dialog_load.setCancelable(false);
            dialog_load.setButton(DialogInterface.BUTTON_NEGATIVE, "بازگشت",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(TextbookDetails.this, MainActivity.class);
                            startActivity(intent);
                        }
                    });
            dialog_load.show();
        }
        else{
            dialog_connection();
        }

    }
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so that views inflated by this activity pass
        // through ViewPump's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
    /**
     * Shows a fixed message dialog with a button that opens Courses and a close link that
     * dismisses it; back presses and outside taps also close it.
     */
    public void msg_debugging(){

        di_debugging_msg=new Dialog(this);
        // The no-title feature must be requested before setContentView, because window features
        // cannot be changed once content is set.
        di_debugging_msg.requestWindowFeature(Window.FEATURE_NO_TITLE);
        di_debugging_msg.setContentView(R.layout.dialog_msg_debugging);

        Button btn_go=(Button)di_debugging_msg.findViewById(R.id.btn_go);
        final TextView tv_title_dialog=(TextView) di_debugging_msg.findViewById(R.id.tv_title_dialog);
        TextView tv_close_dialog=(TextView) di_debugging_msg.findViewById(R.id.tv_close_dialog);
        TextView tv_msg=(TextView) di_debugging_msg.findViewById(R.id.tv_msg);
        tv_close_dialog.setText("بستن");
        tv_msg.setText("برای نمایش این ویدئو دوره آموزشی تهیه نمایید");

        btn_go.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(),Courses.class));

            }

        });
        tv_close_dialog.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                di_debugging_msg.dismiss();
            }

        });

        di_debugging_msg.setCancelable(true);
        di_debugging_msg.show();
    }
    @Override
    public void onBackPressed() {
        // JCVideoPlayer.backPress returns true when the player handles the back press itself; only
        // otherwise does the activity handle it.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Releases any playing demo video whenever the activity leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }

    /**
     * Returns true only when an active network exists and reports itself connected; a null active
     * network gives false. As a side effect, it stores the manager and the network info in fields.
     */
    private boolean isNetworkAvailable(){
        connectivityManager =(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        if (activeNetworkInfo != null) {
            if (activeNetworkInfo.isConnected()) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
    /**
     * Non-cancellable dialog whose retry button restarts this activity with its original intent.
     * onCreate then runs again with the same extras and repeats the connectivity check.
     */
    private void dialog_connection(){
        di = new Dialog(this);
        di.requestWindowFeature(Window.FEATURE_NO_TITLE);
        di.setContentView(R.layout.dialog_connection);

        Button btnretry = (Button) di.findViewById(R.id.dialogwifi_btnretry);
        btnretry.setOnClickListener(new View.OnClickListener() {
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
     * The home (up) item goes through onBackPressed, so an active video player gets the press
     * before the activity does.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * Download the selected file if storage permission is granted, otherwise ask for it
     */
    private void checkWriteExternalStoragePermission() {
        // With write permission the download starts at once from file_src_pdf. Otherwise the
        // runtime request is made, and onRequestPermissionsResult starts the same download when
        // permission is granted. A PDF row click must set file_src_pdf and file_name_select before
        // this runs.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

            new DownloadFileFromURL().execute(file_src_pdf);

        } else {
            requestWriteExternalStoragePermission();
        }
    }

    /**
     * Requests WRITE_EXTERNAL_STORAGE under request code 1001; the answer arrives in
     * onRequestPermissionsResult.
     */
    private void requestWriteExternalStoragePermission() {
        if (ActivityCompat.checkSelfPermission(TextbookDetails.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(TextbookDetails.this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    MY_PERMISSION_REQUEST_WRITE_EXTERNAL_STORAGE);
        } else {
            ActivityCompat.requestPermissions(TextbookDetails.this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    MY_PERMISSION_REQUEST_WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Callback received when a permissions request has been completed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Downloads only for this request code with exactly one granted result. A denial, or an
        // empty result array from an interrupted request, shows the not-granted toast.
        if (requestCode == MY_PERMISSION_REQUEST_WRITE_EXTERNAL_STORAGE &&
                (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {

            new DownloadFileFromURL().execute(file_src_pdf);

        } else {
            Toast.makeText(TextbookDetails.this, "دسترسی داده نشد!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Downloads one URL into getCacheDir()/files/ under file_name_select and publishes percent
     * progress to pDialog. The result string is null on success or after a rejected name, and an
     * error message when an exception occurs.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {

        /**
         * Before starting background thread Show Progress Bar Dialog
         **/
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // showDialog calls onCreateDialog for id 0, which creates pDialog, so the progress
            // dialog exists before the first onProgressUpdate.
            showDialog(progress_bar_type);
        }

        /**
         * Downloading file in background thread
         **/
        @Override
        protected String doInBackground(String... f_url) {
            // count holds the bytes read per chunk, and partial tracks the created file so that a
            // failed download can delete it.
            int count;
            File partial = null;
            InputStream input = null;
            OutputStream output = null;
            try {
                URL url = new URL(f_url[0]);
                URLConnection connection = url.openConnection();
                // This connection is opened only to read the content length; the bytes come from a
                // second stream opened by url.openStream.
                connection.connect();

                // this will be useful so that you can show a typical 0-100% progress bar
                int lenghtOfFile = connection.getContentLength();

                // download the file
                input = new BufferedInputStream(url.openStream(), 8192);

                // The folder is created on first use, and mkdirs also creates any missing parent
                // directories.
                File folder=new File(context_my.getCacheDir()+ "/files/");
                if(!folder.exists()){
                    folder.mkdirs();
                }

                // file_name_select is the name picked in the list; CustomListt builds the same
                // path to decide whether a file is already cached.
                File file=new File(folder,file_name_select);
                // Both paths are resolved canonically, and any name that lands outside the files
                // folder, such as one containing "../", is refused. The input is closed and null
                // returned, so no toast appears and onPostExecute still rebuilds the list.
                if(!isInsideFolder(folder,file)){
                    input.close();
                    return null;
                }
                // createNewFile does nothing if the file already exists; FileOutputStream then
                // truncates it before writing.
                file.createNewFile();
                partial = file;
                // Output stream
                output = new FileOutputStream(file);

                byte data[] = new byte[1024];

                long total = 0;

                while ((count = input.read(data)) != -1) {

                    // Example: with a content length of 2,000,000 bytes, after 500,000 bytes the
                    // percentage is 500000*100/2000000 = 25. total is a long, so total*100 does
                    // not overflow for files larger than about 21 million bytes, which an int
                    // would.
                    total += count;

                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));

                    // writing data to file
                    output.write(data, 0, count);

                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();

            } catch (Exception e) {
                // Any exception closes both streams, ignoring errors from closing, and deletes the
                // partial file, so the next list build does not show an incomplete file as
                // downloaded.
                try {
                    if (output != null) output.close();
                    if (input != null) input.close();
                } catch (IOException closing) {
                }
                if (partial != null) {
                    partial.delete();
                }
                // onPostExecute shows this message as a long toast.
                return "خطایی پیش آمد. لطفا دوباره تلاش کنید";
            }

            return null;
        }

        /**
         * Updating progress bar
         **/
        protected void onProgressUpdate(String... progress) {
            // setting progress percentage
            pDialog.setProgress(Integer.parseInt(progress[0]));
        }

        /**
         * After completing background task Dismiss the progress dialog
         **/
        @Override
        protected void onPostExecute(String error_message) {
            // dismiss the dialog after the file was downloaded
            dismissDialog(progress_bar_type);
            // Runs on the main thread after the download. Whether or not it succeeded, the list
            // dialog is closed and load_list_file refetches and rebuilds it, so files now in the
            // cache get the read icon.
            if (error_message != null) {
                Toast.makeText(getApplicationContext(), error_message, Toast.LENGTH_LONG).show();
            }
            di_list_file.dismiss();
            load_list_file();
        }

    }
    /**
     * Appending the separator stops a sibling folder such as "files2" from matching the "files"
     * prefix. Example: the base is .../cache/files/; the name "a.pdf" resolves to
     * .../cache/files/a.pdf and passes, while "../a.pdf" resolves to .../cache/a.pdf and fails.
     */
    private static boolean isInsideFolder(File folder, File file) throws IOException {
        String base = folder.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }
    /**
     * Managed-dialog factory reached through showDialog. Only id 0 builds a dialog: a horizontal,
     * non-cancellable progress dialog with max 100, matching the percentages the download
     * publishes. Other ids return null.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case progress_bar_type: // we set this to 0
                pDialog = new ProgressDialog(this);
                pDialog.setMessage("در حال دریافت فایل ...");
                pDialog.setIndeterminate(false);
                pDialog.setMax(100);
                pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                pDialog.setCancelable(false);
                pDialog.show();
                return pDialog;
            default:
                return null;
        }
    }
    /**
     * Opens a dialog with a loading view, posts the credentials and textbook_id to the file-list
     * endpoint, and fills the ListView with CustomListt when the reply arrives. The dialog is
     * shown before the reply, so the loading view is visible meanwhile. With no connection only a
     * toast is shown.
     */
    public void load_list_file(){

        if (isNetworkAvailable()) {

            // A new dialog is created on every call and stored in di_list_file; onPostExecute
            // dismisses that instance before calling this method again.
            di_list_file = new Dialog(this);
            di_list_file.requestWindowFeature(Window.FEATURE_NO_TITLE);
            di_list_file.setContentView(R.layout.dialog_list_file_textbook);

            final ListView listfile=(ListView) di_list_file.findViewById(R.id.list);
            final LinearLayout ln_loading=(LinearLayout)di_list_file.findViewById(R.id.ln_loading);
            ln_loading.setVisibility(View.VISIBLE);

            request = new StringRequest(Request.Method.POST, apiUrl.url_textbook_list_file, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {

                        jsonObject = new JSONObject(response);

                        // The reply holds a response_file array. When its first element's
                        // textbook_id is "false", that element carries an error message instead of
                        // a file.
                        JSONArray result1=jsonObject.getJSONArray("response_file");

                        int count1 = result1.length();

                        // An empty array makes getJSONObject(0) throw a JSONException. The
                        // exception is logged, the hiding of the loading view is skipped, and the
                        // view stays visible.
                        JSONObject jo1 = result1.getJSONObject(0);

                        if(!jo1.getString("textbook_id").equals("false")){

                            // All seven arrays get the same length, because the adapter indexes
                            // each of them by the same row position.
                            ar_file_id=new String[count1];
                            ar_file_type=new String[count1];
                            ar_file_title=new String[count1];
                            ar_file_name=new String[count1];
                            ar_file_size=new String[count1];
                            ar_file_src=new String[count1];
                            ar_file_check_play=new String[count1];


                            for(int i=0;i<count1;i++) {
                                JSONObject jo = result1.getJSONObject(i);

                                ar_file_id[i]=jo.getString("id");
                                ar_file_type[i]=jo.getString("type_file");
                                ar_file_title[i]=jo.getString("file_title");
                                ar_file_size[i]=jo.getString("file_size");
                                ar_file_name[i]=jo.getString("file_name");
                                ar_file_src[i]=jo.getString("file_src");
                                ar_file_check_play[i]=jo.getString("check_pay_file");

                            }



                            // The adapter's row count comes from ar_file_id; getView reads the
                            // other arrays at the same positions.
                            CustomListt customListt=new CustomListt(TextbookDetails.this,
                                    ar_file_id,
                                    ar_file_type,
                                    ar_file_title,
                                    ar_file_name,
                                    ar_file_size,
                                    ar_file_src,
                                    ar_file_check_play);


                            listfile.setAdapter(customListt);

                        }
                        else{
                            Toast.makeText(getApplicationContext(),jo1.getString("message"),Toast.LENGTH_LONG).show();
                        }




                        ln_loading.setVisibility(View.GONE);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On error the loading view is hidden and a toast is shown. The dialog stays
                    // open with an empty list until it is closed.
                    ln_loading.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), "خطایی پیش آمد. لطفا دوباره تلاش کنید", Toast.LENGTH_LONG).show();
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    HashMap<String, String> hashMap = new HashMap<String, String>();
                    hashMap.put("username", username);
                    hashMap.put("password", password);
                    hashMap.put("textbook_id", textbook_id);
                    return hashMap;
                }
            };
            requestQueue.add(request);


            TextView tv_close_dialog=(TextView)di_list_file.findViewById(R.id.tv_close_dialog);

            tv_close_dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    di_list_file.dismiss();
                }
            });

            di_list_file.show();
        }
        else{
            Toast.makeText(getApplicationContext(),"خطا در اتصال به اینترنت",Toast.LENGTH_LONG).show();
        }
    }

    // CUSTOM LIST VIEW TICKET
    class CustomListComment extends ArrayAdapter<String> {

        /**
         * Comment-row adapter: avatar through Picasso, HTML body through HtmlTextView. The row
         * count comes from arr_date_message, which is passed to super, so the message and avatar
         * arrays must be at least that long.
         */
        private String[] arr_message_comment;
        private String[] arr_date_message;
        private String[] arr_avatar;
        private Activity context;

        public CustomListComment(Activity context, String[] arr_message_comment,String[] arr_date_message,
                                 String[] arr_avatar) {
            super(context, R.layout.dialog_ticket_list_main, arr_date_message);

            this.context = context;
            this.arr_message_comment = arr_message_comment;
            this.arr_date_message = arr_date_message;
            this.arr_avatar = arr_avatar;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            LayoutInflater inflater = context.getLayoutInflater();
            // Each call inflates a fresh row, and the recycled view argument is not reused.
            final View rowView = inflater.inflate(R.layout.ticket_message_r, null, true);

            ImageView avatar=(ImageView)rowView.findViewById(R.id.avatar);

            TextView name_send=(TextView)rowView.findViewById(R.id.name);
            HtmlTextView message_body=(HtmlTextView)rowView.findViewById(R.id.message_body);

            // The name view is hidden, so the date text set into it below is never displayed.
            name_send.setVisibility(View.GONE);

            Picasso.with(TextbookDetails.this)
                    .load(arr_avatar[position])
                    .into(avatar);

            message_body.setHtml(arr_message_comment[position], new HtmlResImageGetter(message_body));
            name_send.setText(arr_date_message[position]);




            return rowView;
        }
    }
    // CUSTOM LIST VIEW FILE TEXTBOOK
    class CustomListt extends ArrayAdapter<String> {

        /**
         * Adapter for the file-list dialog. The row count comes from arr_file_id, and every other
         * array is read at the same index.
         */
        private String[] arr_file_id;
        private String[] arr_file_type;
        private String[] arr_file_title;
        private String[] arr_file_name;
        private String[] arr_file_size;
        private String[] arr_file_src;
        private String[] arr_file_check_play;
        private Activity context;

        public CustomListt(Activity context, String[] arr_file_id, String[] arr_file_type, String[] arr_file_title,
                           String[] arr_file_name,String[] arr_file_size,String[] arr_file_src,
                            String[] arr_file_check_play) {
            super(context, R.layout.dialog_list_textbook_file_main, arr_file_id);

            this.context = context;
            this.arr_file_id = arr_file_id;
            this.arr_file_title = arr_file_title;
            this.arr_file_type = arr_file_type;
            this.arr_file_size = arr_file_size;
            this.arr_file_name = arr_file_name;
            this.arr_file_src = arr_file_src;
            this.arr_file_check_play = arr_file_check_play;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            LayoutInflater inflater = context.getLayoutInflater();

            final View rowView;

            // "video" rows play through TextbookVideo; every other type is handled as a PDF row
            // that is downloaded and then read.
            if(arr_file_type[position].equals("video")){

                rowView= inflater.inflate(R.layout.dialog_list_textbook_file_main, null, true);

                LinearLayout ln_list=(LinearLayout)rowView.findViewById(R.id.ln_list);

                TextView tv_file_name=(TextView)rowView.findViewById(R.id.tv_file_name);
                TextView tv_file_size=(TextView)rowView.findViewById(R.id.tv_file_size);
                ImageView img_download=(ImageView)rowView.findViewById(R.id.img_download);

                tv_file_name.setText(arr_file_title[position]);
                tv_file_size.setText(arr_file_size[position]);
                img_download.setImageResource(R.drawable.play_btn);

                ln_list.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // check_pay_file "1" lets the video open; any other value shows a toast
                        // asking the user to obtain the content.
                        if(arr_file_check_play[position].equals("1")){

                            // The player activity receives the textbook id and title with this
                            // file's source and title.
                            Intent intent = new Intent(getApplicationContext(), TextbookVideo.class);
                            intent.putExtra("textbook_id",textbook_id);
                            intent.putExtra("title_textbook",title_textbook);
                            intent.putExtra("file_src",arr_file_src[position]);
                            intent.putExtra("file_title",arr_file_title[position]);
                            startActivity(intent);

                        }else {

                            Toast.makeText(getApplicationContext(),"برای مشاهده فایل لطفا محتوا را تهیه نمایید",Toast.LENGTH_LONG).show();
                        }
                    }
                });

            }else{

                rowView = inflater.inflate(R.layout.dialog_list_textbook_file_main, null, true);

                TextView tv_file_name=(TextView)rowView.findViewById(R.id.tv_file_name);
                TextView tv_file_size=(TextView)rowView.findViewById(R.id.tv_file_size);
                ImageView img_download=(ImageView)rowView.findViewById(R.id.img_download);

                tv_file_name.setText(arr_file_title[position]);
                tv_file_size.setText(arr_file_size[position]);

                // The path is built the same way as in DownloadFileFromURL (cache dir + "/files/"
                // + name), so a completed download shows the read icon when the list is rebuilt.
                File file=new File(context_my.getCacheDir()+ "/files/"+arr_file_name[position]);

                boolean exists = file.exists();
                if(exists){

                    img_download.setImageResource(R.drawable.icon_read);


                }

                img_download.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Only the free, package and bought states may open or download PDFs;
                        // "buy_do" and any other state get a toast pointing to purchase or
                        // packages.
                        if(price_textbook.equals("free")||price_textbook.equals("pck")||price_textbook.equals("buy")){

                            // Existence is checked again at click time instead of reusing the
                            // check made when the row was built.
                            File file=new File(context_my.getCacheDir()+ "/files/"+arr_file_name[position]);

                            boolean exists = file.exists();
                            if(exists){
                                Intent i = new Intent(TextbookDetails.this,Pdf.class);
                                // For a full view the Pdf activity receives only the cached file's
                                // name; the demo path in onCreate passes the source URL instead.
                                i.putExtra("textbook_file_src",arr_file_name[position]);
                                i.putExtra("type_show","full");
                                startActivity(i);

                            }else {

                                // These two fields feed DownloadFileFromURL: file_src_pdf is the
                                // URL and file_name_select the target name. They must be set
                                // before checkWriteExternalStoragePermission, which starts the
                                // download either at once or after the permission prompt.
                                file_name_select     = arr_file_name[position];
                                file_src_pdf         = arr_file_src[position];

                                checkWriteExternalStoragePermission();

                            }

                        }
                        else{
                            Toast.makeText(getApplicationContext(),"لطفا برای تهیه این درسنامه از قسمت خرید و یا بسته مربوطه اقدام نمایید",Toast.LENGTH_LONG).show();
                        }
                    }
                });

            }




            return rowView;
        }
    }

    /* PAY CRUD AND METHOD */
    public void add_to_basket(final String textbook_id){

        // Posts the item id as order_id, with type "textbook", to the basket endpoint. On success
        // it toasts the server message and opens Payment with gototab "tab1"; otherwise it only
        // toasts the message. The textbook_id parameter shadows the field of the same name.
        if (isNetworkAvailable()) {

            request = new StringRequest(Request.Method.POST, apiUrl.url_pay_into_basket, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {

                        JSONObject jo = new JSONObject(response);

                        if(jo.getString("success").equals("true")) {

                            Toast.makeText(getApplicationContext(), jo.getString("message"), Toast.LENGTH_LONG).show();
                            Intent viewPay = new Intent(getApplicationContext(), Payment.class);
                            Bundle b = new Bundle();
                            b.putString("gototab", "tab1");
                            viewPay.putExtras(b);
                            startActivity(viewPay);

                        }else{

                            Toast.makeText(getApplicationContext(), jo.getString("message"), Toast.LENGTH_LONG).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // dialog_load here is the instance created further down in this call, because
                    // the reply arrives later on the main thread.
                    dialog_load.dismiss();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    HashMap<String, String> hashMap = new HashMap<String, String>();
                    hashMap.put("order_id", textbook_id);
                    hashMap.put("type", "textbook");
                    hashMap.put("username", username);
                    hashMap.put("password", password);
                    return hashMap;
                }
            };

            requestQueue.add(request);
            // LOADING
            dialog_load = new ProgressDialog(this);
            dialog_load.setMessage("در حال بررسی اطلاعات");
            // Back presses and outside taps do not close it; its cancel button dismisses it.
            dialog_load.setCancelable(false);
            dialog_load.setButton(DialogInterface.BUTTON_NEGATIVE, "لغو ",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog_load.dismiss();
                        }
                    });
            dialog_load.show();

        }else{
            Toast.makeText(getApplicationContext(),"اتصال به اینترنت برقرار نمی باشد.",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Asks for confirmation first. On continue, it posts the credentials, textbook_id and
     * type_file to the buy endpoint and, on success, opens the returned pay_link through
     * ACTION_VIEW. Without a connection the retry dialog appears instead.
     */
    public void check_pay(final String type_file){

        // Uses the framework AlertDialog builder, unlike the androidx AlertDialog used in
        // onCreate.
        android.app.AlertDialog.Builder builder1 = new android.app.AlertDialog.Builder(this);
        builder1.setMessage("پس از ثبت سفارش به درگاه پرداخت منتقل می شوید...");
        builder1.setPositiveButton(
                "ادامه",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {


                        if (isNetworkAvailable()) {

                            request = new StringRequest(Request.Method.POST, apiUrl.url_textbook_buy, new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    try {

                                        jsonObject = new JSONObject(response);

                                        if(jsonObject.getString("success").equals("true")) {

                                            // The link is opened only if URLUtil.isValidUrl
                                            // accepts it; otherwise a toast appears and nothing is
                                            // opened.
                                            String pay_link = jsonObject.getString("pay_link");

                                            // check link if valid
                                            if(!URLUtil.isValidUrl(pay_link)){
                                                Toast.makeText(getApplicationContext(),"لینک پرداخت معتبر نمی باشد", Toast.LENGTH_LONG).show();
                                            }
                                            else
                                            {
                                                Intent i = new Intent(Intent.ACTION_VIEW);
                                                i.setData(Uri.parse(pay_link));
                                                startActivity(i);
                                            }
                                        }else {
                                            Toast.makeText(getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();

                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    // LOADING STOP
                                    dialog_load.dismiss();

                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                }
                            }) {
                                // type_file is captured from the check_pay argument, and
                                // textbook_id is read from the field at send time.
                                @Override
                                protected Map<String, String> getParams() {
                                    HashMap<String, String> hashMap = new HashMap<String, String>();
                                    hashMap.put("username", username);
                                    hashMap.put("password", password);
                                    hashMap.put("textbook_id", textbook_id);
                                    hashMap.put("type_file", type_file);
                                    return hashMap;
                                }
                            };

                            // The request is queued before the loading dialog exists; the reply is
                            // delivered later on the main thread, after the show call below.
                            requestQueue.add(request);
                            // LOADING
                            dialog_load = new ProgressDialog(TextbookDetails.this);
                            dialog_load.setMessage("در حال بررسی ...");
                            dialog_load.setCancelable(false);
                            dialog_load.setButton(DialogInterface.BUTTON_NEGATIVE, "لغو",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog_load.dismiss();
                                        }
                                    });
                            dialog_load.show();
                        }
                        else{
                            dialog_connection();
                        }
                    }
                });


        builder1.setNegativeButton(
                "لغو",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

        android.app.AlertDialog alert11 = builder1.create();
        alert11.show();

    }
}

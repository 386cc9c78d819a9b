/*
 * Plays a textbook's video files in a WebView and lists the textbook's other files so the user can
 * switch between them. onCreate reads the textbook id, the first file's source and the titles from
 * the intent, along with the stored username and password. It then calls play_video for that first
 * file and load_list_file, which posts to the server with Volley. The JSON reply fills parallel
 * arrays that CustomListt turns into rows, and tapping a row calls play_video with that row's
 * source. CustomWebClient moves the WebView's full-screen video view onto the window decor view,
 * saving and restoring the system UI flags and orientation around it.
 */
package com.pririvex;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TextbookVideo extends AppCompatActivity {

    DbHelper mydb;
    private String username, password;
    private Dialog di;
    ProgressDialog dialog_load;
    WebView webview;
    TextView tv_header;
    ImageView img_back;
    private ListView list_file;
    private LinearLayout ln_loading;

    /**
     * Filled from the launching intent: file_src and file_title seed the first play_video call,
     * and textbook_id is sent in the list request.
     */
    private String textbook_id, file_src, file_title, title_textbook;

    //JSON
    private JSONObject jsonObject;
    private RequestQueue requestQueue;
    private StringRequest request;

    //get api Url
    ApiUrl apiUrl = new ApiUrl();

    /**
     * Parallel arrays filled from the same JSON entries, so index i in each one refers to the same
     * file; each array's length is the length of response_file.
     */
    private String[] ar_file_id, ar_file_type, ar_file_title, ar_file_name, ar_file_size, ar_file_src;

    //verify internet connection
    private ConnectivityManager connectivityManager;
    private NetworkInfo activeNetworkInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature has to be requested before setContentView, so this call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.textbook_video);
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        textbook_id = getIntent().getStringExtra("textbook_id");
        file_src = getIntent().getStringExtra("file_src");
        file_title = getIntent().getStringExtra("file_title");
        title_textbook = getIntent().getStringExtra("title_textbook");
        // The support action bar is hidden as well, leaving the layout's own header with tv_title
        // and img_back.
        this.getSupportActionBar().hide();
        // One queue for this activity, used by load_list_file.
        requestQueue = Volley.newRequestQueue(TextbookVideo.this);

        //get data user
        mydb = new DbHelper(this);
        // Columns are read by position, 1 for the username and 2 for the password; the cursor must
        // already be on a row.
        Cursor cursor_user = mydb.query_user();
        username = cursor_user.getString(1);
        password = cursor_user.getString(2);
        cursor_user.close();

        tv_header = (TextView) findViewById(R.id.tv_title);
        img_back = (ImageView) findViewById(R.id.img_back);
        list_file = (ListView) findViewById(R.id.list);
        ln_loading = (LinearLayout) findViewById(R.id.ln_loading);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextbookVideo.this.onBackPressed();
            }
        });

        // play_video sets text on tv_header, so it can only run after the findViewById calls
        // above.
        play_video(file_src, file_title);
        load_list_file();
    }

    /**
     * Builds an HTML page holding one video element for file_src and loads it into the WebView,
     * replacing whatever was playing; it is called at startup and from list row taps. The progress
     * dialog closes on a fixed three-second timer, not when the video is ready.
     */
    public void play_video(String file_src, String file_title) {

        dialog_load = new ProgressDialog(TextbookVideo.this);
        dialog_load.setMessage("لطفا صبر کنید ...");
        dialog_load.setCancelable(false);
        dialog_load.show();

        // The Handler is created on the calling main thread, so the dismiss runs on the UI thread
        // after 3000 ms.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog_load.dismiss();
            }
        }, 3000);

        tv_header.setText(file_title);
        webview = findViewById(R.id.webview);
        // Each call installs a new CustomWebClient, so every video starts with fresh saved
        // full-screen state.
        webview.setWebChromeClient(new CustomWebClient());

        // The style rule and controlsList="nodownload" both ask the web engine to hide the
        // download control; file_src is placed inside the src attribute exactly as given.
        final String myVideo = "<html>" +
                "<head><style type=\"text/css\">" +
                "video::-internal-media-controls-download-button {" +
                "display:none;" +
                "}" +
                "body{" +
                "padding:0px;margin:0px;" +
                "}" +
                "</style>" +
                "</head>" +
                "<body>" +
                "<video controls width=" + "\"100%\"" + " height=" + "\"100%\"" + " controlsList=" + "\"nodownload\"" + ">" +
                "<source src=\"" + file_src + "\" type=" + "\"video/mp4\"" + ">" +
                "</video>" +
                "</body>" +
                "</html>";

        // The page is passed as an HTML string with UTF-8 encoding rather than fetched from a URL.
        webview.loadDataWithBaseURL("", myVideo, "text/html", "UTF-8", "");

    }

    /**
     * Posts the credentials and textbook_id through Volley; the reply's response_file array holds
     * either a failure entry or the file list. When offline it shows the retry dialog instead, and
     * the loading panel stays visible behind it.
     */
    public void load_list_file() {
        if (isNetworkAvailable()) {
            request = new StringRequest(Request.Method.POST, apiUrl.url_textbook_list_file, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        jsonObject = new JSONObject(response);
                        JSONArray response_file = jsonObject.getJSONArray("response_file");


                        int length = response_file.length();
                        // Only the first entry is checked for the failure marker: if its
                        // textbook_id is the string "false", the server's message is shown in a
                        // toast and no list is built. An empty array makes getJSONObject(0) throw,
                        // which lands in the catch below.
                        JSONObject get_list_file = response_file.getJSONObject(0);
                        //if response is true or false
                        if (get_list_file.getString("textbook_id").equals("false")) {
                            Toast.makeText(getApplicationContext(), get_list_file.getString("message"), Toast.LENGTH_LONG).show();
                        } else {

                            ar_file_id = new String[length];
                            ar_file_type = new String[length];
                            ar_file_title = new String[length];
                            ar_file_name = new String[length];
                            ar_file_size = new String[length];
                            ar_file_src = new String[length];

                            // For example, a response_file with three entries fills indexes 0 to 2
                            // of each array; getString throws if any key is missing, and the
                            // adapter is then never set.
                            for (int i = 0; i < length; i++) {
                                JSONObject file = response_file.getJSONObject(i);

                                ar_file_id[i] = file.getString("id");
                                ar_file_type[i] = file.getString("type_file");
                                ar_file_title[i] = file.getString("file_title");
                                ar_file_size[i] = file.getString("file_size");
                                ar_file_name[i] = file.getString("file_name");
                                ar_file_src[i] = file.getString("file_src");

                            }

                            // ar_file_id is the adapter's item list, so the row count equals the
                            // number of files.
                            CustomListt adapter = new CustomListt(TextbookVideo.this, ar_file_id, ar_file_type, ar_file_title, ar_file_name, ar_file_size, ar_file_src);
                            list_file.setAdapter(adapter);
                        }

                        // The loading panel is hidden on success, after the failure toast, and in
                        // both error paths.
                        ln_loading.setVisibility(View.GONE);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        ln_loading.setVisibility(View.GONE);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ln_loading.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), "خطایی پیش آمد. لطفا دوباره تلاش کنید", Toast.LENGTH_LONG).show();
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("username", username);
                    params.put("password", password);
                    params.put("textbook_id", textbook_id);

                    return params;
                }
            };

            requestQueue.add(request);
        } else {
            dialog_connection();
        }
    }

    /**
     * Adapter over the file ids; getView reads the other arrays at the same position to fill each
     * row's title and size.
     */
    class CustomListt extends ArrayAdapter<String> {

        private Activity context;
        private String arr_file_id[], arr_file_type[], arr_file_title[], arr_file_name[], arr_file_size[], arr_file_src[];

        public CustomListt(Activity context, String[] arr_file_id, String[] arr_file_type, String[] arr_file_title, String[] arr_file_name, String[] arr_file_size, String[] arr_file_src) {
            super(context, R.layout.dialog_list_textbook_file_main, arr_file_id);
            this.context = context;
            this.arr_file_id = arr_file_id;
            this.arr_file_title = arr_file_title;
            this.arr_file_type = arr_file_type;
            this.arr_file_size = arr_file_size;
            this.arr_file_name = arr_file_name;
            this.arr_file_src = arr_file_src;


        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            LayoutInflater inflater = context.getLayoutInflater();
            // A new row view is inflated on every call; the view passed in for reuse is ignored.
            View listViewItem = inflater.inflate(R.layout.dialog_list_textbook_file_main, null, true);

            final LinearLayout ln_list = (LinearLayout) listViewItem.findViewById(R.id.ln_list);
            TextView tv_file_name = (TextView) listViewItem.findViewById(R.id.tv_file_name);
            TextView tv_file_size = (TextView) listViewItem.findViewById(R.id.tv_file_size);
            ImageView img_download = (ImageView) listViewItem.findViewById(R.id.img_download);

            tv_file_name.setText(arr_file_title[position]);
            tv_file_size.setText(arr_file_size[position]);
            img_download.setImageResource(R.drawable.play_btn);

            ln_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tints the tapped row before switching the player to that row's file.
                    ln_list.setBackgroundColor(Color.parseColor("#F8F8F8"));
                    play_video(arr_file_src[position], arr_file_title[position]);
                }
            });

            return listViewItem;
        }

    }

    /**
     * Handles the WebView's full-screen video: showing adds the player view over the whole decor
     * view and hides the system bars, and hiding removes it and restores the saved flags.
     */
    public class CustomWebClient extends WebChromeClient {
        protected FrameLayout frame;
        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;
        private int mOriginalSystemUiVisibility;
        /**
         * Holds the orientation to apply on the next show or hide, alternating between the two. It
         * starts as landscape, so showing rotates to landscape and the following hide rotates to
         * portrait.
         */
        private int mOriginalOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;

        @Override
        public Bitmap getDefaultVideoPoster() {
            // Drawn in the video element before playback starts, in place of the default poster.
            return BitmapFactory.decodeResource(TextbookVideo.this.getApplicationContext().getResources(), R.drawable.video_poster);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // If a custom view is already showing, a second show request hides it instead of
            // stacking another view.
            if (this.mCustomView != null) {
                onHideCustomView();
                return;
            }
            this.mCustomView = view;
            // Saved so onHideCustomView can restore the exact UI flags.
            this.mOriginalSystemUiVisibility = TextbookVideo.this.getWindow().getDecorView().getSystemUiVisibility();
            TextbookVideo.this.setRequestedOrientation(this.mOriginalOrientation);
            // After switching to landscape, portrait is stored as the orientation that the next
            // hide will apply.
            this.mOriginalOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            this.mCustomViewCallback = callback;
            ((FrameLayout) TextbookVideo.this.getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

            // The immersive flags hide the status and navigation bars while the content is laid
            // out beneath them.
            TextbookVideo.this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }

        @Override
        public void onHideCustomView() {
            ((FrameLayout) TextbookVideo.this.getWindow().getDecorView()).removeView(this.mCustomView);
            this.mCustomView = null;
            TextbookVideo.this.getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
            TextbookVideo.this.setRequestedOrientation(this.mOriginalOrientation);
            // Reset to landscape so the next full-screen show rotates again.
            this.mOriginalOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            // Tells the WebView the custom view is gone so it can return the video to the page.
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomViewCallback = null;
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its interceptors see the views this activity
        // inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private boolean isNetworkAvailable() {
        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A null result means no active network, so the null check must come before isConnected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    private void dialog_connection() {
        di = new Dialog(TextbookVideo.this);
        di.requestWindowFeature(Window.FEATURE_NO_TITLE);
        di.setContentView(R.layout.dialog_connection);
        Button retry = (Button) di.findViewById(R.id.dialogwifi_btnretry);
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry finishes this instance and restarts the same intent, so every extra is
                // read again and the connection is rechecked.
                Intent intent = getIntent();
                finish();
                startActivity(intent);
            }
        });
        di.setCancelable(false);
        di.show();
    }

}

/*
 * Lists the signed-in user's homework, one page at a time, and lets the user read each item's
 * instructions, view what they already handed in, send a comment, or upload an answer file.
 * onCreate reads the stored credentials and calls load_list, whose Volley response fills the
 * parallel per-row arrays, builds the row adapter and, the first time only, the page buttons;
 * tapping a page button calls load_list again. Each row's buttons open dialogs that either post to
 * the server or show server content. The send-file dialog is built once in onCreate and shared,
 * with its selection state, by dialog_send_file, onActivityResult and the upload task, so a file
 * must be picked before sending.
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.sufficientlysecure.htmltextview.HtmlResImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

import ru.bartwell.exfilepicker.ExFilePicker;
import ru.bartwell.exfilepicker.data.ExFilePickerResult;

public class HomeWork extends AppCompatActivity {
    //Volley
    DbHelper mydb;
    /**
     * Supplies the endpoint addresses: the list, description, answer-box and upload URLs all come
     * from this one instance.
     */
    ApiUrl apiUrl = new ApiUrl();
    private RequestQueue requestQueue;
    private StringRequest request;
    private String username;
    private String password;
    ProgressDialog dialog_load;
    private JSONObject jsonObject;
    private JSONArray jsonArray1;
    private Dialog di_user_file;
    private Dialog di_description;
    private LinearLayout ln_counter;
    private LinearLayout ln_paging;
    /**
     * Parallel arrays that load_list fills from the server: index i of each one describes the same
     * homework row, and CustomListt reads them by list position.
     */
    private String[] tid;
    private String[] teacher_name;
    private String[] lesson;
    private String[] test_name;
    private String[] date_start;
    private String[] date_expire;
    private String[] teacher_file;
    private String[] user_file;
    private String[] score;
    private String[] description;
    private String[] user_comment;
    private String[] status_send_homework;
    ArrayAdapter<String> adapter;
    ArrayList<String> items;
    ListView listView;
    /**
     * Request codes that tell permission and activity results apart; checkPermission asks with
     * ReadExternalRequestCode, and onActivityResult matches the file picker by
     * EX_FILE_PICKER_RESULT.
     */
    final int ReadExternalRequestCode = 100;
    final int ACTIVITY_CHOOSE_FILE = 200;
    final int REQUEST_PERMISSION_CODE = 1000;
    private static final int EX_FILE_PICKER_RESULT = 0;
    /**
     * Full path of the file picked in the send-file dialog; onActivityResult sets it, the delete
     * button and a successful upload reset it to empty, and the send button turns it into
     * file_select.
     */
    private String str_file_select = "";
    private File file_select = null;
    private Dialog di_user_send_file;
    /**
     * Id of the homework whose send-file dialog was opened last; the description button and the
     * upload task read it through HomeWork.this, so it must be set before either runs.
     */
    private String test_id = "";

    /**
     * Homework type of the list on screen; load_list overwrites it on each call and
     * CustomListt.getView shows the row action buttons only while it equals "1".
     */
    private String status_type_homework = "1";
    private Spinner sp_type_homework;
    // Connection
    private ConnectivityManager connectivityManager;
    private NetworkInfo activeNetworkInfo;
    private Dialog di;
    public boolean continue_or_stop;
    public Handler mHandler;
    // Volley Send Media
    int serverResponseCode = 0;
    ProgressDialog dialog = null;
    final String uploadFilePath = "/mnt/sdcard/";
    final String uploadFileName = "service_lifecycle.png";
    private ProgressDialog dialog_prgress_file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Builds the screen, reads the credentials, then starts the first list load; every server
        // call later reuses username, password and requestQueue, so those must be set before
        // load_list runs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_homework_main);
        View rootView = getWindow().getDecorView();
        // Forces right-to-left layout for the whole window, which is also why the page strip is
        // scrolled to its right edge after the page buttons are added.
        rootView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        ActionBar actionBar = getSupportActionBar();
        listView = (ListView) findViewById(R.id.list);
        items = new ArrayList<String>();
        adapter = new ArrayAdapter<String>(this, R.layout.list_objection, R.id.date, items);
        listView.setAdapter(adapter);
        ln_paging = (LinearLayout) findViewById(R.id.ln_paging);
        ln_counter = (LinearLayout) findViewById(R.id.ln_answer);

        // The send-file dialog is created once and reused: dialog_send_file attaches fresh
        // listeners on each opening, and onActivityResult reaches into this same instance to show
        // its delete button.
        di_user_send_file = new Dialog(this);
        di_user_send_file.requestWindowFeature(Window.FEATURE_NO_TITLE);
        di_user_send_file.setContentView(R.layout.dialog_homework_send_user_file);
        // The asset font is loaded here and used only for the title TextView placed into the
        // action bar as its custom view.
        final Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/IRANSansWeb.ttf");
        TextView custom_actionbar = new TextView(getApplicationContext());
        custom_actionbar.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));
        custom_actionbar.setText("تمرین های من");
        custom_actionbar.setTextSize(21);
        custom_actionbar.setTextColor(Color.WHITE);
        custom_actionbar.setTypeface(typeface);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(custom_actionbar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        requestQueue = Volley.newRequestQueue(this);
        mydb = new DbHelper(this);
        Cursor cursor;
        // Column 1 of the cursor is read as the username and column 2 as the password; both are
        // sent with every request this screen makes.
        cursor = mydb.query_user();
        username = cursor.getString(1);
        password = cursor.getString(2);
        cursor.close();
        // First load asks for type "1" and page "0"; the page buttons built from the response then
        // request pages starting at "1".
        load_list(status_type_homework, "0");
    }

    /**
     * Fetches one page of homework of the given type and fills the list. Volley delivers the
     * response and the error on the main thread after this method returns, so dialog_load, which
     * is assigned only after the request is queued, already exists when the callbacks dismiss it.
     * With no network nothing is queued and the retry dialog appears instead.
     */
    public void load_list(final String type_homework, final String page_number) {
        // Stored before the request so rows built for this response show or hide their action
        // buttons according to the type just requested.
        status_type_homework = type_homework;
        if (isNetworkAvailable()) {
            request = new StringRequest(Request.Method.POST, apiUrl.url_homework_list, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        jsonObject = new JSONObject(response);
                        // An empty response_homework array makes getJSONObject(0) throw, which
                        // ends in the catch below with the error toast; a first entry whose tid is
                        // "false" means the server found no homework.
                        jsonArray1 = jsonObject.getJSONArray("response_homework");
                        int length_jsonarray_homework = jsonArray1.length();
                        if (!jsonArray1.getJSONObject(0).getString("tid").equals("false")) {
                            // All arrays are reallocated at the new length, so a page with fewer
                            // rows than the previous one leaves no stale entries behind.
                            tid = new String[length_jsonarray_homework];
                            teacher_name = new String[length_jsonarray_homework];
                            lesson = new String[length_jsonarray_homework];
                            test_name = new String[length_jsonarray_homework];
                            date_start = new String[length_jsonarray_homework];
                            date_expire = new String[length_jsonarray_homework];
                            teacher_file = new String[length_jsonarray_homework];
                            user_file = new String[length_jsonarray_homework];
                            score = new String[length_jsonarray_homework];
                            description = new String[length_jsonarray_homework];
                            user_comment = new String[length_jsonarray_homework];
                            status_send_homework = new String[length_jsonarray_homework];
                            for (int i = 0; i < length_jsonarray_homework; i++) {
                                JSONObject objStr = jsonArray1.getJSONObject(i);
                                tid[i] = objStr.getString("tid");
                                teacher_name[i] = objStr.getString("teacher_name");
                                test_name[i] = objStr.getString("title");
                                score[i] = objStr.getString("score");
                                date_start[i] = objStr.getString("date_start");
                                date_expire[i] = objStr.getString("date_expire");
                                teacher_file[i] = objStr.getString("file_link");
                                user_file[i] = objStr.getString("homework");
                                description[i] = objStr.getString("description");
                                status_send_homework[i] = objStr.getString("status_send_homework");
                                // The adapter keeps references to the same arrays, so by the time
                                // the loop ends the adapter attached last covers all n rows with
                                // every field filled.
                                CustomListt customListt = new CustomListt(HomeWork.this, tid, test_name, teacher_name, score,
                                        date_start, date_expire, teacher_file, user_file, description,
                                        status_send_homework);
                                listView.setAdapter(customListt);
                            }
                            // paging
                            JSONObject objStr1 = jsonObject.getJSONArray("response_homework_page").getJSONObject(0);
                            // The child-count check builds the page buttons only once, on the
                            // first response; later page loads keep the existing buttons and only
                            // recolour them in listener.
                            if (!objStr1.getString("pages").equals("false") && ln_counter.getChildCount() == 0) {
                                ln_paging.setVisibility(View.VISIBLE);
                                String str_paging = objStr1.getString("pages");
                                // Only the number of entries matters: for pages "a,b,c" three
                                // buttons are made, labelled 1, 2 and 3 with view ids 0, 1 and 2.
                                String[] arr_pages = str_paging.split(",");
                                for (int i = 0; i < arr_pages.length; i++) {
                                    TextView txt = new TextView(HomeWork.this);
                                    // The view id carries the zero-based page index that listener
                                    // reads back to know which page to request.
                                    txt.setId(i);
                                    txt.setText(i + 1 + "");
                                    txt.setTextSize(14);
                                    txt.setWidth(80);
                                    txt.setHeight(80);
                                    txt.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                                    txt.setPadding(7, 7, 7, 7);
                                    // Button 0 starts highlighted because the first response
                                    // always belongs to the first page shown.
                                    if (i == 0) {
                                        txt.setBackgroundColor(getResources().getColor(R.color.greenlight));
                                        txt.setTextColor(getResources().getColor(R.color.colorheadwhite));
                                    } else {
                                        txt.setBackgroundColor(getResources().getColor(R.color.bghead));
                                        txt.setTextColor(getResources().getColor(R.color.colorhead));
                                    }
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT);
                                    params.setMargins(10, 10, 10, 10);
                                    txt.setLayoutParams(params);
                                    txt.setOnClickListener(listener);
                                    ln_counter.addView(txt);
                                }
                                // Posted so the scroll runs after the new buttons are laid out;
                                // with the right-to-left layout this brings the first page button
                                // into view.
                                findViewById(R.id.hz_scroll).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ((HorizontalScrollView) findViewById(R.id.hz_scroll)).fullScroll(ScrollView.FOCUS_RIGHT);
                                    }
                                });
                            }
                        } else {
                            // Non-cancelable, so the only way out is the button, which opens
                            // MainActivity.
                            AlertDialog alertDialog = new AlertDialog.Builder(HomeWork.this).create();
                            alertDialog.setMessage("هیچ موردی پیدا نشد ");
                            alertDialog.setCancelable(false);
                            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "بازگشت",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent(HomeWork.this, MainActivity.class);
                                            startActivity(intent);
                                        }
                                    });
                            alertDialog.show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(HomeWork.this, "خطا در اتصال", Toast.LENGTH_LONG).show();
                    }
                    // Runs for both a parsed and a failed response body, so the loading dialog
                    // always closes once an answer arrives.
                    dialog_load.dismiss();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    dialog_load.dismiss();
                    Toast.makeText(getApplicationContext(), "خطایی پیش آمد. لطفا دوباره تلاش کنید", Toast.LENGTH_LONG).show();
                }
            }) {
                // Form fields sent with the list request; page_number and type_homework are the
                // strings passed into load_list.
                protected Map<String, String> getParams() {
                    Map<String, String> parametrs = new HashMap<String, String>();
                    parametrs.put("username", username);
                    parametrs.put("password", password);
                    parametrs.put("page_number", page_number);
                    parametrs.put("type_homework", type_homework);
                    return parametrs;
                }
            };
            requestQueue.add(request);
            // The negative button opens MainActivity without cancelling the queued request, whose
            // callbacks still run and dismiss this dialog.
            dialog_load = new ProgressDialog(this);
            dialog_load.setMessage("در حال بارگذاری");
            dialog_load.setCancelable(false);
            dialog_load.setButton(ProgressDialog.BUTTON_NEGATIVE, "بازگشت", new DialogInterface
                    .OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(HomeWork.this, MainActivity.class);
                    startActivity(intent);
                }
            });
            dialog_load.show();
            Bundle extra = getIntent().getExtras();
            if (extra != null) {
                String objection_id = extra.getString("objection_id");
            }
        } else {
            // Offline: nothing is queued and the retry dialog restarts the activity.
            dialog_connection();
        }
    }

    /**
     * Row adapter over the parallel arrays; ArrayAdapter gets arr_tid only so that getCount equals
     * the number of rows, while getView reads every other array at the same position.
     */
    class CustomListt extends ArrayAdapter<String> {
        private Activity context;
        private String[] arr_tid;
        private String[] arr_teacher_name;
        private String[] arr_test_name;
        private String[] arr_date_start;
        private String[] arr_date_expire;
        private String[] arr_teacher_file;
        private String[] arr_user_file;
        private String[] arr_score;
        private String[] arr_description;
        private String[] arr_status_send_homework;

        public CustomListt(Activity context, String[] arr_tid, String[] arr_test_name, String[] arr_teacher_name,
                           String[] arr_score, String[] arr_date_start, String[] arr_date_expire,
                           String[] arr_teacher_file, String[] arr_user_file, String[] arr_description,
                           String[] arr_status_send_homework) {
            super(context, R.layout.list_homework, arr_tid);
            this.context = context;
            this.arr_tid = arr_tid;
            this.arr_teacher_name = arr_teacher_name;
            this.arr_test_name = arr_test_name;
            this.arr_date_start = arr_date_start;
            this.arr_date_expire = arr_date_expire;
            this.arr_teacher_file = arr_teacher_file;
            this.arr_user_file = arr_user_file;
            this.arr_score = arr_score;
            this.arr_description = arr_description;
            this.arr_status_send_homework = arr_status_send_homework;
        }

        /**
         * Inflates a new row view on each call and binds it to index position of each array. The
         * three buttons capture position, so a tap always acts on the row it belongs to: the
         * comment button shows the teacher's text and file, the send button opens the shared
         * upload dialog for this tid, and the answer button shows what the user already handed in.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = context.getLayoutInflater();
            View view = inflater.inflate(R.layout.list_homework, null, true);
            // Titles
            TextView txt_title = (TextView) view.findViewById(R.id.title);
            TextView txt_teacher_name = (TextView) view.findViewById(R.id.teacher_name);
            TextView txt_score = (TextView) view.findViewById(R.id.score);
            Button btn_teacher_comment = (Button) view.findViewById(R.id.teacher_comment);
            Button btn_send_user_file = (Button) view.findViewById(R.id.send_user_file);
            Button btn_user_file = (Button) view.findViewById(R.id.user_file);
            TextView txt_date_start = (TextView) view.findViewById(R.id.date_start);
            TextView txt_date_expire = (TextView) view.findViewById(R.id.date_expire);
            LinearLayout ln_btn_homeworok = (LinearLayout) view.findViewById(R.id.ln_btn_homeworok);
            txt_title.setText(arr_test_name[position]);
            txt_teacher_name.setText("استاد : " + arr_teacher_name[position]);
            txt_score.setText("نمره : " + arr_score[position]);
            txt_date_start.setText("شروع : " + arr_date_start[position]);
            txt_date_expire.setText("پایان : " + arr_date_expire[position]);

            btn_teacher_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog_description(arr_description[position], arr_teacher_file[position]);
                }
            });
            // Sending and viewing answers only make sense for type "1"; other types hide that
            // button group.
            if (status_type_homework.equals("1")) {
                ln_btn_homeworok.setVisibility(View.VISIBLE);
            } else {
                ln_btn_homeworok.setVisibility(View.GONE);
            }
            btn_send_user_file.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog_send_file(arr_tid[position]);
                }
            });
            btn_user_file.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog_homework_user_file(arr_tid[position]);
                }
            });

            return view;

        }
    }

    /**
     * Handles taps on the page buttons built in load_list. It highlights the tapped button, resets
     * the colours of every other one, and then reloads the list for that page. The button's view
     * id is its zero-based index, so the third button, id 2, requests page "3".
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int getvalpage = v.getId();
            for (int i = 0; i < ln_counter.getChildCount(); i++) {
                TextView txt = (TextView) ln_counter.getChildAt(i);
                if (i == getvalpage) {
                    txt.setBackgroundColor(Color.parseColor("#33CC99"));
                    txt.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    txt.setBackgroundColor(Color.parseColor("#fcb017"));
                    txt.setTextColor(Color.parseColor("#FFFFFF"));
                }
            }
            int pos = 0; // no type spinner on this screen: page the first type, the one onCreate loads
            String[] type_homework_value = getResources().getStringArray(R.array.type_homework_value);
            String str_type_home = type_homework_value[pos];
            // The round trip through Integer.valueOf normalises the array entry, turning "01" into
            // "1", and throws NumberFormatException if the entry is not a whole number.
            load_list(Integer.toString(Integer.valueOf(str_type_home)), String.valueOf(getvalpage + 1));
        }
    };

    /**
     * The action bar's up arrow, enabled in onCreate, acts like the back button; other items go to
     * the default handling.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Wraps the base context with ViewPump so its view-inflation interceptors apply to every view
     * this activity inflates.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    // Connection
    private boolean isNetworkAvailable() {
        // Fills the two connection fields and returns true only when an active network exists and
        // reports itself connected.
        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Non-cancelable retry dialog; finishing and restarting with the same intent runs onCreate
     * again, which reloads the credentials and the first page.
     */
    private void dialog_connection() {
        di = new Dialog(HomeWork.this);
        di.requestWindowFeature(Window.FEATURE_NO_TITLE);
        di.setContentView(R.layout.dialog_connection);
        Button btn_connection = (Button) di.findViewById(R.id.dialogwifi_btnretry);
        btn_connection.setOnClickListener(new View.OnClickListener() {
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
     * Opens the shared send-file dialog for one homework id. Listeners are replaced on each
     * opening, so they always act on the id stored here. A file must be chosen through the browse
     * button before send is tapped, because send builds its File from str_file_select at the
     * moment of the tap.
     */
    public void dialog_send_file(String test_id) {
        this.test_id = test_id;
        Button ln_btn_browse_file = (Button) di_user_send_file.findViewById(R.id.btn_file);
        Button btn_file_send = (Button) di_user_send_file.findViewById(R.id.btn_send_file);
        btn_file_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress dialog shown here is dismissed by the upload task, either in its
                // failure path or in onPostExecute.
                file_select = new File(str_file_select);
                dialog_prgress_file = ProgressDialog.show(HomeWork.this, "", "لطفا صبر کنید...",
                        true);
                new AsyncCallerUploadFileVoice().execute();
            }
        });
        final Button btn_file_delete = (Button) di_user_send_file.findViewById(R.id.btn_file_delete);
        ln_btn_browse_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker only when read permission is already granted; otherwise
                // checkPermission asks for it and the user must tap browse again after granting.
                if (checkPermission(HomeWork.this)) {
                    ExFilePicker exFilePicker = new ExFilePicker();
                    exFilePicker.setCanChooseOnlyOneItem(true);
                    exFilePicker.start(HomeWork.this, EX_FILE_PICKER_RESULT);
                }
            }
        });
        // Clears the selection and hides this button again; onActivityResult is what makes it
        // visible after a pick.
        btn_file_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    file_select = null;
                    str_file_select = "";
                    btn_file_delete.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        final EditText txt_description = (EditText) di_user_send_file.findViewById(R.id.txt_comment);
        Button btn_description = (Button) di_user_send_file.findViewById(R.id.btn_send_description);
        btn_description.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkAvailable()) {
                    // Trimmed first, then each newline becomes an HTML break: "a\nb" is sent as
                    // "a<br />b".
                    String txt_desc = txt_description.getText().toString().trim().replaceAll("\\n", "<br />");
                    send_description(HomeWork.this.test_id, txt_desc);
                } else {
                    Toast.makeText(getApplicationContext(), "خطا در اتصال به اینترنت", Toast.LENGTH_LONG).show();
                }
            }
        });
        TextView txt_close_dialog = (TextView) di_user_send_file.findViewById(R.id.tv_close_dialog);
        txt_close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                di_user_send_file.dismiss();
            }
        });
        di_user_send_file.setCancelable(true);
        di_user_send_file.show();

    }

    /**
     * Posts the user's comment for one homework. A success value of "true" shows the server's
     * message in a dialog; any other value shows that message in a toast. dialog_load is replaced
     * with a new progress dialog after queuing, and the callbacks dismiss whichever instance is
     * current when they run.
     */
    public void send_description(final String exam_id,final String description) {
        request = new StringRequest(Request.Method.POST, apiUrl.url_homework_send_description,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            String success = jsonObject.getString("success");
                            // The server's message is shown in both branches; only the way it is
                            // displayed differs.
                            if (success.equals("true")) {
                                final AlertDialog alertDialog = new AlertDialog.Builder(HomeWork.this).create();
                                alertDialog.setMessage(jsonObject.getString("message"));
                                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "تایید", new
                                        DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                alertDialog.show();
                            } else {
                                Toast.makeText(getApplicationContext(), "" + jsonObject.getString
                                        ("message"), Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Reached whether parsing succeeded or threw, so the progress dialog
                        // closes either way.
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
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parameters = new HashMap<String, String>();
                parameters.put("username", username);
                parameters.put("password", password);
                parameters.put("exam_id", exam_id);
                parameters.put("description", description);
                return parameters;
            }
        };
        requestQueue.add(request);
        dialog_load = new ProgressDialog(this);
        dialog_load.setMessage("لطفا صبر کنید ...");
        dialog_load.setCancelable(false);
        // Cancel only closes the progress dialog; the request stays queued and its callbacks still
        // run.
        dialog_load.setButton(ProgressDialog.BUTTON_NEGATIVE, "انصراف", new DialogInterface
                .OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog_load.dismiss();
            }
        });
        dialog_load.show();
    }

    /**
     * Shows the user's handed-in answer for one homework as a web page. JavaScript and DOM storage
     * are enabled so the served page can run its scripts, and the wide viewport with overview mode
     * fits the page to the dialog width.
     */
    private void dialog_homework_user_file(final String id) {
        di_user_file = new Dialog(HomeWork.this);
        di_user_file.requestWindowFeature(Window.FEATURE_NO_TITLE);
        di_user_file.setContentView(R.layout.dialog_homework_description_user);
        WebView web = (WebView) di_user_file.findViewById(R.id.wb_html);
        web.getSettings().setPluginState(WebSettings.PluginState.ON);
        web.getSettings().setJavaScriptEnabled(true);
        web.setHorizontalScrollBarEnabled(false);
        web.getSettings().setDomStorageEnabled(true);
        web.getSettings().setLoadWithOverviewMode(true);
        web.getSettings().setUseWideViewPort(true);
        web.getSettings().setDefaultTextEncodingName("utf-8");
        if (isNetworkAvailable()) {
            // The id is appended with "&", so url_homework_box must already carry a query part;
            // the credentials go in a form-encoded POST body, each value passed through Uri.encode
            // so characters such as "&" or spaces do not split fields.
            web.postUrl(apiUrl.url_homework_box + "&t=" + Uri.encode(id), ("u=" + Uri.encode(username) + "&p=" + Uri.encode(password)).getBytes());
        } else {
            // When offline the connection dialog opens, but the code below still shows this dialog
            // with an empty web view.
            dialog_connection();
        }
        TextView txt_close_dialog = (TextView) di_user_file.findViewById(R.id.tv_close_dialog);
        txt_close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                di_user_file.dismiss();
            }
        });
        di_user_file.setCancelable(true);
        di_user_file.show();
    }

    /**
     * Shows the teacher's instructions and file link for one row, both as HTML; HtmlResImageGetter
     * resolves image tags from the app's drawable resources.
     */
    private void dialog_description(String description, String teacher_file) {
        di_description = new Dialog(HomeWork.this);
        di_description.requestWindowFeature(Window.FEATURE_NO_TITLE);
        di_description.setContentView(R.layout.dialog_homework_description);
        TextView txt_close_dialog = (TextView) di_description.findViewById(R.id.tv_close_dialog);
        HtmlTextView tv_description = (HtmlTextView) di_description.findViewById(R.id.teacher_comment);
        HtmlTextView tv_teacher_file = (HtmlTextView) di_description.findViewById(R.id.teacher_file);
        tv_description.setHtml(description, new HtmlResImageGetter(tv_description));
        tv_teacher_file.setHtml(teacher_file, new HtmlResImageGetter(tv_teacher_file));
        txt_close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                di_description.dismiss();
            }
        });
        di_description.setCancelable(true);
        di_description.show();
    }

    /**
     * Reports the outcome of a permission request. For ReadExternalRequestCode only a denial is
     * reported; for REQUEST_PERMISSION_CODE both outcomes are. An empty grantResults array, which
     * the platform can deliver when a request is interrupted, counts as a denial.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[]
            grantResults) {
        switch (requestCode) {
            case ReadExternalRequestCode:
                if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED))
                    Toast.makeText(getApplicationContext(), "دسترسی داده نشد!", Toast.LENGTH_LONG).show();
                break;
            case REQUEST_PERMISSION_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager
                        .PERMISSION_GRANTED) {
                    Toast.makeText(getApplicationContext(), "دسترسی داده شد.", Toast
                            .LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), "دسترسی داده نشد.", Toast.LENGTH_LONG)
                            .show();
                }
        }
    }

    /**
     * Returns true only when read access to external storage is already granted. Otherwise it
     * either shows an explanation whose button asks for the permission, or asks right away, and
     * returns false; the answer arrives later in onRequestPermissionsResult. The context is cast
     * to Activity, so callers must pass an activity.
     */
    public boolean checkPermission(final Context context) {
        int current = ContextCompat.checkSelfPermission(context, Manifest.permission
                .READ_EXTERNAL_STORAGE);
        if (current == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest
                .permission.READ_EXTERNAL_STORAGE)) {
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
            alertBuilder.setCancelable(true);
            alertBuilder.setTitle("Permission necessary");
            alertBuilder.setMessage("External storage permission is necessary");
            alertBuilder.setPositiveButton(android.R.string.yes, new DialogInterface
                    .OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest
                            .permission.READ_EXTERNAL_STORAGE}, ReadExternalRequestCode);
                }
            });
            AlertDialog alert = alertBuilder.create();
            alert.show();
        } else {
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission
                    .READ_EXTERNAL_STORAGE}, ReadExternalRequestCode);
        }
        return false;
    }

    /**
     * Opens the system chooser for any openable local file under ACTIVITY_CHOOSE_FILE; the
     * local-only extra asks providers to list only content stored on the device.
     */
    public void onBrowse(View view) {
        //show file chooser
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("file/*");
        Intent destIntent = Intent.createChooser(intent, "Choose a file");
        destIntent.putExtra("android.intent.extra.LOCAL_ONLY", true);
        startActivityForResult(destIntent, ACTIVITY_CHOOSE_FILE);
    }


    /**
     * Receives the ExFilePicker selection. The picker is limited to one item, so the joined name
     * list normally holds a single name; with more, the names are joined by ", ".
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // respond to the file picker
        switch (requestCode) {
            case EX_FILE_PICKER_RESULT:
                ExFilePickerResult result = ExFilePickerResult.getFromIntent(data);
                // A cancelled pick yields a null or empty result, which leaves any earlier
                // selection and the delete button as they were.
                if (result != null && result.getCount() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < result.getCount(); i++) {
                        sb.append(result.getNames().get(i));
                        if (i < result.getCount() - 1) {
                            sb.append(", ");
                        }
                    }
                    // Path and name are concatenated directly: a path of "/dir/" and a name of
                    // "a.pdf" give "/dir/a.pdf".
                    str_file_select = result.getPath() + sb.toString();
                    Button btn_file_delete = (Button) di_user_send_file.findViewById(R.id
                            .btn_file_delete);
                    // The delete button lives in the shared send-file dialog, so showing it here
                    // is what lets the user clear the pick before sending.
                    btn_file_delete.setVisibility(View.VISIBLE);
                    Toast.makeText(getApplicationContext(), "فایل انتخاب شد...", Toast
                            .LENGTH_LONG).show();
                }
                break;
        }
    }

    // Uploads the selected file as a multipart request

    private class AsyncCallerUploadFileVoice extends AsyncTask<Void, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Runs off the main thread and posts a multipart form containing the credentials, the
         * current test_id and the file chosen when send was tapped. It returns the server's
         * response text, or null after any exception once the user has been told of the error.
         */
        @Override
        protected String doInBackground(Void... params) {
            try {
                MultipartUtilityAll multipart = new MultipartUtilityAll(apiUrl.url_homework_upload_answer, "UTF-8");
                multipart.addHeaderField("User-Agent", "CodeJava");
                multipart.addHeaderField("Test-Header", "Header-Value");
                multipart.addFormField("username", username);
                multipart.addFormField("password", password);
                multipart.addFormField("test_id", HomeWork.this.test_id);
                // file_select was built from str_file_select in the send button's listener, so its
                // path is the file picked last.
                multipart.addFilePart("uploaded_file", file_select);
                String response = multipart.finish();
                return response;
            } catch (Exception e) {
                if (dialog_prgress_file.isShowing()) {
                    dialog_prgress_file.dismiss();
                }
                // Toasts must be shown on the main thread, so the error message is posted there
                // from this background method.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(HomeWork.this, "خطا ...", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            return null;
        }

        /**
         * Runs on the main thread once the upload ends. The progress dialog is closed first, and
         * only a response of exactly "true" counts as success, which also clears the selection so
         * the next send needs a new pick.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                if (dialog_prgress_file.isShowing()) {
                    dialog_prgress_file.dismiss();
                }
                if (result.equals("true")) {
                    dialog_prgress_file.dismiss();
                    file_select = null;
                    str_file_select = "";
                    Toast.makeText(getApplicationContext(), "فایل با موفقیت ارسال شد", Toast
                            .LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), "خطا در ارسال فایل ...", Toast
                            .LENGTH_LONG).show();
                }
            } catch (Exception e) {
                // Reached when the upload failed and returned null, since result.equals then
                // throws; the user sees a short generic error.
                Toast.makeText(getApplicationContext(), "خطا", Toast.LENGTH_LONG).show();

            }
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }

}

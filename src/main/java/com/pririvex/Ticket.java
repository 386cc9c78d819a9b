/*
 * Lists the signed-in user's support tickets, shows one ticket's message thread in a dialog, and
 * lets the user open a new ticket or reply, optionally attaching one image or one video. On
 * creation it reads stored credentials through DbHelper, posts them with Volley, and fills
 * parallel static arrays that CustomListt renders row by row. Tapping a row, or launching with a
 * "ticket_id" extra, opens dialog_comment, which fetches that ticket's messages into
 * CustomListComment. New tickets and replies go through AsyncTasks that build multipart requests
 * from values stashed in activity fields, plus the shared bitmap or file_video chosen in
 * onActivityResult. On success the activity finishes and relaunches its own intent to reload the
 * list. When offline, a blocking dialog offers the same restart.
 */
package com.pririvex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.squareup.picasso.Picasso;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.sufficientlysecure.htmltextview.HtmlResImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class Ticket extends AppCompatActivity {
    public boolean continue_or_stop;
    /**
     * No-connection dialog built by dialog_connection; it cannot be cancelled, so its retry button
     * is the only way out of it.
     */
    Dialog di;
    ListView list_ticket, list_ticket_comment;
    /**
     * Local store that onCreate reads the user's credentials and avatar file name from.
     */
    DbHelper mydb;
    private JSONObject jsonObject;
    /**
     * jsonArray1 holds the ticket list from the last list response; jsonArray2 holds the message
     * thread of the most recently opened ticket dialog.
     */
    private JSONArray jsonArray1, jsonArray2;
    private RequestQueue requestQueue;
    private StringRequest request;
    /**
     * Copied from the local user row in onCreate and sent as form fields with every request;
     * avatar is a file name under the cache directory's img folder, shown beside the user's own
     * messages.
     */
    private String username, password, avatar;
    /**
     * Application context kept in a static field so CustomListComment can reach the cache
     * directory when it loads the avatar file.
     */
    private static Context context_my;
    /**
     * These five arrays run in parallel and are indexed by list position, so number[position] is
     * the ticket id passed to dialog_comment. They are static and are replaced on each successful
     * list load.
     */
    private static String[] number;
    private static String[] title;
    private static String[] date_modify;
    private static String[] status;
    private static String[] count_unread;
    /**
     * Parallel arrays for the open thread: message HTML, its date, and a sender code that
     * CustomListComment uses to pick the row layout.
     */
    private static String[] msg;
    private static String[] date_msg;
    private static String[] sender;
    /**
     * di_ticket_comment is rebuilt on every dialog_comment call. di_add_ticket is built once in
     * onCreate and reused, so text typed into it survives closing and reopening until the activity
     * restarts.
     */
    private Dialog di_ticket_comment, di_add_ticket;
    /**
     * Form values are handed to the AsyncTasks through these fields, because the tasks take no
     * parameters; click handlers write them just before execute() and doInBackground reads them.
     */
    private String title_ticket_add, priority_ticket_add, type_ticket_add, message_ticket_add, tid_ticket_cmt, message_ticket_cmt;
    /**
     * Reassigned by each Volley-based request; callbacks dismiss whichever ProgressDialog the
     * field holds when they run.
     */
    private ProgressDialog dialog_load;
    /**
     * Buttons inside the add-ticket dialog, kept as fields because onActivityResult changes their
     * visibility after a pick.
     */
    private Button btn_select_image, btn_delete_image;
    /**
     * Image waiting to be uploaded; shared by the new-ticket and reply uploads. It is cleared when
     * a video is picked or the delete button is tapped.
     */
    private Bitmap bitmap = null;

    /**
     * onActivityResult branches on these request codes: REQUEST_IMAGE for ImagePickerActivity,
     * SELECT_VIDEO for the system video chooser.
     */
    public static final int REQUEST_IMAGE = 100;
    private static final int PICKFILE_RESULT_CODE = 1;
    private static final int SELECT_VIDEO = 3;
    private NetworkInfo activeNetworkInfo;
    private ConnectivityManager connectivityManager;
    ArrayAdapter<String> adapter;
    ArrayList<String> items;
    /**
     * Picked video, sent as a multipart file part. It is set to null when an image is picked, and
     * bitmap is set to null when a video is picked, so after any pick at most one attachment is
     * pending.
     */
    public File file_video = null;
    Uri uri;
    /**
     * Request codes matched in onRequestPermissionsResult; ReadExternalRequestCode is the one
     * checkPermission uses.
     */
    final int ReadExternalRequestCode = 200;
    final int REQUEST_PERMISSION_CODE = 1000;

    public Handler mHandler;
    /**
     * Supplies the endpoint URLs for the list, thread, add, comment and close requests.
     */
    ApiUrl apiUrl = new ApiUrl();

    /**
     * Sets up an RTL screen with a custom action-bar title and builds the add-ticket dialog ahead
     * of time. It then loads credentials and, when online, posts the ticket-list request and shows
     * a progress dialog that cannot be cancelled; the response or error callback dismisses it.
     * Intent extras can open a thread or the new-ticket form straight away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_ticket_main);
        // Lays out the whole window right to left, whatever the device locale.
        this.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        ActionBar actionBar1 = getSupportActionBar();
        list_ticket = (ListView) findViewById(R.id.list);
        // Font loaded from the app's assets and applied only to the custom title view below.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/IRANSansWeb.ttf");
        TextView textView1 = new TextView(getApplicationContext());
        textView1.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView1.setText("لیست تیکت ها");
        textView1.setTextSize(21);
        textView1.setTextColor(Color.WHITE);
        textView1.setTypeface(typeface);
        // DISPLAY_SHOW_CUSTOM replaces the standard title with textView1; the up arrow is handled
        // in onOptionsItemSelected.
        actionBar1.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar1.setCustomView(textView1);
        actionBar1.setDisplayHomeAsUpEnabled(true);

        requestQueue = Volley.newRequestQueue(Ticket.this);
        // Built here rather than in dialog_add_ticket, because onActivityResult and the image
        // buttons use btn_select_image and btn_delete_image, and those lookups need the content
        // view to be set first.
        di_add_ticket = new Dialog(Ticket.this);
        di_add_ticket.requestWindowFeature(Window.FEATURE_NO_TITLE);
        di_add_ticket.setContentView(R.layout.dialog_add_ticket);
        btn_select_image = (Button) di_add_ticket.findViewById(R.id.btn_select_image);
        btn_delete_image = (Button) di_add_ticket.findViewById(R.id.btn_delete_image);
        context_my = getApplicationContext();
        // Rows exist only after the list response has filled the static arrays and set the
        // adapter, so position always indexes a filled number array.
        list_ticket.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog_comment(number[position]);
            }
        });

        mydb = new DbHelper(Ticket.this);
        // getString is called with no moveTo call, so query_user must return a cursor already
        // positioned on the user row. Columns 1, 2 and 8 supply username, password and avatar.
        Cursor cursor1 = mydb.query_user();
        username = cursor1.getString(1);
        password = cursor1.getString(2);
        avatar = cursor1.getString(8);
        cursor1.close();

        // When there is no connected network, no request is made and only the restart dialog
        // appears.
        if (isNetworkAvailable()) {
            request = new StringRequest(Request.Method.POST, apiUrl.url_tickets, new Response.Listener<String>() {
                @Override
                public void onResponse(String s) {
                    try {
                        jsonObject = new JSONObject(s);
                        jsonArray1 = jsonObject.getJSONArray("response_ticket");
                        // The server reports "no tickets" by putting "false" in the first
                        // element's id. An empty array makes getJSONObject(0) throw, which the
                        // catch below absorbs, so the list stays empty and no toast is shown.
                        if (!jsonArray1.getJSONObject(0).getString("id").equals("false")) {
                            // Every array gets the response length; with 3 tickets, index 0..2 in
                            // each array holds the id, title, date, status and unread count of the
                            // same ticket.
                            int count1 = jsonArray1.length();
                            number = new String[count1];
                            title = new String[count1];
                            date_modify = new String[count1];
                            status = new String[count1];
                            count_unread = new String[count1];
                            JSONObject jO_1;
                            for (int i_1 = 0; i_1 < count1; i_1++) {
                                jO_1 = jsonArray1.getJSONObject(i_1);
                                number[i_1] = jO_1.getString("id");
                                title[i_1] = jO_1.getString("title");
                                date_modify[i_1] = jO_1.getString("date_modify");
                                status[i_1] = jO_1.getString("status");
                                count_unread[i_1] = jO_1.getString("count_unread");

                            }
                            // Row i of the list shows element i of each array.
                            CustomListt adapter = new CustomListt(Ticket.this, number, title, date_modify, status, count_unread);
                            list_ticket.setAdapter(adapter);
                        } else {
                            Toast.makeText(getApplicationContext(), "موردی پیدا نشد", Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Placed after the try/catch so the blocking progress dialog closes on data,
                    // on "no tickets" and on a parse failure alike.
                    dialog_load.dismiss();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    dialog_load.dismiss();
                    Toast.makeText(getApplicationContext(), "خطایی پیش آمد. لطفا دوباره تلاش کنید", Toast.LENGTH_LONG).show();
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> param_1 = new HashMap<>();
                    param_1.put("username", username);
                    param_1.put("password", password);
                    return param_1;
                }
            };
            // Volley delivers callbacks on the main thread, so dialog_load is assigned below
            // before any callback can run and dismiss it.
            requestQueue.add(request);
            dialog_load = new ProgressDialog(Ticket.this);
            dialog_load.setMessage("در حال بارگذاری");
            dialog_load.setCancelable(false);
            // The back button starts MainActivity but does not finish this activity or cancel the
            // request.
            dialog_load.setButton(DialogInterface.BUTTON_NEGATIVE, "بازگشت", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent dashboard_intent = new Intent(Ticket.this, MainActivity.class);
                    startActivity(dashboard_intent);
                }
            });
            dialog_load.show();
            // Extras let other screens open a given thread ("ticket_id") or the new-ticket form
            // ("sp_id"). Both are checked, so both dialogs can open.
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                if (bundle.getString("ticket_id") != null) {
                    // Opens on top of the loading dialog and sends its own thread request
                    // alongside the list request.
                    dialog_comment(bundle.getString("ticket_id"));
                }
                if (bundle.getString("sp_id") != null) {
                    dialog_add_ticket();
                }
            }
        } else {
            dialog_connection();
        }
    }

    /**
     * Taps on a custom action view do not reach onOptionsItemSelected, so the add-ticket item gets
     * its own click listener here.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_ticket, menu);
        MenuItem menuItem = menu.findItem(R.id.btn_add_ticket);
        View actionView = menuItem.getActionView();
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_add_ticket();
            }
        });
        return true;
    }

    /**
     * The home arrow starts MainActivity instead of finishing, so this activity stays on the back
     * stack.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            Intent Dashboard_intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(Dashboard_intent);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Returns true only when an active network exists and reports connected. It also stores the
     * manager and network info in fields.
     */
    private boolean isNetworkAvailable() {
        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Wraps the base context so ViewPump can intercept view inflation for this activity.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Builds a fresh dialog for ticket tid, requests that ticket's messages and wires the dialog's
     * buttons. The send button copies the text and tid into fields and starts
     * AsyncCallerUploadFileVideoComment, which also uploads any pending bitmap or file_video. The
     * close button, once the response reveals it, confirms and then calls postData_Closer_Ticket.
     */
    private void dialog_comment(final String tid) {
        di_ticket_comment = new Dialog(Ticket.this);
        di_ticket_comment.requestWindowFeature(Window.FEATURE_NO_TITLE);
        di_ticket_comment.setContentView(R.layout.dialog_ticket_list_main);
        list_ticket_comment = (ListView) di_ticket_comment.findViewById(R.id.list_cm);
        // Made visible in the response handler only when the server reports status_ticket "1".
        final Button btn_close_ticket = (Button) di_ticket_comment.findViewById(R.id.btn_close_ticket);
        final LinearLayout lnl_box_load = (LinearLayout) di_ticket_comment.findViewById(R.id.lnl_box_load);

        if (isNetworkAvailable()) {
            request = new StringRequest(Request.Method.POST, apiUrl.url_ticket_comment, new Response.Listener<String>() {
                @Override
                public void onResponse(String s) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        jsonArray2 = jsonObject.getJSONArray("response_ticket_details");
                        int count = jsonArray2.length();
                        // The same "false" sentinel as the list response; an empty array throws
                        // and is caught below.
                        if (!jsonArray2.getJSONObject(0).getString("id").equals("false")) {
                            // Status comes in a separate array; only its first element is read.
                            JSONArray jArray = jsonObject.getJSONArray("response_ticket_status");
                            if (jArray.getJSONObject(0).getString("status_ticket").equals("1")) {
                                btn_close_ticket.setVisibility(View.VISIBLE);
                            }
                            msg = new String[count];
                            date_msg = new String[count];
                            sender = new String[count];
                            JSONObject jsonObject_details;
                            // For a thread of 2 messages, msg, date_msg and sender each get 2
                            // entries, and index 0 is the first message in the response.
                            for (int i = 0; i < count; i++) {
                                jsonObject_details = jsonArray2.getJSONObject(i);
                                msg[i] = jsonObject_details.getString("message");
                                date_msg[i] = jsonObject_details.getString("date_msg");
                                sender[i] = jsonObject_details.getString("sender");
                            }
                            // CustomListComment picks each row's layout from sender[i].
                            CustomListComment adapter = new CustomListComment(Ticket.this, msg, date_msg, sender);
                            list_ticket_comment.setAdapter(adapter);

                        } else {
                            Toast.makeText(getApplicationContext(), "موردی پیدا نشد", Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Collapses the loading box by setting its height to zero on the existing
                    // layout params. The error path does the same, so the box is hidden whatever
                    // the outcome.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lnl_box_load.getLayoutParams();
                    layoutParams.height = 0;
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    ((LinearLayout.LayoutParams) lnl_box_load.getLayoutParams()).height = 0;
                    Toast.makeText(getApplicationContext(), "خطایی پیش آمد. لطفا دوباره تلاش کنید", Toast.LENGTH_LONG).show();
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> param = new HashMap<>();
                    param.put("username", username);
                    param.put("password", password);
                    // tid limits the response to this ticket's messages.
                    param.put("tid", tid);
                    return param;
                }
            };
            requestQueue.add(request);
        } else {
            dialog_connection();
        }
        // Buttons are wired and the dialog is shown even when offline; in that case the connection
        // dialog opens as well.
        final ImageButton btn_send_video = (ImageButton) di_ticket_comment.findViewById(R.id.btn_send_video);
        ImageView img_di_close = (ImageView) di_ticket_comment.findViewById(R.id.img_di_close);
        final ImageButton btn_send_comment = (ImageButton) di_ticket_comment.findViewById(R.id.btn_send_comment);
        ImageButton btn_send_image = (ImageButton) di_ticket_comment.findViewById(R.id.btn_send_image);

        img_di_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                di_ticket_comment.cancel();
            }
        });
        btn_send_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read at click time, so the latest input is used.
                EditText message_ticket_1 = (EditText) di_ticket_comment.findViewById(R.id.txt_comment_ticket);
                String message_ticket = message_ticket_1.getText().toString().trim();
                if (isNetworkAvailable()) {
                    // Needs at least two characters after trimming: "a" is rejected, "ok" is
                    // accepted.
                    if (!(message_ticket.length() > 1)) {
                        Toast.makeText(getApplicationContext(), "لطفا متن را وارد نمایید.", Toast.LENGTH_LONG).show();
                    } else {
                        // Newlines become <br /> because messages are stored and later rendered as
                        // HTML by HtmlTextView.
                        message_ticket = message_ticket.replaceAll("\\n", "<br />");
                        // Handed over through fields, since the AsyncTask takes no arguments.
                        message_ticket_cmt = message_ticket;
                        tid_ticket_cmt = tid;
                        new AsyncCallerUploadFileVideoComment().execute();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "اتصال به سرور با مشکل مواجه شد.", Toast.LENGTH_LONG).show();
                }
            }
        });
        btn_send_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // checkPermission returns false and asks for READ_EXTERNAL_STORAGE when it is
                    // missing; if granted, onRequestPermissionsResult calls selectImage then.
                    if (checkPermission(Ticket.this)) {
                        selectImage();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        btn_send_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No permission check here; the chooser result returns to onActivityResult under
                // SELECT_VIDEO.
                select_video_gallery();
            }
        });
        btn_close_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for confirmation before closing; only the positive button sends the close
                // request.
                if (isNetworkAvailable()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Ticket.this);
                    builder.setMessage("آیا گفتگوی خود را خاتمه می دهید؟");
                    builder.setPositiveButton("بله", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            postData_Closer_Ticket(tid);
                        }
                    });
                    builder.setNegativeButton("خیر", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                } else {
                    Toast.makeText(getApplicationContext(), "اتصال به سرور با مشکل مواجه شد.", Toast.LENGTH_LONG).show();
                }
            }
        });
        di_ticket_comment.setCancelable(true);
        di_ticket_comment.show();
    }

    /**
     * Reuses the dialog built in onCreate and re-attaches listeners on each call, replacing the
     * earlier ones. The send button checks the input, copies the form into the *_ticket_add fields
     * and starts AsyncCallerUploadFileVideo, which uploads the pending bitmap or file_video as
     * well.
     */
    private void dialog_add_ticket() {
        ImageView img_di_close = (ImageView) di_add_ticket.findViewById(R.id.img_di_close);
        final Button btn_send_ticket = (Button) di_add_ticket.findViewById(R.id.btn_send_ticket);
        img_di_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                di_add_ticket.dismiss();
            }
        });
        btn_send_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Spinner sp_priority_ticket = (Spinner) di_add_ticket.findViewById(R.id.sp_priority_ticket);
                // The spinner position indexes a parallel value array; position 2 takes element 2
                // of priority_ticket_value. The round trip through Integer turns "02" into "2" and
                // throws NumberFormatException on non-numeric entries.
                int sp_priority_ticket_number = sp_priority_ticket.getSelectedItemPosition();
                String sp_priority_ticket_value = getResources().getStringArray(R.array.priority_ticket_value)[sp_priority_ticket_number];
                String priority_id = Integer.toString(Integer.valueOf(sp_priority_ticket_value));
                Spinner sp_type_ticket = (Spinner) di_add_ticket.findViewById(R.id.sp_type_ticket);
                int sp_type_ticket_number = sp_type_ticket.getSelectedItemPosition();
                // The type value is chosen the same way, from type_ticket_value.
                String sp_type_ticket_value = getResources().getStringArray(R.array.type_ticket_value)[sp_type_ticket_number];
                String type_id = Integer.toString(Integer.valueOf(sp_type_ticket_value));
                EditText title_ticket_1 = (EditText) di_add_ticket.findViewById(R.id.txt_title_ticket);
                EditText message_ticket_1 = (EditText) di_add_ticket.findViewById(R.id.txt_comment_ticket);
                String title_ticket = title_ticket_1.getText().toString().trim();
                String message_ticket = message_ticket_1.getText().toString().trim();
                // The newline conversion runs before the length check, so "<br />" counts toward
                // the minimum length.
                message_ticket = message_ticket.replaceAll("\\n", "<br />");
                if (isNetworkAvailable()) {
                    // Title and message must each be longer than one character.
                    if (!(title_ticket.length() > 1 && message_ticket.length() > 1)) {
                        Toast.makeText(getApplicationContext(), "لطفا عنوان و متن را وارد نمایید.", Toast.LENGTH_LONG).show();
                    } else {
                        title_ticket_add = title_ticket;
                        priority_ticket_add = priority_id;
                        type_ticket_add = type_id;
                        message_ticket_add = message_ticket;
                        // A new task is created on every tap, because an AsyncTask instance can
                        // run only once.
                        AsyncCallerUploadFileVideo asyncCallerUploadFileVideo = new AsyncCallerUploadFileVideo();
                        asyncCallerUploadFileVideo.execute();

                    }
                } else {
                    Toast.makeText(getApplicationContext(), "اتصال به سرور با مشکل مواجه شد.", Toast.LENGTH_LONG).show();
                }
            }
        });
        btn_select_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No storage check here; selectImage asks for camera and write-storage permissions
                // itself through Dexter.
                selectImage();
            }
        });
        btn_delete_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Drops only the pending image; the delete button stays hidden until another
                    // image is picked.
                    bitmap = null;
                    btn_delete_image.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        di_add_ticket.setCancelable(true);
        di_add_ticket.show();
    }

    /**
     * Posts a new ticket through Volley, with the image as a base64 JPEG form field, and shows a
     * progress dialog. On success it closes the add dialog and relaunches the activity; on a
     * server failure it shows the server's message.
     */
    public void postData_Add_Ticket(final Bitmap bitmap1, final String title_ticket, final String priority_ticket, final String type_ticket, final String message_ticket) {

        request = new StringRequest(Request.Method.POST, apiUrl.url_ticket_add, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getString("success").equals("true")) {
                        di_add_ticket.dismiss();
                        Toast.makeText(getApplicationContext(), "پیام شما با موفقیت ثبت شد.", Toast.LENGTH_LONG).show();
                        // Relaunching the same intent reloads the list; any extras it carried,
                        // such as ticket_id, take effect again.
                        Intent intent = getIntent();
                        finish();
                        startActivity(intent);
                    } else {
                        Toast.makeText(getApplicationContext(), "" + jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                    }
                    dialog_load.dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> param = new HashMap<>();
                param.put("username", username);
                param.put("password", password);
                param.put("title", title_ticket);
                param.put("cmt", message_ticket);
                param.put("priority", priority_ticket);
                param.put("type", type_ticket);
                // image_to_string runs when Volley builds the body, on Volley's thread, not at
                // call time.
                if (bitmap1 != null)
                    param.put("image_name", image_to_string(bitmap1));
                return param;
            }
        };
        // Allows 15 × 60 = 900 seconds (900000 ms) per attempt, with Volley's default retry count
        // and backoff.
        request.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(15 * 60), DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
        dialog_load = new ProgressDialog(Ticket.this);
        dialog_load.setMessage("لطفا صبر کنید ..." );
        dialog_load.setCancelable(false);
        // Cancel only dismisses the progress dialog; the queued request still runs and its
        // callback still executes.
        dialog_load.setButton(DialogInterface.BUTTON_NEGATIVE, "لغو", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog_load.dismiss();
            }
        });
        dialog_load.show();
    }


    /**
     * Lets the user pick any video content through a chooser; the result comes back under
     * SELECT_VIDEO.
     */
    public void select_video_gallery() {

        Intent intent = new Intent();
        intent.setType("video/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select a Video "), SELECT_VIDEO);

    }

    /**
     * Posts a close request for ticket tid. On success it dismisses the thread dialog, shows the
     * server's message and relaunches the activity. On failure it shows the server's message or a
     * generic error.
     */
    public void postData_Closer_Ticket(final String tid) {

        request = new StringRequest(Request.Method.POST, apiUrl.url_ticket_close, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getString("success").equals("true")) {
                        di_ticket_comment.dismiss();
                        Toast.makeText(getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                        Intent intent = getIntent();
                        finish();
                        startActivity(intent);
                    } else {
                        Toast.makeText(getApplicationContext(), "" + jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                    }
                    dialog_load.dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                dialog_load.dismiss();
                Toast.makeText(getApplicationContext(), "خطایی پیش آمد. لطفا دوباره تلاش کنید", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> param = new HashMap<>();
                param.put("username", username);
                param.put("password", password);
                param.put("tid", tid);
                return param;
            }
        };
        requestQueue.add(request);
        dialog_load = new ProgressDialog(Ticket.this);
        dialog_load.setMessage("لطفا صبر کنید ..." );
        dialog_load.setCancelable(false);
        dialog_load.setButton(DialogInterface.BUTTON_NEGATIVE, "لغو", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog_load.dismiss();
            }
        });
        dialog_load.show();

    }

    /**
     * Sends a new ticket as a multipart request off the main thread, using the values
     * dialog_add_ticket stored in fields plus the shared bitmap or file_video. The progress dialog
     * shows from onPreExecute until onPostExecute, which either reports error or closes the form
     * and reloads.
     */
    private class AsyncCallerUploadFileVideo extends AsyncTask<Void, Void, Void> {
        /**
         * Created when the task object is constructed; that happens in a click handler, so on the
         * main thread.
         */
        ProgressDialog pdLoading = new ProgressDialog(Ticket.this);
        /**
         * A null value means success. It gets the server's message when success is not "true", or
         * a generic message on any exception.
         */
        String error;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // this method will be running on UI thread
            pdLoading.setMessage("در حال ثبت ...");
            pdLoading.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // Header and form fields are added first and attachments after; finish() sends the
                // request and returns the response body, which is parsed as JSON below.
                MultipartUtilityAll multipart = new MultipartUtilityAll(apiUrl.url_ticket_add, "UTF-8");
                multipart.addHeaderField("User-Agent", "CodeJava");
                multipart.addHeaderField("Test-Header", "Header-Value");
                multipart.addFormField("username", username);
                multipart.addFormField("password", password);
                multipart.addFormField("title", title_ticket_add);
                multipart.addFormField("cmt", message_ticket_add);
                multipart.addFormField("priority", priority_ticket_add);
                multipart.addFormField("type", type_ticket_add);
                // The image goes as base64 JPEG text and the video as a file part; since each pick
                // clears the other, normally only one is attached.
                if (bitmap != null)
                    multipart.addFormField("image_name", image_to_string(bitmap));
                if (file_video != null)
                    multipart.addFilePart("file", file_video);
                String response = multipart.finish();
                System.out.println("SELECT_VIDEO Respne : " + response);
                JSONObject answer = new JSONObject(response);
                // Any success value other than "true" counts as failure; a missing key throws and
                // falls into the generic message.
                if (!answer.getString("success").equals("true"))
                    error = answer.getString("message");
            } catch (Exception ex) {
                System.out.println("SELECT_VIDEO Path : " + ex);
                error = "خطایی پیش آمد. لطفا دوباره تلاش کنید";
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // this method will be running on UI thread
            pdLoading.dismiss();
            // On failure the add dialog stays open with its input kept, so the user can resend.
            if (error != null) {
                Toast.makeText(getApplicationContext(), error, Toast.LENGTH_LONG).show();
                return;
            }
            try {
                di_add_ticket.dismiss();
                Toast.makeText(getApplicationContext(), "تیکت با موفقیت ثبت شد.", Toast.LENGTH_LONG).show();
                // Finishing and relaunching the same intent reloads the ticket list with the new
                // ticket.
                Intent intent = getIntent();
                finish();
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            System.out.println("SELECT_VIDEO result : " + result);
        }
    }

    /**
     * Sends a reply to ticket tid_ticket_cmt to the comment endpoint, with the same field-passing,
     * attachment and error handling as AsyncCallerUploadFileVideo.
     */
    private class AsyncCallerUploadFileVideoComment extends AsyncTask<Void, Void, Void> {
        ProgressDialog pdLoading = new ProgressDialog(Ticket.this);
        String error;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // this method will be running on UI thread
            pdLoading.setMessage("در حال ثبت ...");
            pdLoading.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // The form differs from the new-ticket upload: cmt and tid only, with no title,
                // priority or type.
                MultipartUtilityAll multipart = new MultipartUtilityAll(apiUrl.url_ticket_add_comment, "UTF-8");
                multipart.addHeaderField("User-Agent", "CodeJava");
                multipart.addHeaderField("Test-Header", "Header-Value");
                multipart.addFormField("username", username);
                multipart.addFormField("password", password);
                multipart.addFormField("cmt", message_ticket_cmt);
                multipart.addFormField("tid", tid_ticket_cmt);
                if (bitmap != null)
                    multipart.addFormField("image_name", image_to_string(bitmap));
                if (file_video != null)
                    multipart.addFilePart("file", file_video);

                String response = multipart.finish();
                System.out.println("SELECT_VIDEO Respne : " + response);
                JSONObject answer = new JSONObject(response);
                if (!answer.getString("success").equals("true"))
                    error = answer.getString("message");
            } catch (Exception ex) {
                System.out.println("SELECT_VIDEO Path : " + ex);
                error = "خطایی پیش آمد. لطفا دوباره تلاش کنید";
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // this method will be running on UI thread
            pdLoading.dismiss();
            // The thread dialog stays open on failure, so the typed reply can be sent again.
            if (error != null) {
                Toast.makeText(getApplicationContext(), error, Toast.LENGTH_LONG).show();
                return;
            }
            try {
                // After a successful reply the activity relaunches; the thread reopens only if the
                // intent carries ticket_id.
                di_ticket_comment.dismiss();
                Toast.makeText(getApplicationContext(), "تیکت با موفقیت ثبت شد.", Toast.LENGTH_LONG).show();
                Intent intent = getIntent();
                finish();
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            System.out.println("SELECT_VIDEO result : " + result);
        }
    }

    /**
     * Shows a dialog that cannot be cancelled; its retry button relaunches the activity, which
     * repeats onCreate's network check.
     */
    private void dialog_connection() {
        di = new Dialog(Ticket.this);
        di.requestWindowFeature(Window.FEATURE_NO_TITLE);
        di.setContentView(R.layout.dialog_connection);
        Button btn_retry = (Button) di.findViewById(R.id.dialogwifi_btnretry);
        btn_retry.setOnClickListener(new View.OnClickListener() {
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
     * For ReadExternalRequestCode, a grant continues straight into selectImage. An empty
     * grantResults, which happens when the request is interrupted, counts as a denial in both
     * cases.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case ReadExternalRequestCode:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    selectImage();
                } else {
                    Toast.makeText(getApplicationContext(), "دسترسی داده نشد!", Toast.LENGTH_LONG).show();
                }
                break;
            case REQUEST_PERMISSION_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getApplicationContext(), "دسترسی داده شد.", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), "دسترسی داده نشد.", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Returns true only when READ_EXTERNAL_STORAGE is already granted. Otherwise it asks for it,
     * after a rationale dialog if the system wants one, and returns false, so the caller's action
     * waits for onRequestPermissionsResult. context is cast to Activity, so it must be one.
     */
    public boolean checkPermission(final Context context) {

        if ((ContextCompat.checkSelfPermission(context,
                android.Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED)) {
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
                androidx.appcompat.app.AlertDialog.Builder alertBuilder = new androidx.appcompat.app.AlertDialog.Builder(context);
                alertBuilder.setCancelable(true);
                alertBuilder.setTitle("Permission necessary");
                alertBuilder.setMessage("External storage permission is necessary");
                alertBuilder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions((Activity) context, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, ReadExternalRequestCode);
                    }
                });
                androidx.appcompat.app.AlertDialog alert = alertBuilder.create();
                alert.show();
            } else {
                ActivityCompat.requestPermissions((Activity) context, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, ReadExternalRequestCode);
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Encodes the bitmap as JPEG at quality 60 and returns it as Base64 text. Base64.DEFAULT
     * inserts a line break every 76 output characters.
     */
    private String image_to_string(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, byteArrayOutputStream);
        byte[] imgBytes = byteArrayOutputStream.toByteArray();
        String encodedImage = Base64.encodeToString(imgBytes, Base64.DEFAULT);
        return encodedImage;
    }

    /**
     * Asks for CAMERA and WRITE_EXTERNAL_STORAGE through Dexter. The picker options appear only
     * when both are granted; otherwise the call ends silently.
     */
    void selectImage() {
        Dexter.withActivity(this)
                .withPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {

                        if (report.areAllPermissionsGranted()) {
                            showImagePickerOptions();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Goes ahead with the system prompt without showing the app's own
                        // explanation.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Delegates to ImagePickerActivity's helper, which offers camera or gallery and calls back
     * into one of the launch methods below.
     */
    private void showImagePickerOptions() {
        ImagePickerActivity.showImagePickerOptions(this, new ImagePickerActivity.PickerOptionListener() {
            @Override
            public void onTakeCameraSelected() {
                launchCameraIntent();
            }

            @Override
            public void onChooseGallerySelected() {
                launchGalleryIntent();
            }
        });
    }

    /**
     * Option 0 opens the camera flow in ImagePickerActivity. Aspect ratio is unlocked, with a 1:1
     * default, and the resulting bitmap is limited to 1000 × 1000; the result returns under
     * REQUEST_IMAGE.
     */
    private void launchCameraIntent() {
        Intent intent = new Intent(Ticket.this, ImagePickerActivity.class);
        intent.putExtra("image_picker_option", 0);
        intent.putExtra("lock_aspect_ratio", false);
        intent.putExtra("aspect_ratio_x", 1);
        intent.putExtra("aspect_ratio_Y", 1);
        intent.putExtra("set_bitmap_max_width_height", true);
        intent.putExtra("max_width", 1000);
        intent.putExtra("max_height", 1000);

        startActivityForResult(intent, REQUEST_IMAGE);
    }

    /**
     * Option 1 opens the gallery flow with an unlocked 16:9 default ratio and no size limit; the
     * result also returns under REQUEST_IMAGE.
     */
    private void launchGalleryIntent() {
        Intent intent = new Intent(Ticket.this, ImagePickerActivity.class);
        intent.putExtra("image_picker_option", 1);
        intent.putExtra("lock_aspect_ratio", false);
        intent.putExtra("aspect_ratio_x", 16);
        intent.putExtra("aspect_ratio_Y", 9);
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    /**
     * Handles both picks. An image arrives as a Uri in the "path" extra; it is decoded into
     * bitmap, the delete button is shown and file_video is cleared. A video Uri is turned into a
     * file-system path through FilePath; the image buttons are hidden and bitmap is cleared. A
     * null Uri or path only shows a toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            Uri uri = data.getParcelableExtra("path");
            try {
                // Decodes the full image through the content resolver; an IOException leaves the
                // previous bitmap in place.
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                btn_delete_image.setVisibility(View.VISIBLE);
                file_video = null;
                Toast.makeText(getApplicationContext(), "تصویر انتخاب شد...", Toast.LENGTH_LONG).show();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (requestCode == SELECT_VIDEO && resultCode == RESULT_OK) {
            Uri selectedImageUri = data.getData();
            if (selectedImageUri != null) {
                String selectedPath = FilePath.getPath(this, selectedImageUri);
                if (selectedPath != null) {
                    file_video = new File(selectedPath);
                    Toast.makeText(getApplicationContext(), "فایل ویدئو انتخاب شد", Toast.LENGTH_LONG).show();
                    // Hiding the select button means no image can be chosen in the add dialog
                    // until the activity restarts.
                    btn_select_image.setVisibility(View.GONE);
                    btn_delete_image.setVisibility(View.GONE);
                    bitmap = null;
                } else {
                    Toast.makeText(getApplicationContext(), "لطفا فایل ویدئو انتخاب کنید", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(getApplicationContext(), "لطفا فایل ویدئو را انتخاب کنید", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Renders one ticket per row from the parallel arrays filled by the list response. A fresh row
     * is inflated on every call, with no view reuse.
     */
    class CustomListt extends ArrayAdapter<String> {
        private String[] ar_number;
        private String[] ar_title;
        private String[] ar_date_modify;
        private String[] ar_status;
        private String[] ar_check_read;
        private Activity context;

        public CustomListt(Activity context, String[] ar_number, String[] ar_title, String[] ar_date_modify, String[] ar_status, String[] ar_check_read) {
            // ar_number is passed to the superclass, so its length sets the row count; the other
            // arrays must be at least that long.
            super(context, R.layout.list_ticket, ar_number);
            this.context = context;
            this.ar_number = ar_number;
            this.ar_title = ar_title;
            this.ar_date_modify = ar_date_modify;
            this.ar_status = ar_status;
            this.ar_check_read = ar_check_read;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = context.getLayoutInflater();
            View row = inflater.inflate(R.layout.list_ticket, null, true);
            TextView tv_title1 = (TextView) row.findViewById(R.id.tv_title);
            TextView tv_date_modify1 = (TextView) row.findViewById(R.id.tv_date);
            TextView tv_status1 = (TextView) row.findViewById(R.id.tv_status);
            TextView tv_number1 = (TextView) row.findViewById(R.id.tv_number);
            String text_status;

            // Status "0" shows a green badge labeled as open; any other value shows a blue badge
            // labeled as closed.
            if (ar_status[position].equals("0")) {
                tv_status1.setBackgroundResource(R.drawable.txview_oval_green);
                text_status = "باز";
            } else {
                tv_status1.setBackgroundResource(R.drawable.txview_oval_blue);
                text_status = "بسته";
            }

            // Any unread count other than "0" puts a star icon at the start of the date. Rows are
            // inflated fresh, so no icon carries over from another row.
            if (!ar_check_read[position].equals("0")) {
                tv_date_modify1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.star_y, 0, 0, 0);
            }

            tv_number1.setText(ar_number[position]);
            tv_title1.setText("موضوع : " + ar_title[position]);
            tv_date_modify1.setText(ar_date_modify[position]);
            tv_status1.setText(text_status);

            return row;
        }
    }

    /**
     * Renders thread messages, choosing a layout per row from the sender code; arr_sender's length
     * sets the row count.
     */
    class CustomListComment extends ArrayAdapter<String> {
        private String[] arr_msg;
        private String[] arr_date_msg;
        private String[] arr_sender;
        private Activity context;

        public CustomListComment(Activity context, String[] arr_msg, String[] arr_date_msg, String[] arr_sender) {
            super(context, R.layout.dialog_ticket_list_main, arr_sender);
            this.context = context;
            this.arr_msg = arr_msg;
            this.arr_date_msg = arr_date_msg;
            this.arr_sender = arr_sender;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = context.getLayoutInflater();
            View row = null;
            // Sender "u" marks the user's own message: a right-side layout with the cached avatar
            // file. Any other sender gets the left-side layout with a fixed support icon.
            if (arr_sender[position].equals("u")) {
                row = inflater.inflate(R.layout.ticket_message_r, null, true);
                ImageView avatar_2 = (ImageView) row.findViewById(R.id.avatar);
                // The avatar path is the cache directory, then "/img/", then the stored avatar
                // file name.
                File img = new File(context_my.getCacheDir() + "/img/" + avatar);
                Picasso.with(Ticket.this).load(img).into(avatar_2);
                HtmlTextView msg = (HtmlTextView) row.findViewById(R.id.message_body);
                // The body is rendered as HTML, which is why the send paths turn newlines into <br
                // />; HtmlResImageGetter supplies images for img tags.
                msg.setHtml(arr_msg[position], new HtmlResImageGetter(msg));
            } else {
                row = inflater.inflate(R.layout.ticket_message_l, null, true);
                ImageView avatar_2 = (ImageView) row.findViewById(R.id.avatar);
                avatar_2.setImageResource(R.drawable.us_support);
                HtmlTextView msg = (HtmlTextView) row.findViewById(R.id.message_body);
                msg.setHtml(arr_msg[position], new HtmlResImageGetter(msg));
            }
            // The message date is written into the view with id name, which exists in both row
            // layouts.
            TextView date_msg_list = (TextView) row.findViewById(R.id.name);
            date_msg_list.setText(arr_date_msg[position]);
            return row;
        }
    }
}

/*
 * Runs a two-step sign-in screen: the user first posts a username and password, then, if the
 * server asks for it, enters a five-character SMS code. Each server call is a Volley POST whose
 * listener parses JSON, updates the local `user` table through `mydb`, and dismisses the shared
 * `dialog_load` spinner. `check_step` decides whether the main button sends credentials or the
 * code, and a two-minute `CountDownTimer` sets `status_timeout` so the timer text can be tapped to
 * request a new code. A returned avatar is fetched with Picasso and written as a PNG under the
 * cache's img folder on a background thread. The `user` row's status column moves from "0" after
 * sign-in to "3" while a code is pending, and to "1" once the code is accepted.
 */
package com.pririvex;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Login extends AppCompatActivity {
    private EditText username,password,txt_code;
    private Button btn_login,btn_reset_password;
    /**
     * Filled in `onCreate` from the tenth column of the first `user` row whose status is '0'; it
     * stays "0" when no such row exists.
     */
    private String status_login="0";
    private RequestQueue requestQueue;
    private StringRequest request;
    private Dialog di_help;
    /**
     * `status_timeout` is 1 only after a countdown has finished, which is what lets a tap on
     * `tv_timer` resend the code. `check_step` is 1 while credentials are expected and 2 once the
     * code-entry layout is shown.
     */
    private int status_timeout=0,check_step=1;
    /**
     * All request methods share this one spinner. Each call replaces it before the response can
     * arrive, so every listener dismisses the spinner of the latest call.
     */
    ProgressDialog dialog_load;
    private LinearLayout ln_step_1,ln_step_2;
    private TextView tv_timer,tv_title_login,tv_bot;
    private ConnectivityManager connectivityManager;
    private NetworkInfo activeNetworkInfo;
    private CountDownTimer countdowntimer;
    ApiUrl apiUrl =new ApiUrl();
    DbHelper mydb;
    /**
     * Static so the static Picasso target's background thread can reach the cache directory. It
     * holds the application context, not the activity.
     */
    private static Context context_my;
    // Picasso holds its targets weakly; this keeps the avatar's until it is saved.
    private static Target avatar_target;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.login);
        context_my = getApplicationContext();
        ln_step_1=findViewById(R.id.ln_1);
        ln_step_2=findViewById(R.id.ln_2);
        tv_title_login=findViewById(R.id.tv_title_login);
        tv_timer=findViewById(R.id.tv_status_confirm_code);
        tv_bot=findViewById(R.id.tv_bot_confirm_code);
        username=findViewById(R.id.username);
        password=findViewById(R.id.password);
        txt_code=findViewById(R.id.txt_code);
        btn_login=findViewById(R.id.btn_login);
        btn_reset_password=findViewById(R.id.btn_reset_password);
        mydb = new DbHelper(this);
        // The cursor is opened and closed here; `status_login` is only set when a row with status
        // '0' exists.
        SQLiteDatabase getDatabase=mydb.getWritableDatabase();
        Cursor res = getDatabase.rawQuery( "select * from user where status='0' ", null );
        if(res.getCount()!=0){
            res.moveToFirst();
            status_login=res.getString(9);
        }
        res.close();
        tv_timer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while the countdown runs, because `onTick` keeps
                // `status_timeout` at 0 until `onFinish` sets it to 1.
                if(status_timeout==1){
                    String username_new=username.getText().toString().trim();
                    String password_new=password.getText().toString().trim();
                    send_code_retry(username_new,password_new);
                }
            }
        });
        tv_bot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a tg: deep link through ACTION_VIEW. `startActivity` throws
                // ActivityNotFoundException when no installed app handles that scheme.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("tg://resolve?domain=helpdesk_example"));
                startActivity(i);
            }
        });
        btn_reset_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(),ResetPassword.class));
            }
        });

        // A single queue, created once per activity, carries the login, resend, confirm and
        // mobile-registration requests.
        requestQueue= Volley.newRequestQueue(this);
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Step 1 posts the credentials; any other value of `check_step` treats the button
                // as "verify code".
                if(check_step==1){
                    if(isNetworkAvailable()){
                        request=new StringRequest(Request.Method.POST,apiUrl.url_login, new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject jsonObject=new JSONObject(response);
                                    // `success` is compared as the string "true", so a JSON
                                    // boolean true also passes, because `getString` converts it to
                                    // text.
                                    if(jsonObject.getString("success").equals("true")){
                                        String status_confirm=jsonObject.getString("status_confirm");
                                        String mobile=jsonObject.getString("mobile");
                                        // This local `username` hides the EditText field of the
                                        // same name, which is why the dialog call below uses
                                        // `Login.this.username`.
                                        String username=jsonObject.getString("username");
                                        String avatar=jsonObject.getString("avatar");
                                        // The value is discarded, but the key must still be
                                        // present. If it is missing, `getString` throws
                                        // JSONException and the catch shows the connection-error
                                        // toast without writing anything.
                                        jsonObject.getString("status");
                                        // Starts the avatar download before the database work. The
                                        // file is saved later and asynchronously, and nothing
                                        // below waits for it.
                                        imageDownload(Login.this,"https://media.example/images/users/"+avatar,avatar);
                                        SQLiteDatabase getDatabase=mydb.getWritableDatabase();
                                        // Uses a bound argument so the server-supplied username is
                                        // never spliced into the SQL text.
                                        Cursor res = getDatabase.rawQuery( "select * from user where username=? ", new String[]{username} );
                                        int stored=res.getCount();
                                        res.close();
                                        // A new username gets a full row with status "0". An
                                        // existing row only has its status reset to "0" and its
                                        // password and avatar refreshed, so its other columns keep
                                        // their old values.
                                        if(stored==0){
                                            mydb.insert_user(jsonObject.getString("user_id"),
                                                    jsonObject.getString("username"),
                                                    jsonObject.getString("password"),
                                                    jsonObject.getString("name"),
                                                    jsonObject.getString("family"),
                                                    jsonObject.getString("mobile"),
                                                    jsonObject.getString("grade_id"),
                                                    jsonObject.getString("gender"),
                                                    jsonObject.getString("avatar"),
                                                    "0");
                                        }else {
                                            ContentValues cv=new ContentValues();
                                            cv.put("status","0");
                                            cv.put("password",jsonObject.getString("password"));
                                            cv.put("avatar",jsonObject.getString("avatar"));
                                            getDatabase.update("user",cv,"username=? ",new String[]{username});
                                        }
                                        // Any `status_confirm` other than "login" is treated as
                                        // needing SMS confirmation.
                                        if(status_confirm.equals("login")){
                                            startActivity(new Intent(getApplicationContext(),MainActivity.class));
                                        }else {
                                            // Marks the pending row with status "3";
                                            // `confirm_mobile_server` later promotes every "3" row
                                            // to "1".
                                            ContentValues cv=new ContentValues();
                                            cv.put("status","3");
                                            cv.put("avatar",jsonObject.getString("avatar"));
                                            getDatabase.update("user",cv,"username=? ",new String[]{username});
                                            // Starts the two-minute resend countdown and switches
                                            // the layout to the code-entry step.
                                            timer_test();
                                            check_step=2;
                                            tv_timer.setVisibility(View.VISIBLE);
                                            tv_bot.setVisibility(View.VISIBLE);
                                            ln_step_1.setVisibility(View.GONE);
                                            ln_step_2.setVisibility(View.VISIBLE);
                                            btn_login.setText("بررسی کد تایید");
                                            tv_title_login.setTextSize(13);
                                            tv_title_login.setText("کدی که برای شما پیامک شده را وارد کنید");
                                        }
                                        // The help dialog appears when the returned mobile is not
                                        // exactly 11 characters. For example, an empty or
                                        // 10-character value opens it, even if MainActivity was
                                        // just started.
                                        if(mobile.equals("") || mobile.length()!=11){
                                            dialog_help(Login.this.username.getText().toString(),Login.this.password.getText().toString());
                                        }else if(status_confirm.equals("confirm")){
                                            Toast.makeText(getApplicationContext(), jsonObject.getString("status_code_message"), Toast.LENGTH_LONG).show();
                                        }

                                    }else {
                                        // On a failed login the server's own message is shown and
                                        // no local data is touched.
                                        Toast.makeText(getApplicationContext()," "+jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // Malformed or incomplete JSON ends here, after any database
                                    // writes that had already run.
                                    Toast.makeText(getApplicationContext(),"خطا در اتصال", Toast.LENGTH_LONG).show();
                                }
                                // Dismissed after both success and parse failure, so the spinner
                                // never outlives a response.
                                dialog_load.dismiss();
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                dialog_load.dismiss();
                                Toast.makeText(getApplicationContext(),"خطایی پیش آمد. لطفا دوباره تلاش کنید", Toast.LENGTH_LONG).show();
                            }
                        }){
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                HashMap<String,String> params=new HashMap<>();
                                params.put("username",Login.this.username.getText().toString());
                                params.put("password",Login.this.password.getText().toString());
                                return params;
                            }
                        };
                        // Sets a 50-second timeout per attempt, with Volley's default retry count
                        // and backoff multiplier.
                        request.setRetryPolicy(new DefaultRetryPolicy(50000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                        requestQueue.add(request);

                        // The spinner is built after the request is queued. Volley delivers
                        // responses on the main thread, so this click handler finishes and assigns
                        // `dialog_load` before any listener can dismiss it.
                        dialog_load= new ProgressDialog(Login.this);
                        dialog_load.setMessage("لطفا صبر کنید ...");
                        dialog_load.setCancelable(false);
                        // The button only hides the spinner; the queued request keeps running, and
                        // its listener still acts on the response.
                        dialog_load.setButton(DialogInterface.BUTTON_NEGATIVE, "بستن", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog_load.dismiss();
                            }
                        });
                        dialog_load.show();
                    }else {
                        Toast.makeText(getApplicationContext(),"اتصال به اینترنت برقرار نمی باشد.",Toast.LENGTH_LONG).show();
                    }
                }else {
                    // Step 2 trims the code and checks for a network before checking the code's
                    // length.
                    String code=txt_code.getText().toString().trim();
                    if(isNetworkAvailable()){
                        // Only the character count is checked: "12345" and "ab1cd" both pass,
                        // while "1234" shows the five-digit warning.
                        if(code.length()==5){
                            confirm_mobile_server(code);
                        }else {
                            Toast.makeText(getApplicationContext(), "کد تایید را 5 رقمی وارد نمایید.", Toast.LENGTH_LONG).show();
                        }
                    }else {
                        Toast.makeText(getApplicationContext(), "اتصال به سرور با مشکل مواجه شد.", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

    }

    /**
     * Each call builds and starts a new 120-second timer that ticks once per second, replacing the
     * reference in `countdowntimer`.
     */
    public  void timer_test(){
        countdowntimer = new CountDownTimer(120000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Converts the remaining time to mm:ss. For example, 95000 ms gives seconds = 95,
                // minutes = (95 % 3600) / 60 = 1 and 95 % 60 = 35, so the text is "01:35".
                long seconds = millisUntilFinished / 1000;
                tv_timer.setText(String.format("%02d:%02d", (seconds % 3600) / 60, (seconds % 60)));
                // Reset on every tick, so the first tick of a restarted timer blocks resend taps
                // again.
                status_timeout=0;
            }
            @Override
            public void onFinish() {
                    // Only now may a tap on `tv_timer` resend the code; the text changes to the
                    // resend prompt.
                    status_timeout=1;
                    tv_timer.setText("ارسال مجدد کد");
            }
        }.start();
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so ViewPump can intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
    /**
     * Loads `url` into a fresh target stored in `avatar_target`, so the newest download's target
     * is the one kept reachable. `img` becomes the saved file's name.
     */
    public static void imageDownload(Context ctx,String url,String img){
        Picasso.with(ctx)
                .load(url)
                .into(avatar_target = getTarget(url,img));
    }
    // Stores the loaded bitmap as a PNG in the cache's img folder
    private static Target getTarget(final String url, final String img_name){
        // The `url` argument is captured but unused; only `img_name` decides where the bitmap is
        // written.
        Target target = new Target(){
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                // Compression and file I/O run on a new thread to keep them off the main thread
                // where Picasso delivers the bitmap.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        ContextWrapper cw = new ContextWrapper(null);
                        // Builds the img folder under the application cache directory and creates
                        // it on first use.
                        File directory = new File(context_my.getCacheDir()+ "/img/");
                        if(!directory.exists()) {
                            directory.mkdirs();
                        }
                        File file = new File(directory,img_name);
                        try {
                            // Resolves the canonical path so a name such as "../x.png" that
                            // escapes the img folder is refused, and nothing is written.
                            if(!file.getCanonicalPath().startsWith(directory.getCanonicalPath()+File.separator)){
                                return;
                            }
                            // Overwrites an existing file of the same name; `createNewFile` is a
                            // no-op when it already exists.
                            file.createNewFile();
                            FileOutputStream ostream = new FileOutputStream(file);
                            // The quality argument has no effect for PNG, which is lossless.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 80, ostream);
                            ostream.flush();
                            ostream.close();
                        } catch (IOException e) {
                            // Write errors are only logged; the caller is never told.
                            Log.e("IOException", e.getLocalizedMessage());
                        }
                    }
                }).start();
            }
            @Override
            public void onBitmapFailed(Drawable errorDrawable){}
            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable){}
        };
        return target;
    }
    /**
     * Uses the active network's NetworkInfo: no active network gives null, so the method returns
     * false, and a network that is present but not connected also returns false.
     */
    private boolean isNetworkAvailable() {
        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
    /**
     * Posts the same credentials to the resend endpoint. A success restarts the countdown, and a
     * failure shows the server message in a dismissable alert.
     */
    public void send_code_retry(String username_new,String password_new){
        if(isNetworkAvailable()){
            request=new StringRequest(Request.Method.POST, apiUrl.url_login_retry_send_code, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject1 = new JSONObject(response);
                        if (jsonObject1.getString("success").equals("true")) {
                            // Safe to restart here because resend is only reachable after the
                            // previous timer finished, so no two timers tick at once.
                            timer_test();
                            Toast.makeText(getApplicationContext(),jsonObject1.getString("message"),Toast.LENGTH_LONG).show();
                        }else {
                            AlertDialog alertDialog = new AlertDialog.Builder(Login.this).create();
                            alertDialog.setMessage(jsonObject1.getString("message"));
                            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "تایید", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            alertDialog.show();
                        }
                    } catch (JSONException e) {
                        // Parse errors only print a stack trace, with no toast, unlike the login
                        // path.
                        e.printStackTrace();
                    }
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
                protected Map<String, String> getParams(){
                    HashMap<String,String> hm=new HashMap<>();
                    hm.put("username",username_new);
                    hm.put("password",password_new);
                    return hm;
                }
            };
            request.setRetryPolicy(new DefaultRetryPolicy(50000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(request);

            dialog_load=new ProgressDialog(Login.this);
            dialog_load.setMessage("لطفا صبر کنید ...");
            dialog_load.setCancelable(false);
            dialog_load.setButton(DialogInterface.BUTTON_NEGATIVE, "بستن", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog_load.dismiss();
                }
            });
            dialog_load.show();
        }else {
            Toast.makeText(getApplicationContext(),"اتصال به اینترنت برقرار نمی باشد.",Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Sends the trimmed username and password with the code. Success marks pending rows as
     * confirmed and opens MainActivity.
     */
    public void confirm_mobile_server(String code_twl){
        String username_twl=username.getText().toString().trim();
        String password_twl=password.getText().toString().trim();
        // Both fields must be non-empty after trimming; otherwise nothing is sent and a toast asks
        // for them.
        if(username_twl.length()>0 && password_twl.length()>0){
            request=new StringRequest(Request.Method.POST, apiUrl.url_login_confirm_mobile, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject1 = new JSONObject(response);
                        if (jsonObject1.getString("success").equals("true")) {
                            Toast.makeText(getApplicationContext(),"کد تایید صحیح می باشد، اکنون وارد حساب کاربری خود می شوید.",Toast.LENGTH_LONG).show();
                            SQLiteDatabase getDatabase=mydb.getWritableDatabase();
                            ContentValues cv=new ContentValues();
                            cv.put("status","1");
                            // Updates every row whose status is '3', not just the current user's
                            // row, to status '1'.
                            getDatabase.update("user",cv," status='3' ",null);
                            startActivity(new Intent(getApplicationContext(),MainActivity.class));
                        }else {
                            Toast.makeText(getApplicationContext(),""+jsonObject1.getString("message"),Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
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
                    HashMap<String,String> hm=new HashMap<>();
                    hm.put("username",username_twl);
                    hm.put("password",password_twl);
                    hm.put("code",code_twl);
                    return hm;
                }
            };
            // No custom retry policy is set here, so Volley's default timeout and retries apply.
            requestQueue.add(request);

            dialog_load=new ProgressDialog(Login.this);
            dialog_load.setMessage("لطفا صبر کنید ...");
            dialog_load.setCancelable(false);
            // The cancel label only hides the spinner; the request is not cancelled.
            dialog_load.setButton(DialogInterface.BUTTON_NEGATIVE, "انصراف", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog_load.dismiss();
                }
            });
            dialog_load.show();
        }else {
            Toast.makeText(getApplicationContext(),"نام کاربری و رمز عبور را وارد کنید", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Shows a modal dialog for entering a mobile number. The credentials passed in are captured at
     * call time and sent with the new number, and on success the screen switches to the code step.
     */
    public void dialog_help(String usernamem,String passwordm){
        di_help =new Dialog(this);
        di_help.requestWindowFeature(Window.FEATURE_NO_TITLE);
        di_help.setContentView(R.layout.dialog_help_login);

        final Button btn_reg=di_help.findViewById(R.id.btn_reg);
        btn_reg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText txt_mobile=di_help.findViewById(R.id.txt_mobile);
                String str_mobile_new=txt_mobile.getText().toString().trim();
                // The number is trimmed and must be exactly 11 characters, for example
                // "09xxxxxxxxx"; digits are not checked.
                if(str_mobile_new.length()==11){
                    if(isNetworkAvailable()){
                        request=new StringRequest(Request.Method.POST,apiUrl.url_login_reg_mobile, new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject jsonObject1 = new JSONObject(response);
                                    if (jsonObject1.getString("success").equals("true")) {
                                        Toast.makeText(getApplicationContext(),jsonObject1.getString("message"),Toast.LENGTH_LONG).show();
                                        di_help.dismiss();
                                        // Switches to the code step like the login path, but only
                                        // `tv_timer` is revealed here, and `timer_test` is not
                                        // started.
                                        check_step=2;
                                        tv_timer.setVisibility(View.VISIBLE);
                                        ln_step_1.setVisibility(View.GONE);
                                        ln_step_2.setVisibility(View.VISIBLE);
                                        btn_login.setText("بررسی کد تایید");
                                        tv_title_login.setTextSize(13);
                                        tv_title_login.setText("کدی که برای شما پیامک شده را وارد کنید");
                                    }else {
                                        AlertDialog alertDialog = new AlertDialog.Builder(Login.this).create();
                                        alertDialog.setMessage(jsonObject1.getString("message"));
                                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "تایید", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        alertDialog.show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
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
                            protected Map<String, String> getParams(){
                                HashMap<String,String> hm=new HashMap<>();
                                hm.put("username",usernamem);
                                hm.put("password",passwordm);
                                hm.put("mobile",str_mobile_new);
                                return hm;
                            }
                        };
                        request.setRetryPolicy(new DefaultRetryPolicy(50000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                        requestQueue.add(request);

                        dialog_load=new ProgressDialog(Login.this);
                        dialog_load.setMessage("لطفا صبر کنید ...");
                        dialog_load.setCancelable(false);
                        dialog_load.setButton(DialogInterface.BUTTON_NEGATIVE, "بستن", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog_load.dismiss();
                            }
                        });
                        dialog_load.show();
                    }else {
                        Toast.makeText(getApplicationContext(),"اتصال به اینترنت برقرار نیست.",Toast.LENGTH_LONG).show();
                    }
                }else {
                    Toast.makeText(getApplicationContext(), "شماره موبایل یازده رقمی خود را وارد کنید.", Toast.LENGTH_LONG).show();
                }
            }
        });
        final TextView tv_close_dialog = di_help.findViewById(R.id.tv_close_dialog);
        tv_close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                di_help.dismiss();
            }
        });

        // The dialog cannot be dismissed by back or an outside tap; only `tv_close_dialog` or a
        // successful registration closes it.
        di_help.setCancelable(false);
        di_help.show();
    }
}

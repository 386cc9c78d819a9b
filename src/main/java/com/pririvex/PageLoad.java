/*
 * Runs at launch: shows the app version, checks for a network and posts a device description to
 * the version endpoint. If the reply's version_code is higher than the built one, a non-cancelable
 * dialog either downloads a new package and hands it to the system installer or opens a link the
 * server supplies; otherwise the stored user row decides between Login, MainActivity and
 * MainWizard. Static context and activity fields set in onCreate let the static URI helper and the
 * worker-thread download reach the app. BootService starts this screen again when a package is
 * added or replaced.
 */
package com.pririvex;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PageLoad extends Activity
{

    /**
     * Request code that ties requestPermissions to the matching case in
     * onRequestPermissionsResult.
     */
    private static final int MY_PERMISSION_REQUEST_WRITE_EXTERNAL_STORAGE = 1001;
    /**
     * Dialog id passed to showDialog and dismissDialog; onCreateDialog builds the download
     * progress dialog for it.
     */
    public static final int progress_bar_type = 0;
    private ProgressDialog pDialog;

    private Handler handler = new Handler();
    ApiUrl apiUrl = new ApiUrl();
    private RequestQueue requestQueue;
    private StringRequest request;
    private ConnectivityManager connectivityManager;
    private NetworkInfo activeNetworkInfo;
    private Dialog di_update;
    private String device_model;
    DbHelper mydb;

    /**
     * Static so the static getUriFromFile can reach it; it holds the application context, and
     * activity is finished by OpenNewVersion once the installer is launched. Both are set in
     * onCreate before any download can start.
     */
    private static Context context;
    private static Activity activity;
    private ProgressBar pg_loading;
    private Button btn_try_internet;
    private TextView txt_msg_internet;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.page_load);
        context = getApplicationContext();
        activity = this;


        pg_loading = (ProgressBar) findViewById(R.id.prg_loading);
        mydb = new DbHelper(this);
        requestQueue = Volley.newRequestQueue(this);
        btn_try_internet = (Button) findViewById(R.id.btn_try_internet);
        txt_msg_internet = (TextView) findViewById(R.id.txt_msg_internet);

        Typeface font = Typeface.createFromAsset(getAssets(),"fonts/IRANSansWeb.ttf");

        if(font!=null)
            txt_msg_internet.setTypeface(font);



        //نمایش شماره ی ورژن برنامه
        TextView tv_version = (TextView) findViewById(R.id.tv_version);
        tv_version.setText("نسخه : " + BuildConfig.VERSION_NAME);

        // Runs once on start; the retry button repeats the whole check.
        check_login();

        btn_try_internet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check_login();
            }
        });
    }



    /*
        تابع بررسی و برسی ورود کاربر و ارتباط با سرور برای بررسی اپدیت سرور
    */
    public void check_login()
    {
        // Shows the spinner and hides the offline message and retry button while a check runs;
        // show_retry and the offline branch reverse this.
        pg_loading.setVisibility(View.VISIBLE);
        txt_msg_internet.setVisibility(View.GONE);
        btn_try_internet.setVisibility(View.GONE);
        /* عملیات مربوط به ورود به حساب کاربری*/
        final Cursor res = mydb.query_user();
        /************ عملیات مربوط  به اپدیت برنامه***********/
        if(isNetworkAvailable())
        {
            String version_name = "";
            // Finds the running SDK's code name by matching each public field of VERSION_CODES
            // against SDK_INT; fields that are not ints throw and are skipped, and the name stays
            // empty if nothing matches. Example: SDK_INT 30 matches the field R.
            for (Field field : Build.VERSION_CODES.class.getFields()) {
                try {
                    if (field.getInt(null) == Build.VERSION.SDK_INT) version_name = field.getName();
                } catch (Exception e) { }
            }
            // Joined with double underscores, e.g. maker "X", model "Y", release "11" and name "R"
            // give "X__Y__11__R"; this is the only form field sent.
            device_model = Build.MANUFACTURER + "__" + Build.MODEL +
                    "__" + Build.VERSION.RELEASE + "__" + version_name;

            request = new StringRequest(Request.Method.POST, apiUrl.user_check_version,
                    new Response.Listener<String>()
                    {
                        @Override
                        public void onResponse(final String response)
                        {
                            try
                            {
                                JSONObject jsonobject = new JSONObject(response);

                                if(jsonobject.getString("success").equals("true"))
                                {
                                    // The server's version_code arrives as a string and is parsed
                                    // to int; only a strictly higher number opens the update
                                    // dialog, e.g. 42 against a build of 41. Equal or lower goes
                                    // on to routing.
                                    if (Integer.parseInt(jsonobject.getString("version_code")) > BuildConfig.VERSION_CODE)
                                    {
                                        CheckUpdate(jsonobject.getString("type"), jsonobject.getString("type_message"), jsonobject.getString("type_link"), jsonobject.getString("type_message_button"));
                                    }
                                    else
                                    {
                                        // With a stored user row, column 9 equal to "2" or "3"
                                        // leads to Login and any other value to MainActivity; with
                                        // no row MainWizard starts. This activity is not finished,
                                        // so back can return to it.
                                        if (res.getCount() != 0)
                                        {
                                            if (res.getString(9).equals("2") || res.getString(9).equals("3"))
                                            {
                                                startActivity(new Intent(getApplicationContext(), Login.class));
                                            }
                                            else
                                            {
                                                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                                            }
                                        }
                                        else {
                                            startActivity(new Intent(getApplicationContext(), MainWizard.class));
                                        }
                                    }
                                }
                                else
                                {
                                    // A success value other than "true" counts as a failed check
                                    // and offers retry.
                                    Toast.makeText(getApplicationContext(), "خطا در دریافت اطلاعات", Toast.LENGTH_LONG).show();
                                    show_retry();
                                }

                            }
                            catch (JSONException e)
                            {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "خطا در اتصال", Toast.LENGTH_LONG).show();
                            }
                            // Closed after either outcome here, and also in the error listener and
                            // the offline branch, because the listeners read the cursor after
                            // check_login has returned.
                            res.close();
                        }
                    },
                    new Response.ErrorListener()
                    {
                        @Override
                        public void onErrorResponse(VolleyError error)
                        {
                            // Network or server failure: a toast plus the retry button, while the
                            // offline text stays hidden.
                            Toast.makeText(getApplicationContext(), "خطایی پیش آمد. لطفا دوباره تلاش کنید", Toast.LENGTH_LONG).show();
                            show_retry();
                            res.close();
                        }
                    }) {
                protected Map<String, String> getParams() throws AuthFailureError
                {
                    HashMap<String, String> map = new HashMap<>();

                    map.put("device_model", device_model);

                    return map;
                }
            };
            requestQueue.add(request);


        }
        else
        {
            // No network: no request is made, and the spinner is swapped for the offline message
            // and retry button.
            pg_loading.setVisibility(View.GONE);
            txt_msg_internet.setVisibility(View.VISIBLE);
            btn_try_internet.setVisibility(View.VISIBLE);
            txt_msg_internet.setGravity(Gravity.CENTER);
            txt_msg_internet.setText("خطا در اتصال به اینترنت");
            res.close();
        }
    }

    private void show_retry()
    {
        pg_loading.setVisibility(View.GONE);
        btn_try_internet.setVisibility(View.VISIBLE);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private boolean isNetworkAvailable()
    {
        connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


//عملیات اپدیت برنامه

    private void CheckUpdate(String type, String ipage, String ilink, String ibutton)
    {
        // Content depends on type: "update" keeps the layout's own texts and its button downloads
        // the package; any other type shows the server's message and button text, and its button
        // opens ilink.
        di_update = new Dialog(this);
        di_update.requestWindowFeature(Window.FEATURE_NO_TITLE);
        di_update.setContentView(R.layout.dialog_update_app);
        TextView tv_update = (TextView) di_update.findViewById(R.id.tv_update);
        TextView tv_help1 = (TextView) di_update.findViewById(R.id.tv_help1);
        // The spinner is hidden while the dialog shows; being non-cancelable, the dialog can only
        // be left through its button.
        pg_loading.setVisibility(View.GONE);
        if(type.equals("update"))
        {
            tv_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {

                    checkWriteExternalStoragePermission();
                    di_update.dismiss();
                }
            });
        }
        else
        {
            tv_help1.setText(ipage);
            tv_update.setText(ibutton);
            tv_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ACTION_VIEW lets the system choose an app for the link; the dialog is not
                    // dismissed, so it is still showing on return.
                    Uri webpage = Uri.parse(ilink);
                    Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                    startActivity(intent);
                }
            });
        }

        di_update.setCancelable(false);
        di_update.show();
    }
    /* کلاس دانلود فایل آپدیت*/
    class DownloadFileFromURL extends AsyncTask<String, String, String>
    {

        /**
         * Runs on the main thread before the download; showDialog makes the activity call
         * onCreateDialog, which creates pDialog for onProgressUpdate to use.
         */
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            showDialog(progress_bar_type);
        }

        /**
         * Downloading file in background thread
         */
        @Override
        protected String doInBackground(String... f_url) {
            int count;
            InputStream input = null;
            OutputStream output = null;
            try
            {
                // f_url[0] is the address passed to execute. The first connection only supplies
                // the reported length; url.openStream opens a separate connection for the bytes.
                URL url = new URL(f_url[0]);
                URLConnection conection = url.openConnection();
                conection.connect();
                // this will be useful so that you can show a tipical 0-100% progress bar
                int lenghtOfFile = conection.getContentLength();
                // download the file
                String fileName = "com.pririvex.apk";
                input = new BufferedInputStream(url.openStream(), 8192);

                // Saved under a pririvex folder at the external storage root with a fixed file
                // name; getUriFromFile rebuilds the same path, so the two names must stay equal.
                String directory_path = Environment.getExternalStorageDirectory() + "/pririvex/";

                File folder = new File(directory_path);
                folder.mkdirs();

                File file = new File(folder, fileName);
                if (file.exists()) {
                    file.delete();
                }
                // Output stream
                output = new FileOutputStream(file);

                byte data[] = new byte[1024];
                long total = 0;
                // Percent is bytes so far times 100 divided by the length, in long arithmetic;
                // e.g. 256000 of 512000 bytes gives 50. A reported length of 0 throws
                // ArithmeticException, which the catch turns into the error message.
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    // writing data to file
                    output.write(data, 0, count);
                }
                // flushing output
                output.flush();
                // closing streams
                output.close();
                input.close();
                // Runs on the worker thread after the streams are closed, so the installer gets a
                // complete file; the activity finishes there, before onPostExecute dismisses the
                // progress dialog.
                OpenNewVersion(directory_path);
            } catch (Exception e)
            {
                // Closes whatever was opened before the failure and returns a message for
                // onPostExecute to toast; null means success.
                try {
                    if (output != null) output.close();
                    if (input != null) input.close();
                } catch (IOException closing) {
                }
                Log.e("Error: ", "download failed", e);
                return "خطایی پیش آمد. لطفا دوباره تلاش کنید";
            }

            return null;
        }

        /**
         * Updating progress bar
         */
        protected void onProgressUpdate(String... progress) {
            // setting progress percentage
            pDialog.setProgress(Integer.parseInt(progress[0]));
        }

        /**
         * After completing background task
         **/
        @Override
        protected void onPostExecute(String error_message) {
            // dismiss the dialog after the task ends
            dismissDialog(progress_bar_type);
            // Only a failure returns text, so a successful download shows no toast.
            if (error_message != null) {
                Toast.makeText(getApplicationContext(), error_message, Toast.LENGTH_LONG).show();
            }
        }

    }
    /*باز کردن فایل دانلود  بلافاصله پس از اتمام آن*/
    private void OpenNewVersion(String location) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // getUriFromFile gives a FileProvider content URI rather than a file path, and the
        // read-permission flag below lets the installer open it.
        intent.setDataAndType(getUriFromFile(location), "application/vnd.android.package-archive");
        // The static context is the application context, which needs NEW_TASK to start an
        // activity; with CLEAR_TASK, any existing task for the started activity is cleared first.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
        activity.finish();
    }
    //ست کردن پروایدر
    private static Uri getUriFromFile(String location) {
        // The authority is the package name plus ".provider"; it must match a declared
        // FileProvider whose paths cover the download folder, or getUriForFile throws
        // IllegalArgumentException.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(location + "com.pririvex.apk"));
    }

    /* نمایش دیالوگ  واکشی فایل آپدیت  */
    @Override
    protected Dialog onCreateDialog(int id)
    {
        // Reached through showDialog; the activity keeps the dialog per id, so later showDialog
        // calls for progress_bar_type reuse it. Max 100 matches the percentages sent by
        // onProgressUpdate.
        switch (id)
        {
            case progress_bar_type:
                pDialog = new ProgressDialog(this);
                pDialog.setMessage("در حال دریافت نسخه جدید ...");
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
    //دریافت و بررسی مجوز نوشتن در حافظه از طرف کاربر
    private void checkWriteExternalStoragePermission() {
        // With write access the download starts at once; otherwise a request goes out and the
        // download waits for onRequestPermissionsResult.
        int writePermission = ActivityCompat
                .checkSelfPermission(PageLoad.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (writePermission == PackageManager.PERMISSION_GRANTED) {
            new DownloadFileFromURL().execute(apiUrl.url_app_download);
        } else {
            requestWriteExternalStoragePermission();
        }
    }

    private void requestWriteExternalStoragePermission() {
        // Both branches send the same request code, so the answer is always routed to
        // onRequestPermissionsResult.
        if (ActivityCompat
                .checkSelfPermission(PageLoad.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat
                    .requestPermissions(this, new String[]{
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            MY_PERMISSION_REQUEST_WRITE_EXTERNAL_STORAGE);
        } else {
            ActivityCompat
                    .requestPermissions(this, new String[]{
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            MY_PERMISSION_REQUEST_WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSION_REQUEST_WRITE_EXTERNAL_STORAGE:
                // Downloads only when exactly one result came back and it is a grant; a denial, or
                // an empty result from an interrupted request, shows the not-granted toast.
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    new DownloadFileFromURL().execute(apiUrl.url_app_download);
                } else {
                    Toast.makeText(PageLoad.this, "دسترسی داده نشد!", Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                // Any other request code also shows the not-granted toast.
                Toast.makeText(PageLoad.this, "دسترسی داده نشد!", Toast.LENGTH_SHORT).show();
        }
    }

    //تابع کلاس نصب و بروزرسانی با استفاده از ریسیور
    /*
    با استفاده از کلاس BootService وقتی که نصب اپلیکیشن با موفقیت کامل بشه دوباره صفحه بارگذاری برنامه اجرا میشه
     */
    public static class BootService extends BroadcastReceiver
    {
        /**
         * Handles package added and package replaced the same way: it starts PageLoad in a new
         * task, which a receiver's non-activity context requires. It does not check which package
         * the broadcast names.
         */
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED))
            {
                Intent startServiceIntent = new Intent();
                startServiceIntent.setClass(context, PageLoad.class);
                startServiceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(startServiceIntent);
            }
            else if (intent.getAction().equals(Intent.ACTION_PACKAGE_REPLACED))
            {
                Intent startServiceIntent = new Intent();
                startServiceIntent.setClass(context, PageLoad.class);
                startServiceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(startServiceIntent);
            }

        }
    }


}

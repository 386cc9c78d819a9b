/*
 * Displays a PDF full-screen in a PDFView, choosing the file from intent extras. For type_show
 * "full", it opens a file named by textbook_file_src under the cache's files folder, and shows an
 * alert leading back to MainActivity if that file is missing. For any other type, it opens
 * textbook_file_demo_name from a folder on external storage chosen by the type. If that file is
 * absent, an AsyncTask downloads it from the URL in textbook_file_src behind a horizontal progress
 * dialog and then loads it. The task shares folder_name, textbook_file_demo_name and file_name_pdf
 * with the activity through its enclosing instance.
 */
package com.pririvex;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class Pdf extends AppCompatActivity {
    private static Context context_my;

    private String textbook_file_src = "";
    private String type_show = "";
    private String textbook_file_demo_name = "0";

    private File file_name_pdf = null;
    private ProgressDialog pDialog;
    public static final int progress_bar_type = 0;
    /**
     * The default folder, kept for any type_show other than "test".
     */
    private String folder_name = "/pergas/files/demo/";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_pdf);

        //get extras from the intent
        textbook_file_src = getIntent().getStringExtra("textbook_file_src");
        // type_show is compared with equals right below, so this extra must be present or onCreate
        // throws NullPointerException.
        type_show = getIntent().getStringExtra("type_show");
        textbook_file_demo_name = getIntent().getStringExtra("textbook_file_demo_name");

        //pick the storage folder for demo or test files
        if (type_show.equals("test") || type_show.equals("demo")) {
            if (type_show.equals("demo")) {
                folder_name = "/pergas/files/demo/";
            } else if (type_show.equals("test")) {
                folder_name = "/pergas/files/test/";
            }
        }

        /***************************** This is full ***********************************/
        if (type_show.equals("full")) {
            // A null source in full mode leaves the view empty and shows no alert.
            if (textbook_file_src != null) {
                File check_file = new File(getCacheDir() + "/files/" + textbook_file_src);
                if (check_file.exists()) {
                    PDFView pdfView = (PDFView) findViewById(R.id.pdfView);
                    // Horizontal swiping with page snap and fling, plus a scroll handle. All three
                    // load sites in this class use these same settings.
                    pdfView.fromFile(check_file)
                            .swipeHorizontal(true)
                            .pageSnap(true)
                            .autoSpacing(true)
                            .scrollHandle(new DefaultScrollHandle(this))
                            .pageFling(true)
                            .load();
                } else {
                    AlertDialog a1 = new AlertDialog.Builder(Pdf.this).create();
                    a1.setMessage("فایل پیدا نشد");
                    a1.setCancelable(false);
                    a1.setButton(DialogInterface.BUTTON_NEUTRAL, "بازگشت", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Pdf.this, MainActivity.class);
                            startActivity(intent);
                        }
                    });
                    a1.show();

                }
            }

        }
        /***************************** This is demo ***********************************/
        else {
            // Example: type_show "test" and a demo name "a.pdf" give the external storage root
            // followed by "/pergas/files/test/a.pdf".
            File check_file = new File(Environment.getExternalStorageDirectory() + folder_name + textbook_file_demo_name);
            if (check_file.exists()) {
                PDFView pdfView = (PDFView) findViewById(R.id.pdfView);
                pdfView.fromFile(check_file)
                        .swipeHorizontal(true)
                        .pageSnap(true)
                        .autoSpacing(true)
                        .scrollHandle(new DefaultScrollHandle(this))
                        .pageFling(true)
                        .load();

            } else {
                //download file and save in storage folder
                new DownloadFileFromURL().execute(textbook_file_src);
            }
        }

    }




    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets the ViewPump library intercept view inflation for this
        // activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Canonical paths resolve ".." and symbolic links, and the trailing separator stops a sibling
     * such as ".../demo2" from matching ".../demo". Example: the name "../x.pdf" resolves to
     * ".../files/x.pdf", which lacks the ".../files/demo/" prefix, so the result is false.
     */
    private static boolean isInsideFolder(File folder, File target) throws IOException {
        String base = folder.getCanonicalPath() + File.separator;
        return target.getCanonicalPath().startsWith(base);
    }


/****************************************** downloader for demo **********************************************/


    @Override
    protected Dialog onCreateDialog(int id) {
        // showDialog calls this on first use of an id and keeps the returned dialog, so later
        // showDialog and dismissDialog calls with progress_bar_type act on the same pDialog.
        switch (id) {
            case progress_bar_type:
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



    //دانلود فایل پی اف کتاب ها از سرور
    class DownloadFileFromURL extends AsyncTask<String, String, String> {

        /**
         * Before starting background thread Show Progress Bar Dialog
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the UI thread before doInBackground starts, so pDialog exists
            // before any progress update touches it.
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
            try {
                // f_url[0] is textbook_file_src, passed from onCreate.
                URL url = new URL(f_url[0]);
                URLConnection conection = url.openConnection();
                conection.connect();
                // getting file length
                int lenghtOfFile = conection.getContentLength();

                // input stream to read file - with 8k buffer
                input = new BufferedInputStream(url.openStream(), 8192);

                // Output stream to write file
                File file = new File(Environment.getExternalStorageDirectory() + folder_name);
                if (!file.exists()) {
                    file.mkdirs();
                }

                File target = new File(file, textbook_file_demo_name);
                // Returning null here leaves file_name_pdf null, so onPostExecute returns without
                // a toast and without loading anything.
                if (!isInsideFolder(file, target)) {
                    input.close();
                    return null;
                }
                // file_name_pdf is set before any bytes are written, so the catch can delete a
                // partial file and onPostExecute knows which file to load.
                file_name_pdf = target;
                file_name_pdf.createNewFile(); //create the output file in storage

                output = new FileOutputStream(file_name_pdf);

                byte data[] = new byte[1024];

                long total = 0;

                while ((count = input.read(data)) != -1) {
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
                // Closes whichever streams were opened, ignoring failures while closing. Then it
                // deletes the partial file and clears file_name_pdf, so onPostExecute skips
                // loading.
                try {
                    if (output != null) output.close();
                    if (input != null) input.close();
                } catch (IOException closing) {
                }
                if (file_name_pdf != null) {
                    file_name_pdf.delete();
                    file_name_pdf = null;
                }
                // This string becomes onPostExecute's argument; a null result shows no toast.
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
         * After completing background task Dismiss the progress dialog **
         */
        @Override
        protected void onPostExecute(String error_message) {
            // dismiss the dialog after the file was downloaded
            dismissDialog(progress_bar_type);
            if (error_message != null) {
                Toast.makeText(getApplicationContext(), error_message, Toast.LENGTH_LONG).show();
            }
            // Null means the path check failed or the download threw, and its partial file was deleted.
            if (file_name_pdf == null) {
                return;
            }
            // Loads the saved file with the same viewer settings as the direct-open paths in
            // onCreate.
            PDFView pdfView = (PDFView) findViewById(R.id.pdfView);

            pdfView.fromFile(file_name_pdf)
                    .swipeHorizontal(true)
                    .pageSnap(true)
                    .autoSpacing(true)
                    .scrollHandle(new DefaultScrollHandle(Pdf.this))
                    .pageFling(true)
                    .load();

        }
    }
}

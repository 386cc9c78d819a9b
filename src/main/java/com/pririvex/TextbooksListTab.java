/*
 * Shows a paged list of textbooks fetched from a server with a Volley POST request. onCreateView
 * reads the stored username and password from the local database and sets up row clicks. It then
 * calls search_textbook for page "0", filtered by an optional "cat_id" fragment argument. On
 * success, search_textbook fills parallel arrays from "response_textbook" and installs a
 * CustomListt adapter. On the first response that reports pages, it also builds numbered page
 * buttons in ln_counter. Clicking a page button recolors the buttons and searches again for that
 * page, with a progress dialog open while each request is pending.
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A list screen whose contents all come from search_textbook responses; the row click handler, the
 * page listener and CustomListt all read the same field arrays by position.
 */
public class TextbooksListTab extends Fragment {

    /**
     * Supplies url_textbook_list, the single endpoint every search posts to.
     */
    ApiUrl apiUrl = new ApiUrl();
    /**
     * Created in onCreateView, so search_textbook can only run after onCreateView has set this
     * queue up.
     */
    private RequestQueue requestQueue;
    /**
     * Holds only the most recent request; each search_textbook call overwrites it.
     */
    private StringRequest request;

    private JSONObject jsonObject;
    private JSONArray jsonArray1;

    /**
     * Used once in onCreateView to read the stored credentials that every search request sends.
     */
    DbHelper mydb;
    private String username, password;

    /**
     * A new dialog is built for each search and closed by whichever Volley listener runs for that
     * request.
     */
    ProgressDialog dialog_load;
    /**
     * Refreshed on every isNetworkAvailable call rather than kept up to date.
     */
    private ConnectivityManager connectivityManager;
    private NetworkInfo activeNetworkInfo;
    public Handler mHandler;
    public boolean continue_or_stop;

    private Typeface font_iransans;
    private Dialog di, di_test_filter, di_search_id;
    /**
     * Parallel arrays in which one index is one textbook; a successful response replaces them all
     * at the same length, and list positions index into them.
     */
    private String[] ar_textbook_id, ar_title, ar_image, arr_type_file, ar_textbook_id_number;
    private LinearLayout ln_count_test,ln_paging;
    private int page_num = 0;

    /**
     * Filters reused by the page listener; each one that is null or empty becomes "0" before a
     * page request is sent.
     */
    private String id_cat, id_gr, id_ls;
    /**
     * Holds the page buttons, where child index, view id and zero-based page all match, e.g. child
     * 2 has id 2 and label "3".
     */
    private LinearLayout ln_counter;

    ArrayList<String> items;
    ArrayAdapter<String> adapter;
    ListView listView;

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.list_textbook_main,
                container, false);

        requestQueue = Volley.newRequestQueue(getActivity());
        mydb = new DbHelper(getActivity());

        // Columns 1 and 2 are read without moving the cursor, so this relies on the cursor already
        // sitting on a row.
        Cursor cursor = mydb.query_user();
        username = cursor.getString(1);
        password = cursor.getString(2);
        // Closed only after both strings are copied into fields.
        cursor.close();

        listView = (ListView) rootView.findViewById(R.id.list);
        ln_paging = (LinearLayout) rootView.findViewById(R.id.ln_paging);
        ln_counter = (LinearLayout) rootView.findViewById(R.id.ln_answer);

        // Before the first successful response the list has no adapter and so no rows, which means
        // position always indexes arrays that a response has filled.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent_zoom = new Intent(getActivity(), TextbookDetails.class);
                intent_zoom.putExtra("textbook_id", ar_textbook_id[position]);
                intent_zoom.putExtra("textbook_id_number", ar_textbook_id_number[position]);
                startActivity(intent_zoom);

            }
        });

        font_iransans = Typeface.createFromAsset(getActivity().getAssets(), "fonts/IRANSansWeb.ttf");

        // get ID category passed in the fragment arguments
        if( getArguments() != null )
        {
           // Every path requests page "0"; only the category filter differs, depending on whether
           // a "cat_id" argument was passed.
           id_cat = getArguments().getString( "cat_id" );
            if( id_cat != null )
            {
                // With the three other filters null, the request body carries only username,
                // password, page_number and category.
                search_textbook( null, null, null, id_cat, "0" );
            }
            else
            {
                // Get all textbook with no filter ...........................
                search_textbook( null, null, null, null, "0" );
            }
        }
        else
        {
            // Get all textbook with no filter ...........................
            search_textbook( null, null, null, null, "0" );
        }


        return rootView;
    }


    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v)
        {
            // The view id is the zero-based index assigned by setId(j) when the buttons were
            // built.
            int id = v.getId();

            // Every child of ln_counter is a TextView created by onResponse, so the cast holds;
            // only the clicked button gets the highlight colors.
            for( int i=0; i<ln_counter.getChildCount(); i++ ) {
                TextView textView = (TextView)ln_counter.getChildAt(i);

                if(i == id) {
                    textView.setBackgroundColor( Color.parseColor("#33CC99") );
                    textView.setTextColor( Color.parseColor("#FFFFFF") );
                }
                else {
                    textView.setBackgroundColor( Color.parseColor("#fcb017"));
                    textView.setTextColor( Color.parseColor("#FFFFFF") );
                }
            }

            // These fields persist across clicks; e.g. after an unfiltered first load, clicking
            // the button labelled "3" sends lesson_id=0, grade_id=0, category=0 and page_number=3.
            if( id_ls == null || id_ls.equals("") ) {
                id_ls = "0";
            }
            if( id_gr == null || id_gr.equals("") ) {
                id_gr = "0";
            }
            if( id_cat == null || id_cat.equals("") ) {
                id_cat = "0";
            }

            /* view ids are 0-based, page numbers sent to the server are 1-based */
            String page_num_query = String.valueOf( id + 1 );

            // textbook_id is left null, so a page request never carries a code search.
            search_textbook( null, id_ls, id_gr, id_cat, page_num_query );
        }
    };

    /*---------------------------------------------------------------------------------------------- Search Textbook */
    public void search_textbook( final String tid, final String lesson_id, final String grade_id, final String category, final String page_number ) {

        // When offline, no request is made and only the connection dialog appears.
        if (isNetworkAvailable()) {//Check Internet Connection

            // Volley delivers both listeners on the main thread, so they may touch views directly.
            request = new StringRequest(Request.Method.POST, apiUrl.url_textbook_list, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    try {
                        // The response must be a JSON object; otherwise a JSONException skips
                        // straight to the catch block.
                        jsonObject = new JSONObject( response );
                        jsonArray1 = jsonObject.getJSONArray("response_textbook");
                        int count = jsonArray1.length();
                        // Only element 0 is checked for the "false" marker; an empty array makes
                        // getJSONObject(0) throw, which is caught below.
                        JSONObject jsonObj = jsonArray1.getJSONObject(0);

                        if(!jsonObj.getString("textbook_id").equals("false")) {

                            // New arrays are created for each response, so the previous adapter
                            // keeps its own old arrays.
                            ar_textbook_id = new String[count];
                            ar_title = new String[count];
                            ar_image = new String[count];
                            ar_textbook_id_number = new String[count];
                            arr_type_file = new String[count];

                            for (int k = 0; k < count; k++) {

                                JSONObject jsonItem = jsonArray1.getJSONObject(k);

                                ar_textbook_id[k] = jsonItem.getString("textbook_id");
                                ar_title[k] = jsonItem.getString("title");
                                ar_image[k] = jsonItem.getString("image");
                                arr_type_file[k] = jsonItem.getString("type_file");
                                ar_textbook_id_number[k] = jsonItem.getString("textbook_id_number");

                                CustomListt a_item = new CustomListt(getActivity(), ar_textbook_id, ar_textbook_id_number, ar_title, ar_image, arr_type_file);
                                listView.setAdapter(a_item);
                            }

                    /*---------------------------------------------------------------------------------------- Creates counter in LinearLayout */
                            JSONArray jsonA = jsonObject.getJSONArray("response_test_page");
                            // Only the number of comma-separated entries in "pages" is used; the
                            // entry values themselves are ignored.
                            jsonObj = jsonA.getJSONObject(0);
                            // The child count check builds the buttons only once, so later page
                            // clicks keep the existing bar; a "pages" value of "false" hides
                            // nothing and adds no buttons.
                            if( !jsonObj.getString("pages").equals("false") && ln_counter.getChildCount() == 0 )
                            {
                                ln_paging.setVisibility(View.VISIBLE);
                                // E.g. "1,2,3" splits into three entries and yields buttons
                                // labelled 1 to 3 with ids 0 to 2.
                                String[] array_pages = jsonObj.getString("pages").split(",");

                                for( int j=0; j < array_pages.length; j++ ) {

                                    TextView textView = new TextView( getActivity() );
                                    // The listener relies on this id to know which page was
                                    // clicked.
                                    textView.setId(j);
                                    textView.setText( j+1 + "" );
                                    textView.setTextSize(14);
                                    textView.setWidth(80);
                                    textView.setHeight(80);
                                    textView.setGravity(Gravity.CENTER);
                                    textView.setPadding( 7, 7, 7, 7 );

                                    // This section to make the first counter of page number active , color is green .........
                                    if(j == 0) {
                                        // The first button starts highlighted because the initial
                                        // load is the first page.
                                        textView.setBackgroundColor(getResources().getColor(R.color.greenlight));
                                        textView.setTextColor(getResources().getColor(R.color.colorheadwhite));
                                    }
                                    else {
                                        textView.setBackgroundColor( getResources().getColor(R.color.bghead));
                                        textView.setTextColor( getResources().getColor(R.color.colorhead) );
                                    }

                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT );
                                    params.setMargins(10, 10, 10, 10);
                                    textView.setLayoutParams(params);
                                    // All buttons share one listener, which tells them apart by
                                    // view id.
                                    textView.setOnClickListener( listener );
                                    ln_counter.addView( textView );
                                }

                                // Method use to scroll horizontally to end ........................
                                getActivity().findViewById(R.id.hz_scroll).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        HorizontalScrollView hScroll = (HorizontalScrollView) getActivity().findViewById(R.id.hz_scroll);
                                        hScroll.fullScroll(View.FOCUS_RIGHT);
                                    }
                                });
                            }

                        } else {

                            // The marker object's "message" field is shown in place of a list.
                            Toast.makeText(getActivity(), jsonObj.getString("message"), Toast.LENGTH_LONG).show();

                        }

                    } catch (JSONException e) {

                        // Parse errors are only logged; the list keeps whatever it showed before.
                        e.printStackTrace();
                    }


                    // The loading dialog is dismissed here after the response is parsed, including
                    // when parsing threw a JSONException. The error listener below closes it when
                    // the request fails.
                    dialog_load.dismiss();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // The dialog is closed before the error toast, so a failed request never
                    // leaves the screen blocked.
                    dialog_load.dismiss();
                    Toast.makeText(getActivity(), "خطایی پیش آمد. لطفا دوباره تلاش کنید", Toast.LENGTH_LONG).show();
                }
            }) {

                @Override
                protected Map<String, String> getParams() {

                    // Volley calls this when building the POST body; optional filters are added
                    // only when non-null, so the server sees them as absent rather than empty.
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("username", username);
                    params.put("password", password);
                    params.put("page_number", page_number);
                    if(tid != null) { params.put("textbook_id", tid); }
                    if(lesson_id != null) { params.put("lesson_id", lesson_id); }
                    if(grade_id != null) { params.put("grade_id", grade_id); }
                    if(category != null) { params.put("category", category); }

                    return params;
                }
            };

            // The dialog is assigned after queuing, but since this runs on the main thread and
            // responses are delivered there, neither listener can run before dialog_load is set.
            requestQueue.add(request);
            dialog_load = new ProgressDialog(getActivity());
            dialog_load.setMessage("در حال بارگذاری");
            // Not cancelable, so during loading the negative button is the only way out of the
            // dialog.
            dialog_load.setCancelable(false);
            dialog_load.setButton(ProgressDialog.BUTTON_NEGATIVE, "بازگشت", new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // The negative button opens MainActivity; the queued request is left as it is.
                    Intent Main_page = new Intent(getActivity(), MainActivity.class);
                    startActivity(Main_page);
                }
            });
            dialog_load.show();
        }
        else {////Internet Connection not Good
            //Show Dialog
            dialog_connection();

        }
    }
    /*---------------------------------------------------------------------------------------------- End Section */

    /*---------------------------------------------------------------------------------------------- Check Internet Connection */
    private boolean isNetworkAvailable() {
        // Returns true only when an active network exists and reports being connected.
        connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
    /*---------------------------------------------------------------------------------------------- End Section */

    /*---------------------------------------------------------------------------------------------- Dialog No Connection */
    private void dialog_connection() {
        // Built fresh on each call and shown instead of any request.
        di = new Dialog(getActivity());
        di.requestWindowFeature(Window.FEATURE_NO_TITLE);
        di.setContentView(R.layout.dialog_connection);
        Button btn_retry = (Button) di.findViewById(R.id.dialogwifi_btnretry);
        btn_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Retry restarts the host activity with its own intent, which recreates this
                // fragment and reruns the first search.
                Intent intent = getActivity().getIntent();
                getActivity().finish();
                startActivity(intent);
            }
        });
        // Not cancelable, so retry is the only way to leave it.
        di.setCancelable(false);
        di.show();
    }
    /*---------------------------------------------------------------------------------------------- End Section */

    /*------------------------------------------------------------------------------------------------------------ Dialog Search Code */
    private void dialog_box_search_code() {

        // Lets the user search by a content code; the typed text is trimmed before any checks.
        di_search_id = new Dialog(getActivity());
        di_search_id.requestWindowFeature(Window.FEATURE_NO_TITLE);
        di_search_id.setContentView(R.layout.dialog_search_id);

        Button btn_search = (Button) di_search_id.findViewById(R.id.btn_search);
        final EditText txt_code = (EditText) di_search_id.findViewById(R.id.txt_code);
        txt_code.setHint("کد محتوا را وارد نمایید");

        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String txt_id = txt_code.getText().toString().trim();

                // The network is checked first, so an offline tap shows a toast and keeps the
                // dialog open.
                if ( isNetworkAvailable() ) {

                    if (txt_id.length() > 0) {

                        // Dismissed before searching so that it does not stay on top of the
                        // loading dialog.
                        di_search_id.dismiss();
                        // The code goes out as textbook_id with page "0" and no other filters.
                        search_textbook(txt_id, null, null, null, "0");
                    }
                    else {

                        Toast.makeText(getActivity(), "لطفا کد محتوا را وارد نمایید", Toast.LENGTH_LONG).show();
                    }

                }
                else {

                    Toast.makeText(getActivity(), "اتصال به سرور با مشکل مواجه شد.", Toast.LENGTH_LONG).show();
                }
            }
        });

        // The close label only dismisses; no search is made.
        TextView tv_close_dialog = (TextView) di_search_id.findViewById(R.id.tv_close_dialog);
        tv_close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                di_search_id.dismiss();
            }
        });


        // Unlike the connection dialog, this one can be closed with back or by tapping outside.
        di_search_id.setCancelable(true);
        di_search_id.show();

    }

    /**
     * Binds one row per title; super receives arr_title, so the row count is its length and every
     * other array must be at least as long.
     */
    class CustomListt extends ArrayAdapter<String> {

        private Activity context;

        private String[] arr_textbook_id;
        private String[] arr_title;
        private String[] arr_type_file;
        private String[] arr_image;
        private String[] arr_textbook_id_number;

        public CustomListt(Activity context, String[] arr_textbook_id, String[] arr_textbook_id_number , String[] arr_title, String[] arr_image, String[] arr_type_file) {
            super(context, R.layout.list_textbook_buy_image, arr_title);

            // An Activity is required because getView takes its LayoutInflater from it.
            this.context = context;

            this.arr_textbook_id = arr_textbook_id;
            this.arr_textbook_id_number = arr_textbook_id_number;
            this.arr_title = arr_title;
            this.arr_image = arr_image;
            this.arr_type_file = arr_type_file;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = context.getLayoutInflater();
            // Each call inflates a fresh row view from list_textbook_buy_image.
            View listViewItem = inflater.inflate(R.layout.list_textbook_buy_image, null, true);

            TextView txtid_textbook = (TextView) listViewItem.findViewById(R.id.tv_textbook_id);
            TextView txttitle = (TextView) listViewItem.findViewById(R.id.tv_title);
            ImageView imgimage = (ImageView) listViewItem.findViewById(R.id.img_textbook);
            Button btnTextbook = (Button) listViewItem.findViewById(R.id.btn_more);

            // The row shows the textbook_id_number value, while textbook_id is only passed on to
            // the details screen.
            txtid_textbook.setText(arr_textbook_id_number[position]);
            txttitle.setText(arr_title[position]);
            // Loads the image URL into the row, falling back to the templ_pdf drawable on failure;
            // fit() waits for the ImageView to be measured before centerCrop scales it.
            Picasso.with(getActivity()).load(arr_image[position]).error(R.drawable.templ_pdf).fit().centerCrop().into(imgimage);

            // The "more" button opens the same details screen with the same two extras as a row
            // click, using this adapter's own array copies.
            btnTextbook.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent_more_info = new Intent(getActivity(), TextbookDetails.class);
                    intent_more_info.putExtra("textbook_id", arr_textbook_id[position]);
                    intent_more_info.putExtra("textbook_id_number", arr_textbook_id_number[position]);
                    startActivity(intent_more_info);

                }
            } );

            return listViewItem;
        }

    }



}

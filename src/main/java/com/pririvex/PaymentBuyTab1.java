/*
 * Shows a list of the user's payment records and a detail dialog for each one. On view creation it
 * reads the stored credentials and POSTs them to the pay-list endpoint. It unpacks the
 * "response_pay" array into five parallel string arrays that the CustomListt adapter renders row
 * by row. Each row's button calls show_details with that row's pay id, which posts to the details
 * endpoint and renders the returned HTML in a WebView inside a dialog. Requests are sent only when
 * isNetworkAvailable passes; otherwise a retry dialog or a toast appears.
 */
package com.pririvex;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentBuyTab1 extends Fragment {

    ApiUrl apiUrl =new ApiUrl();
    ListView listView;
    private ConnectivityManager connectivityManager;
    private NetworkInfo activeNetworkInfo;
    DbHelper mydb;
    private StringRequest request;
    private RequestQueue requestQueue;
    private String username, password;
    /**
     * Parallel arrays: index i in each one describes the same payment, so all five are sized from
     * the same response count and filled in the same loop.
     */
    private String[] pay_id,date_pay,count_product,tracking_code,price;
    private LinearLayout ln_count_test;
    ArrayAdapter<String> adapter;
    ArrayList<String> items;
    private Dialog di,di_details;
    private JSONObject jsonObject;
    private JSONArray jsonArray1;
    /**
     * Shared by load_data and show_details; each call replaces it, and the callbacks dismiss the
     * current instance.
     */
    ProgressDialog dialog_load;
    /**
     * Runs each time the fragment's view is built, so the list is fetched again whenever the pager
     * recreates this page.
     */
    public View onCreateView(

            LayoutInflater inflater, ViewGroup container,

            Bundle savedInstanceState) {
        // Defines the xml file for the fragment
        View view = inflater.inflate(R.layout.list_pay_main, container, false);
        listView = (ListView) view.findViewById(R.id.list);

        ln_count_test=(LinearLayout)view.findViewById(R.id.ln_count);

        requestQueue = Volley.newRequestQueue(getActivity());
        mydb=new DbHelper(getActivity());
        Cursor data = mydb.query_user();
        // Column 1 is used as username and column 2 as password, the same layout the hosting
        // activity reads.
        username = data.getString(1);
        password = data.getString(2);
        data.close();

        load_data();
        return view;
    }

    public void load_data() {
        if (isNetworkAvailable()) {
            request = new StringRequest(Request.Method.POST, apiUrl.url_pay_list, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        jsonObject = new JSONObject(response);
                        // A reply without "response_pay", or with an empty array, throws
                        // JSONException on these lines. It is caught below, so the list stays
                        // empty and the progress dialog is still dismissed.
                        jsonArray1 = jsonObject.getJSONArray("response_pay");
                        int count = jsonArray1.length();
                        // A first element whose payid is "false" marks "no payments"; only the
                        // placeholder layout is shown and no arrays or adapter are created.
                        if(jsonArray1.getJSONObject(0).getString("payid").equals("false")){
                            ln_count_test.setVisibility(View.VISIBLE);
                        }else{
                            pay_id=new String[count];
                            date_pay=new String[count];
                            count_product=new String[count];
                            tracking_code=new String[count];
                            price=new String[count];
                            for(int i=0;i<count;i++){
                                JSONObject object = jsonArray1.getJSONObject(i);
                                pay_id[i] = object.getString("payid");
                                date_pay[i] = object.getString("date_pay");
                                count_product[i] = object.getString("count_product");
                                tracking_code[i] = object.getString("tracking_code");
                                price[i] = object.getString("price");
                                CustomListt adapter = new CustomListt(getActivity(), pay_id, date_pay,count_product,tracking_code,price);
                                listView.setAdapter(adapter);
                            }

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Reached after both the normal path and the caught parse error, so the
                    // loading dialog never stays up after a reply arrives.
                    dialog_load.dismiss();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    dialog_load.dismiss();
                    Toast.makeText(getActivity(), "خطایی پیش آمد. لطفا دوباره تلاش کنید", Toast.LENGTH_LONG).show();
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("username", username);
                    params.put("password", password);
                    return params;
                }
            };
            requestQueue.add(request);
            // Volley delivers callbacks on the main thread after this method returns, so the
            // dialog built here always exists before onResponse or onErrorResponse dismisses it.
            dialog_load=new ProgressDialog(getActivity());
            dialog_load.setMessage("در حال بارگذاری");
            dialog_load.setCancelable(false);
            // The back button opens MainActivity without dismissing the dialog or cancelling the
            // request.
            dialog_load.setButton(DialogInterface.BUTTON_NEGATIVE, "بازگشت", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Intent in = new Intent(getActivity(), MainActivity.class);
                    startActivity(in);
                }
            });
            dialog_load.show();
        } else {
            dialog_connection();
        }

    }

    /**
     * Backs the list with the five parallel arrays; the pay_id array passed to super sets the row
     * count, so the other arrays must be at least that long.
     */
    class CustomListt extends ArrayAdapter<String> {

        private Activity context;
        private String[] ar_pay_id;
        private String[] ar_date_pay;
        private String[] ar_count_product;
        private String[] ar_tracking_code;
        private String[] ar_price;


        public CustomListt(Activity context,
                             String[] pay_id,String[] date_pay
                          ,String[]count_product,String[]tracking_code,String[]price) {
            super(context, R.layout.list_pay,pay_id);
            this.context = context;
            this.ar_pay_id=pay_id;
            this.ar_date_pay=date_pay;
            this.ar_count_product=count_product;
            this.ar_tracking_code=tracking_code;
            this.ar_price=price;
        }

        /**
         * Inflates a new row for every position instead of reusing the passed view, then fills it
         * from index position of each array.
         */
        public View getView(final int position, View view, ViewGroup parent) {
            LayoutInflater inflater = context.getLayoutInflater();
            View rowView = inflater.inflate(R.layout.list_pay, null, true);
            TextView tv_title = (TextView) rowView.findViewById(R.id.tv_title);
            TextView tv_order_id = (TextView) rowView.findViewById(R.id.tv_order_id);
            TextView tv_price = (TextView) rowView.findViewById(R.id.tv_price);
            TextView tv_tracking_code = (TextView) rowView.findViewById(R.id.tv_tracking_code);
            TextView tv_date = (TextView) rowView.findViewById(R.id.tv_date);
            Button imgbtn_pay=(Button)rowView.findViewById(R.id.btn_pay);
            imgbtn_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured as final, so each row's button asks for details of its
                    // own pay id, e.g. row 2 sends ar_pay_id[2] as order_id.
                    show_details(ar_pay_id[position]);
                }
            });
            // count_product is treated as HTML, so markup sent by the server is rendered rather
            // than shown as raw text.
            tv_title.setText(Html.fromHtml(ar_count_product[position]));
            tv_price.setText(ar_price[position]);
            tv_order_id.setText(ar_pay_id[position]);
            tv_tracking_code.setText(ar_tracking_code[position]);
            tv_date.setText(ar_date_pay[position]);
            return rowView;
        }

    }

    private boolean isNetworkAvailable() {
        connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Returns false when there is no active network at all, so callers never see a null from
        // it.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
    /**
     * Cannot be dismissed by back or an outside tap; the only way out is the retry button.
     */
    private void dialog_connection(){
        di = new Dialog(getActivity());
        di.requestWindowFeature(Window.FEATURE_NO_TITLE);
        di.setContentView(R.layout.dialog_connection);

        Button btnretry = (Button) di.findViewById(R.id.dialogwifi_btnretry);
        btnretry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry restarts the host activity with its original intent, which rebuilds this
                // fragment and runs load_data again.
                Intent intent = getActivity().getIntent();
                getActivity().finish();
                startActivity(intent);
            }
        });
        di.setCancelable(false);
        di.show();
    }

    /**
     * The details dialog is created first so the WebView reference exists before the asynchronous
     * reply arrives; the dialog is shown at the end in both the online and the offline branch.
     */
    public void show_details(final  String order_id) {
        di_details = new Dialog(getActivity());
        di_details.requestWindowFeature(Window.FEATURE_NO_TITLE);
        di_details.setContentView(R.layout.dialog_details_product);

        final WebView wb_details = (WebView) di_details.findViewById(R.id.wb_help);

        if (isNetworkAvailable()) {
            request = new StringRequest(Request.Method.POST, apiUrl.url_pay_details, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        jsonObject = new JSONObject(response);

                        if (jsonObject.getString("success").equals("true")) {

                            // JavaScript stays off, so scripts in the server's HTML do not run
                            // inside the dialog.
                            wb_details.getSettings().setJavaScriptEnabled(false);

                            // Wraps the server's HTML in a page that loads the bundled font from
                            // the app's assets, aligns text to the right and caps image width at
                            // the view width.
                            String pish="<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/IRANSansWeb.ttf\")}body,p,span,div {font-family: MyFont !important;font-size: medium;text-align:right;}img {max-width: 100% !important;height: auto;}</style></head><body>";
                            String post = "</body></html>";

                            String myString = pish + jsonObject.getString("message")+ post;
                            // Passes an empty base URL and history URL, with the wrapped HTML
                            // given as UTF-8 text/html.
                            wb_details.loadDataWithBaseURL("", myString,"text/html", "UTF-8", "");

                        } else {
                            Toast.makeText(getActivity(), "" + jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                        }
                        dialog_load.dismiss();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Dismissed in both the try and the catch, so a parse failure also removes
                        // the loading dialog.
                        dialog_load.dismiss();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    dialog_load.dismiss();
                    Toast.makeText(getActivity(), "خطایی پیش آمد. لطفا دوباره تلاش کنید", Toast.LENGTH_LONG).show();
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    params.put("username", username);
                    params.put("password", password);
                    params.put("order_id", order_id);
                    return params;
                }
            };
            // 50000 ms initial timeout, one retry, backoff multiplier 1. Volley grows the timeout
            // by timeout × multiplier, so the retry waits 100000 ms, giving up to about 150 s
            // before the error callback runs.
            request.setRetryPolicy(new DefaultRetryPolicy(
                    50000,
                    1,
                    1));
            requestQueue.add(request);
            dialog_load = new ProgressDialog(getActivity());
            dialog_load.setMessage("لطفا صبر کنید ...");
            dialog_load.setCancelable(false);
            // Cancel hides only the progress dialog; the request keeps running and may still fill
            // the WebView later.
            dialog_load.setButton(DialogInterface.BUTTON_NEGATIVE, "لغو", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog_load.dismiss();
                }
            });
            dialog_load.show();
        } else {
            Toast.makeText(getActivity(), "اتصال به اینترنت  برقرار نیست", Toast.LENGTH_LONG).show();
        }

        // The close label dismisses the current details dialog, including when it opened with no
        // content because the device was offline.
        TextView btn_close_dialog = (TextView) di_details.findViewById(R.id.tv_close_dialog);
        btn_close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                di_details.dismiss();
            }
        });

        di_details.setCancelable(true);
        di_details.show();
    }

}

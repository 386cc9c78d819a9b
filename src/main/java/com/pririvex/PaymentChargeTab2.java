/*
 * Shows the signed-in user's charge and payment history in a fragment list, with two totals above
 * it. On view creation it reads the stored username and password from the local database. If a
 * network is connected, it posts them with Volley while a non-cancelable progress dialog is shown;
 * otherwise a retry dialog restarts the hosting activity. The response callback fills the totals
 * and either builds parallel arrays for the inner adapter or hides the list and shows an
 * empty-state message. The error callback only closes the dialog and shows a toast.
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
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentChargeTab2 extends Fragment {
    private StringRequest request;
    private RequestQueue requestQueue;

    private JSONObject jsonObject;
    private JSONArray jsonArray1, jsonArray2;

    private String username, password;
    DbHelper mydb;

    /**
     * Parallel arrays indexed by row position. Each one is sized to the length of response_charge,
     * and CustomListt reads the same index from all of them.
     */
    private String[] date_pay, tracking_code, type,pay_id;
    private String[] price;

    ApiUrl apiUrl = new ApiUrl();

    ProgressDialog dialog_load;

    private ConnectivityManager connectivityManager;
    private NetworkInfo activeNetworkInfo;
    private Dialog di;
    private TextView tv_count_charge, tv_price, tv_use_price;
    ListView listView;
    ArrayList<String> items;
    ArrayAdapter<String> adapter;
    private LinearLayout ln_count_price;


    /**
     * Returns the inflated layout at once. The list and totals are filled in later, when Volley
     * delivers the response on the main thread.
     */
    public View onCreateView(LayoutInflater inflater,
                                             ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.list_charge_main,container,false);
        requestQueue = Volley.newRequestQueue(getActivity());
        listView =  view.findViewById(R.id.list);
        tv_count_charge = view.findViewById(R.id.tv_status);
        tv_price = view.findViewById(R.id.tv_charge);
        tv_use_price = view.findViewById(R.id.tv_use_charge);
        ln_count_price = view.findViewById(R.id.ln_count);

        mydb = new DbHelper(getActivity());
        // Relies on query_user returning a cursor already positioned on a row, with the username
        // in column 1 and the password in column 2. They are read before the request is built, so
        // getParams can send them.
        Cursor cursor = mydb.query_user();
        username = cursor.getString(1);
        password = cursor.getString(2);
        cursor.close();

        if (isNetworkAvailable()) {
            // send request to server
            request = new StringRequest(Request.Method.POST, apiUrl.url_pay_charge_list, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    try {
                        jsonObject = new JSONObject(response);
                        jsonArray1 = jsonObject.getJSONArray("response_charge");
                        int len = jsonArray1.length();
                        // Element 0 of response_charge decides which case applies, so the array
                        // must hold at least one element even for an empty history. If it is
                        // empty, getJSONObject throws JSONException and the catch shows the error
                        // toast instead.
                        JSONObject json = jsonArray1.getJSONObject(0);

                        jsonArray2 = jsonObject.getJSONArray("response_total_charge");
                        JSONObject json2 = jsonArray2.getJSONObject(0);
                        // Both totals come from the first element of response_total_charge and are
                        // set in the empty case and the non-empty case alike.
                        tv_price.setText(json2.getString("total_charge"));
                        tv_use_price.setText(json2.getString("total_use_charge"));


                        // A payid of "false" in the first element marks an empty history. For
                        // example, three rows give len 3, so all five arrays get three slots and
                        // the list shows three entries.
                        if (!json.getString("payid").equals("false")) {

                            pay_id = new String[len];
                            date_pay = new String[len];
                            tracking_code = new String[len];
                            price = new String[len];
                            type = new String[len];


                            for (int i = 0; i < len; i++) {

                                JSONObject json1 = jsonArray1.getJSONObject(i);

                                pay_id[i] = json1.getString("payid");
                                date_pay[i] = json1.getString("date_pay");
                                tracking_code[i] = json1.getString("tracking_code");
                                price[i] = json1.getString("price");
                                type[i] = json1.getString("type");

                                // A new adapter is built and attached on every pass of the loop.
                                // The one attached on the last pass is the one left on the list,
                                // and by then every slot of the arrays is filled.
                                CustomListt adapter = new CustomListt(getActivity(), pay_id, date_pay, tracking_code, price, type);
                                listView.setAdapter(adapter);
                            }
                        } else {
                            // In the empty case the list is removed from layout, and the ln_count
                            // block with the message text takes its place.
                            listView.setVisibility(View.GONE);
                            ln_count_price.setVisibility(View.VISIBLE);
                            tv_count_charge.setText("هیچ موردی پیدا نشد.");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), "خطا در اتصال", Toast.LENGTH_LONG).show();
                    }
                    // The loading dialog is closed after parsing, even when parsing threw, because
                    // the catch tells the error and goes on; the error listener closes it on a failed request.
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
                    Map<String, String> par = new HashMap<>();
                    par.put("username", username);
                    par.put("password", password);
                    return par;
                }
            };
            // The request is queued before dialog_load is created. Volley delivers callbacks on
            // the main thread, which is busy until this method returns, so dialog_load exists by
            // the time either callback dismisses it.
            requestQueue.add(request);

            dialog_load = new ProgressDialog(getActivity());
            dialog_load.setMessage("در حال بارگذاری");
            dialog_load.setCancelable(false);
            // The back button starts MainActivity. The queued request is not cancelled here, so
            // its callback still runs later.
            dialog_load.setButton(DialogInterface.BUTTON_NEGATIVE, "بازگشت", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Intent i = new Intent(getActivity(), MainActivity.class);
                    startActivity(i);
                }
            });
            dialog_load.show();
        } else {
            dialog_connection();
        }

        return view;
    }

    /**
     * Returns true only when the system reports an active network that is connected; no active
     * network counts as unavailable. The manager and the network info are also kept in fields.
     */
    private boolean isNetworkAvailable() {
        connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        return (activeNetworkInfo != null && activeNetworkInfo.isConnected());
    }

    /**
     * Shows a non-cancelable dialog whose retry button finishes the hosting activity and starts
     * its original intent again. That reruns onCreateView and its network check.
     */
    private void dialog_connection() {
        di = new Dialog(getActivity());
        di.requestWindowFeature(Window.FEATURE_NO_TITLE);
        di.setContentView(R.layout.dialog_connection);
        Button btn_retry = (Button) di.findViewById(R.id.dialogwifi_btnretry);
        btn_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = getActivity().getIntent();
                getActivity().finish();
                startActivity(intent);
            }
        });
        di.setCancelable(false);
        di.show();
    }


    /**
     * Row adapter over the five parallel arrays. pay_id is handed to the superclass, so the row
     * count equals its length, and every other array must be at least that long.
     */
    class CustomListt extends ArrayAdapter<String> {

        private Activity context;
        private String[] ar_pay_id;
        private String[] ar_date_pay;
        private String[] ar_tracking_code;
        private String[] ar_price;
        private String[] ar_type;


        public CustomListt(Activity context, String[] pay_id, String[] date_pay, String[] tracking_code, String[] price, String[] type) {
            super(context, R.layout.list_charge, pay_id);
            this.context = context;
            this.ar_pay_id = pay_id;
            this.ar_date_pay = date_pay;
            this.ar_tracking_code = tracking_code;
            this.ar_price = price;
            this.ar_type = type;


        }

        /**
         * Inflates a fresh row for each position rather than reusing convertView. Each row shows
         * the price, date and tracking code at that index.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = context.getLayoutInflater();
            View r = inflater.inflate(R.layout.list_charge, null, true);


            TextView tv_price = (TextView) r.findViewById(R.id.tv_price);
            TextView tv_date = (TextView) r.findViewById(R.id.tv_date);
            TextView tv_tracking_code = (TextView) r.findViewById(R.id.tv_tracking_code);


            // A type of exactly "i" gets one price colour; any other value gets the other.
            if (ar_type[position].equals("i")) {
                tv_price.setTextColor(Color.parseColor("#00CC99"));
            } else {
                tv_price.setTextColor(Color.parseColor("#FF3366"));
            }

            tv_price.setText(ar_price[position]);
            tv_tracking_code.setText(ar_tracking_code[position]);
            tv_date.setText(ar_date_pay[position]);


            return r;
        }

    }



}

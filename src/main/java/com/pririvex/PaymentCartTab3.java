package com.pririvex;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pririvex.databinding.ListPayBasketBinding;
import com.pririvex.databinding.ListPayBasketMainBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Payment's first tab: the basket with its total, a discount code, item details and the order. */
public class PaymentCartTab3 extends Fragment {

    ApiUrl apiUrl = new ApiUrl();
    DbHelper mydb;
    private RequestQueue requestQueue;
    private String username, password;
    private ListPayBasketMainBinding binding;
    private ProgressDialog dialog_load;
    private Dialog di_details;

    interface Answer {
        void on(JSONObject jo) throws JSONException;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ListPayBasketMainBinding.inflate(inflater, container, false);
        requestQueue = Volley.newRequestQueue(getActivity());
        mydb = new DbHelper(getActivity());
        Cursor data = mydb.query_user();
        username = data.getString(1);
        password = data.getString(2);

        binding.tvBtnDiscount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> params = new HashMap<>();
                params.put("code", binding.txtDiscount.getText().toString().trim());
                send(apiUrl.url_pay_set_discount, params, new Answer() {
                    @Override
                    public void on(JSONObject jo) throws JSONException {
                        Toast.makeText(getActivity(), jo.getString("message"), Toast.LENGTH_LONG).show();
                        if (jo.getString("success").equals("true")) {
                            load_data();
                        }
                    }
                });
            }
        });
        binding.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(apiUrl.url_pay_order, new HashMap<String, String>(), new Answer() {
                    @Override
                    public void on(JSONObject jo) throws JSONException {
                        Toast.makeText(getActivity(), jo.getString("message"), Toast.LENGTH_LONG).show();
                        if (jo.getString("success").equals("true")) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(jo.getString("url_pay"))));
                        }
                    }
                });
            }
        });
        load_data();
        return binding.getRoot();
    }

    public void load_data() {
        send(apiUrl.url_pay_list_basket, new HashMap<String, String>(), new Answer() {
            @Override
            public void on(JSONObject jo) throws JSONException {
                JSONArray rows = jo.getJSONArray("response_basket");
                boolean empty = rows.getJSONObject(0).getString("id").equals("false");
                ArrayList<JSONObject> items = new ArrayList<>();
                for (int i = 0; !empty && i < rows.length(); i++) {
                    items.add(rows.getJSONObject(i));
                }
                binding.list.setAdapter(new CustomListt(getActivity(), items));
                binding.lnCount.setVisibility(empty ? View.VISIBLE : View.GONE);
                binding.lnBtnPay.setVisibility(empty ? View.GONE : View.VISIBLE);
                binding.tvTotalPrice.setText("مبلغ قابل پرداخت: " + jo.getString("total_price") + " تومان");
            }
        });
    }

    private void delete(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        send(apiUrl.url_pay_delete, params, new Answer() {
            @Override
            public void on(JSONObject jo) throws JSONException {
                Toast.makeText(getActivity(), jo.getString("message"), Toast.LENGTH_LONG).show();
                load_data();
            }
        });
    }

    private void show_details(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        send(apiUrl.url_pay_basket_details, params, new Answer() {
            @Override
            public void on(JSONObject jo) throws JSONException {
                if (!jo.getString("success").equals("true")) {
                    Toast.makeText(getActivity(), jo.getString("message"), Toast.LENGTH_LONG).show();
                    return;
                }
                di_details = new Dialog(getActivity());
                di_details.requestWindowFeature(Window.FEATURE_NO_TITLE);
                di_details.setContentView(R.layout.dialog_details_product);
                WebView wb_details = di_details.findViewById(R.id.wb_help);
                wb_details.loadDataWithBaseURL("", "<html><body dir=\"rtl\">" + jo.getString("message") + "</body></html>",
                        "text/html", "UTF-8", "");
                di_details.findViewById(R.id.tv_close_dialog).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        di_details.dismiss();
                    }
                });
                di_details.show();
            }
        });
    }

    /** Posts the stored user and the params, and hands the JSON answer on; a progress dialog shows meanwhile. */
    private void send(String url, final Map<String, String> params, final Answer answer) {
        if (!isNetworkAvailable()) {
            Toast.makeText(getActivity(), "اتصال به اینترنت برقرار نیست", Toast.LENGTH_LONG).show();
            return;
        }
        params.put("username", username);
        params.put("password", password);
        requestQueue.add(new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dialog_load.dismiss();
                try {
                    answer.on(new JSONObject(response));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dialog_load.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        });
        dialog_load = new ProgressDialog(getActivity());
        dialog_load.setMessage("لطفا صبر کنید ...");
        dialog_load.setCancelable(false);
        dialog_load.show();
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    class CustomListt extends ArrayAdapter<JSONObject> {

        public CustomListt(Activity context, ArrayList<JSONObject> items) {
            super(context, R.layout.list_pay_basket, items);
        }

        public View getView(int position, View view, ViewGroup parent) {
            ListPayBasketBinding row = ListPayBasketBinding.inflate(getLayoutInflater(), parent, false);
            final JSONObject item = getItem(position);
            row.tvTitle.setText(item.optString("title"));
            row.tvTypePay.setText(item.optString("type_pay"));
            row.tvOrderId.setText(item.optString("item_id"));
            row.tvPrice.setText(item.optString("price") + " تومان");
            row.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    delete(item.optString("id"));
                }
            });
            row.btnDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    show_details(item.optString("id"));
                }
            });
            return row.getRoot();
        }
    }
}

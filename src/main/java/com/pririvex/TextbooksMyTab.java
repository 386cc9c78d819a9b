/*
 * Lists the textbooks of the user stored in DbHelper. onCreateView reads the stored username and
 * password, wires the list's clicks and calls load_my_textbook. That method posts those
 * credentials and fills six parallel arrays from the answer before setting CustomListt on the
 * list. The adapter and the click handler both read the arrays by list position, so the arrays
 * must keep the same length and order.
 */
package com.pririvex;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pririvex.databinding.ListMyTextbookMainBinding;
import com.pririvex.databinding.ListTextbookBinding;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Textbooks' second tab: the user's own textbooks (ApiTextbook/MyTextbook). */
public class TextbooksMyTab extends Fragment {

    ApiUrl apiUrl = new ApiUrl();
    private RequestQueue requestQueue;
    private ListMyTextbookMainBinding binding;
    private String username, password;
    /**
     * Null until a successful load fills them; slot k of every array belongs to the k-th item of
     * the answer, which is also list row k.
     */
    private String[] ar_textbook_id, ar_textbook_id_number, ar_title, ar_type, ar_lesson, ar_image;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ListMyTextbookMainBinding.inflate(inflater, container, false);
        // This tab shows only listTextbook; listLesson stays hidden.
        binding.listLesson.setVisibility(View.GONE);
        requestQueue = Volley.newRequestQueue(getActivity());

        // Columns 1 and 2 of the row that query_user's cursor is on become the username and
        // password sent with every request.
        Cursor cursor = new DbHelper(getActivity()).query_user();
        username = cursor.getString(1);
        password = cursor.getString(2);

        binding.listTextbook.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), TextbookDetails.class);
                // The position indexes the arrays directly; rows exist only after a load has
                // filled them.
                intent.putExtra("textbook_id", ar_textbook_id[position]);
                intent.putExtra("textbook_id_number", ar_textbook_id_number[position]);
                startActivity(intent);
            }
        });

        load_my_textbook();
        return binding.getRoot();
    }

    public void load_my_textbook() {
        StringRequest request = new StringRequest(Request.Method.POST, apiUrl.url_textbook_my_textbook, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // The answer is an object whose response_textbook array holds one item per
                    // textbook. An empty array makes getJSONObject(0) throw, which lands in the
                    // catch and leaves the list as it was.
                    JSONArray jsonArray = new JSONObject(response).getJSONArray("response_textbook");
                    int count = jsonArray.length();
                    // A first item whose textbook_id is "false" means there is nothing to list:
                    // its message goes to the status line, and the arrays and the list keep their
                    // old contents.
                    if (jsonArray.getJSONObject(0).getString("textbook_id").equals("false")) {
                        binding.tvCountStatus.setText(jsonArray.getJSONObject(0).getString("message"));
                        return;
                    }
                    ar_textbook_id = new String[count];
                    ar_textbook_id_number = new String[count];
                    ar_title = new String[count];
                    ar_type = new String[count];
                    ar_lesson = new String[count];
                    ar_image = new String[count];
                    // With three items, count is 3, each array gets slots 0 to 2, and the status
                    // line ends in 3.
                    for (int k = 0; k < count; k++) {
                        JSONObject jsonItem = jsonArray.getJSONObject(k);
                        ar_textbook_id[k] = jsonItem.getString("textbook_id");
                        ar_textbook_id_number[k] = jsonItem.getString("textbook_id_number");
                        ar_title[k] = jsonItem.getString("title");
                        ar_type[k] = jsonItem.getString("type");
                        ar_lesson[k] = jsonItem.getString("lesson");
                        ar_image[k] = jsonItem.getString("image");
                    }
                    binding.tvCountStatus.setText("تعداد محتوای شما: " + count);
                    binding.listTextbook.setAdapter(new CustomListt(getActivity()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // A failed request changes nothing on screen.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley reads these when it builds the body, from the username and password that
                // onCreateView set before the request.
                Map<String, String> params = new HashMap<String, String>();
                params.put("username", username);
                params.put("password", password);
                return params;
            }
        };
        requestQueue.add(request);
    }

    /**
     * Backed by ar_title, so the row count is that array's length; each row also reads the other
     * arrays at the same position.
     */
    class CustomListt extends ArrayAdapter<String> {

        private Activity context;

        public CustomListt(Activity context) {
            super(context, R.layout.list_textbook, ar_title);
            this.context = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new row on every call; convertView is not reused.
            ListTextbookBinding row = ListTextbookBinding.inflate(context.getLayoutInflater(), parent, false);
            row.tvTextbookId.setText(ar_textbook_id_number[position]);
            row.tvTitle.setText(ar_title[position]);
            row.tvType.setText(ar_type[position]);
            row.tvLesson.setText(ar_lesson[position]);
            // Loads the image address with Picasso, scaled to fill imgTextbook and centre-cropped;
            // templ_pdf is shown if loading fails.
            Picasso.with(context).load(ar_image[position]).error(R.drawable.templ_pdf).fit().centerCrop().into(row.imgTextbook);
            return row.getRoot();
        }
    }
}

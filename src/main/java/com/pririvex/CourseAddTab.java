/*
 * Shows the list of courses that can be bought and opens CourseDetails for the course the user
 * picks. When the view is created, it reads the stored username and password through DbHelper.
 * load_data_search then posts those credentials to url_course_list with Volley while a progress
 * dialog is on screen. The JSON reply fills nine parallel arrays, which the inner CustomListt
 * adapter renders row by row. With no connection, a dialog that cannot be cancelled offers only a
 * retry, which restarts the host activity.
 */
package com.pririvex;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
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

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CourseAddTab extends Fragment  {

    private NetworkInfo activeNetworkInfo;
    private ConnectivityManager connectivityManager;
    private Dialog di;
    private Dialog di_search_id;
    private Dialog di_package_filter;
    private Button btn_filter;
    private Spinner sp_category;
    private Spinner sp_grade;
    private String id_cat="0";
    private int user_charge=0;
    private int price_package=0;
    private Dialog di_buy_package;




    private RequestQueue requestQueue;
    private StringRequest request;
    DbHelper mydb;
    private String username;
    private String password;
    ApiUrl apiUrl=new ApiUrl();

    private  WebView web_description;
    private Typeface font_iransans;


      private  JSONObject jsonObject;
      private  JSONArray jsonArray1;
      private  JSONArray jsonArray2;


        /**
         * These are parallel arrays with one slot per course, in the order the server returned
         * them. Index i in every array describes the same course, and CustomListt reads them by
         * row position. A successful load replaces all of them together.
         */
        private String course_id[];
        private String title[];
        private String priod[];
        private String price[];
        private String capacity[];
        private String type_age[];
        private String descriotion[];
        private String status[];
        private String image[];


    private String user_grade_id;
    private ProgressBar prg_load_data;


    ListView listView;
    ListView list_search;
    private static Context  context_my;

    ProgressDialog dialog_load;




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // The order of steps matters. listView is found before load_data_search so the response
        // handler can set its adapter, and the credentials are read before the request is queued.
        View v =inflater.inflate(R.layout.list_course_buy_main,container,false);

        this.listView= (ListView) v.findViewById(R.id.list);

        context_my = getActivity();
        requestQueue = Volley.newRequestQueue(getActivity());


        mydb = new DbHelper(getActivity());
        Cursor cursor = mydb.query_user();

        // Columns 1 and 2 are read without moving the cursor, so query_user must hand back a
        // cursor already positioned on the user row.
        username = cursor.getString(1);
        password = cursor.getString(2);
        cursor.close();

        load_data_search();


        font_iransans = Typeface.createFromAsset(getActivity().getAssets(), "fonts/IRANSansWeb.ttf");



        return v;
    }




    /**
     * Sends one POST with the stored credentials and fills the list from the reply. When there is
     * no active connection, it shows the retry dialog and sends nothing. Both the success and the
     * error listener dismiss the progress dialog, so every request that is sent closes it exactly
     * once.
     */
    public void load_data_search(){
        if (isNetworkAvailable()) {

            request = new StringRequest(Request.Method.POST, apiUrl.url_course_list, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    try {

                        // The expected reply is an object whose array "response_add_course" holds
                        // the courses. Only the first element's cid is checked. The literal
                        // "false" means the request was refused, and that element then carries a
                        // message to show. Any other value treats every element as a course.
                        jsonObject = new JSONObject(response);

                        jsonArray1 =  jsonObject.getJSONArray("response_add_course");
                        int count = jsonArray1.length();
                        // An empty array makes getJSONObject(0) throw JSONException. The catch
                        // below handles it and shows the generic error toast.
                        JSONObject jsonObject_check_id = jsonArray1.getJSONObject(0);

                        String astatus = jsonObject_check_id.getString("cid");

                        if(!astatus.equals("false") ) {


                                // All nine arrays get the same length, count, which keeps them
                                // parallel.
                                course_id = new String[count];
                                title = new String[count];
                                priod = new String[count];
                                capacity = new String[count];
                                type_age = new String[count];
                                price = new String[count];
                                descriotion = new String[count];
                                image = new String[count];
                                status = new String[count];



                                for (int i = 0; i < count; i++) {

                                    JSONObject jo = jsonArray1.getJSONObject(i);

                                    // Each key is read with getString, so a course missing any
                                    // field throws JSONException. Courses already parsed are then
                                    // not shown, because the adapter is reset on each pass.
                                    course_id[i] = jo.getString("cid");
                                    title[i] = jo.getString("title");
                                    priod[i] = jo.getString("priod");
                                    capacity[i] = jo.getString("capacity");
                                    type_age[i] = jo.getString("type_age");
                                    price[i] = jo.getString("price");
                                    descriotion[i] = jo.getString("descriotion");
                                    status[i] = jo.getString("status");
                                    image[i] = jo.getString("image");




                                    // Every pass sets a new adapter over the same full-length
                                    // arrays. The list keeps the adapter from the last pass, and
                                    // by then every slot has been filled.
                                    CustomListt adapter = new CustomListt(getActivity(), course_id, title, priod, price, capacity,type_age,descriotion,image,status);
                                    listView.setAdapter(adapter);
                                }

                        }
                        else{
                            JSONObject jo = jsonArray1.getJSONObject(0);
                            String message=jo.getString("message");
                            Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();


                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), "خطا در اتصال", Toast.LENGTH_LONG).show();
                    }


                    // Runs after both the success branch and the refusal branch, and also after a
                    // caught JSONException, so the dialog never stays open on a bad reply.
                    dialog_load.dismiss();

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    dialog_load.dismiss();
                    Toast.makeText(getActivity(), "خطایی پیش آمد. لطفا دوباره تلاش کنید", Toast.LENGTH_LONG).show();
                }
            }) {


                // Volley calls this when it builds the form body of the POST, so the values sent
                // are whatever username and password hold at that moment.
                @Override
                protected Map<String, String> getParams() {

                    HashMap<String, String> param = new HashMap<>();

                    param.put("username",username);
                    param.put("password",password);

                    return param;
                }
            };
            requestQueue.add(request);


            // The dialog is created after the request is queued. The listeners still find it set,
            // because Volley delivers responses to the main thread only after this method has
            // returned.
            dialog_load = new ProgressDialog(getActivity());
            dialog_load.setMessage("در حال بارگذاری");
            dialog_load.show();


        } else {

            dialog_connection();
        }
    }




    /**
     * Also stores the manager and network info in fields. getActiveNetworkInfo returns null when
     * there is no default network, and that counts as unavailable.
     */
    private boolean isNetworkAvailable(){
        connectivityManager = (ConnectivityManager)
                getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    private void dialog_connection(){

        // A new Dialog is created on each call.
        di = new Dialog(getActivity());
        di.requestWindowFeature(Window.FEATURE_NO_TITLE);
        di.setContentView(R.layout.dialog_connection);
        Button btn_retry = (Button)di.findViewById(R.id.dialogwifi_btnretry);
        btn_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Retry relaunches the host activity with its own intent and finishes the current
                // one, so the whole screen, this fragment included, loads again from scratch.
                Intent intent = getActivity().getIntent();
                getActivity().finish();
                startActivity(intent);

            }
        });
        // Not cancelable, so back presses and outside taps do not close it. Retry is the only way
        // forward.
        di.setCancelable(false);
        di.show();
    }




    /**
     * Renders one course per row from the parallel arrays. The ArrayAdapter is backed by
     * arr_course_id, so the row count is that array's length, and every other array must be at
     * least as long.
     */
    class CustomListt extends ArrayAdapter<String> {

        private String[] arr_course_id;
        private String[] arr_title;
        private String[] arr_priod;
        private String[] arr_capacity;
        private String[] arr_type_age;
        private String[] arr_price;
        private String[] arr_description;
        private String[] arr_status;
        private String[] arr_image;


        private Activity context;


        /**
         * Parameters come in this order: id, title, period, price, capacity, age type,
         * description, image, status. The call in load_data_search passes them in the same order,
         * so reordering one side requires the same change on the other.
         */
        public CustomListt(Activity context, String[] arr_course_id, String[] arr_title, String[] arr_priod, String[] arr_price, String[] arr_capacity,String[] type_age,String[] arr_description,String[] arr_image,String[] arr_status) {
            super(context, R.layout.list_course_buy_image, arr_course_id);

            this.context = context;
            this.arr_course_id = arr_course_id;
            this.arr_title=arr_title;
            this.arr_price=arr_price;
            this.arr_priod=arr_priod;
            this.arr_image=arr_image;
            this.arr_description=arr_description;
            this.arr_capacity=arr_capacity;
            this.arr_type_age=type_age;
            this.arr_status=arr_status;




        }


        @Override
        public View getView(final int position, View vi ,ViewGroup parent) {

            LayoutInflater inflater = context.getLayoutInflater();
            // A fresh row is inflated on every call, and the recycled view vi is ignored. Each row
            // therefore starts with its own new views and click listener.
            final View vrow = inflater.inflate(R.layout.list_course_buy_image, null, true);


            TextView tv_title = (TextView) vrow.findViewById(R.id.tv_title);
            TextView tv_course_id = (TextView) vrow.findViewById(R.id.tv_course_id);
            TextView tv_price = (TextView) vrow.findViewById(R.id.tv_price);
            TextView tv_priod = (TextView) vrow.findViewById(R.id.tv_priod);
            TextView tv_status=(TextView) vrow.findViewById(R.id.tv_status);
            Button btn_go_buy_page=(Button)vrow.findViewById(R.id.btn_buy);

            ImageView img_package = (ImageView) vrow.findViewById(R.id.img_package);



            // Status and price go through Html.fromHtml, so markup sent by the server shows as
            // formatted text. Title, period and id are set as plain text.
            tv_status.setText(Html.fromHtml(arr_status[position]));

            tv_title.setText(arr_title[position]);
            tv_course_id.setText("کد دوره: "+arr_course_id[position]);
            tv_priod.setText(arr_priod[position]);
            tv_price.setText(Html.fromHtml(arr_price[position]));


            // Loads the image address asynchronously into the row. If the load fails,
            // R.drawable.other is shown instead.
            Picasso
                    .with(getActivity())
                    .load(arr_image[position])
                    .error(R.drawable.other)
                    .into(img_package);




            // position is final, so the click reads this row's index even though the listener runs
            // later.
            btn_go_buy_page.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(getActivity(),CourseDetails.class);
                    intent.putExtra("course_id",arr_course_id[position]);
                    // The title extra joins the course title, a fixed word and the course id.
                    // CourseDetails therefore receives a longer title than the one shown in the
                    // list row.
                    intent.putExtra("title",arr_title[position]+" کد "+arr_course_id[position]);
                    intent.putExtra("price",arr_price[position]);
                    intent.putExtra("priod",arr_priod[position]);
                    intent.putExtra("capacity",arr_capacity[position]);
                    intent.putExtra("type_age",arr_type_age[position]);
                    intent.putExtra("description",arr_description[position]);
                    intent.putExtra("image",arr_image[position]);
                    intent.putExtra("status",arr_status[position]);
                    startActivity(intent);


                }
            });


            return vrow;

        }

    }


}

package com.pririvex;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.pririvex.databinding.ContentMainBinding;
import com.pririvex.databinding.DialogInviteBinding;
import com.pririvex.databinding.ListRoleSuggestBinding;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The home screen (content_main): the blocks that open the club's screens, the dashboard and the invitation. */
public class MainActivity extends AppCompatActivity {
    private ContentMainBinding binding;
    private RequestQueue requestQueue;
    ApiUrl apiUrl = new ApiUrl();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContentMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        requestQueue = Volley.newRequestQueue(this);
        opens(binding.lnCharge, Payment.class);
        opens(binding.lnAbs, MyAbs.class);
        opens(binding.lnRoles, MyRoles.class);
        opens(binding.lnScore, Score.class);
        opens(binding.lnRace, RaceScore.class);
        opens(binding.lnTicket, Ticket.class);
        binding.lnInvit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_invite();
            }
        });
        load_dashboard();
        load_suggest_role();
    }

    /** A home block that opens its screen when tapped. */
    private void opens(View block, final Class<?> screen) {
        block.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }

    /** Posts the stored user with the params; the answer goes to the listener. */
    private void post(String url, final Map<String, String> params, Response.Listener<String> listener) {
        Cursor cursor_user = new DbHelper(this).query_user();
        params.put("username", cursor_user.getString(1));
        params.put("password", cursor_user.getString(2));
        requestQueue.add(new StringRequest(Request.Method.POST, url, listener, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        });
    }

    /* لود داشبورد: موجودی شارژ، پیشنهاد و نمودار امتیاز */
    private void load_dashboard() {
        post(apiUrl.url_dashboard, new HashMap<String, String>(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject dashboard = new JSONObject(response);
                    binding.tvCharge.setText(dashboard.getString("charge") + " تومان");
                    JSONObject offer = dashboard.getJSONObject("response_offer");
                    if (offer.getString("title").equals("false")) {
                        binding.lnOffer.setVisibility(View.GONE);
                    } else {
                        binding.tvTitleOfferTest.setText(offer.getString("title"));
                        binding.tvTitleOfferTestCustom.setText(offer.getString("title_custom"));
                        binding.tvTitleOfferTestDesc.setText(offer.getString("description"));
                    }
                    JSONArray scores = dashboard.getJSONArray("response_chart");
                    ArrayList<PieEntry> entries = new ArrayList<>();
                    for (int i = 0; i < scores.length(); i++) {
                        entries.add(new PieEntry(Float.parseFloat(scores.getJSONObject(i).getString("score")),
                                scores.getJSONObject(i).getString("title")));
                    }
                    PieData data = new PieData(new PieDataSet(entries, "امتیاز"));
                    data.setValueFormatter(new MyValueFormatter());
                    binding.idPieChart.setData(data);
                    binding.topChart.setVisibility(entries.isEmpty() ? View.GONE : View.VISIBLE);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /* دعوت از دوستان */
    private void dialog_invite() {
        final Dialog di_invite = new Dialog(this);
        di_invite.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final DialogInviteBinding invite = DialogInviteBinding.inflate(getLayoutInflater());
        di_invite.setContentView(invite.getRoot());
        invite.imgDiClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                di_invite.dismiss();
            }
        });
        invite.btnSendInvit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> params = new HashMap<String, String>();
                params.put("fullname", invite.txtFullname.getText().toString().trim());
                params.put("mobile", invite.txtMobile.getText().toString().trim());
                post(apiUrl.url_add_invit, params, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject answer = new JSONObject(response);
                            Toast.makeText(getApplicationContext(), answer.getString("message"), Toast.LENGTH_LONG).show();
                            if (answer.getString("success").equals("true")) {
                                di_invite.dismiss();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
        di_invite.show();
    }

    /* لود نقش‌های قابل رزرو */
    private void load_suggest_role() {
        post(apiUrl.url_dashboard_load_suggest_role, new HashMap<String, String>(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray roles = new JSONObject(response).getJSONArray("response_message");
                    if (!roles.getJSONObject(0).getString("cid").equals("false")) {
                        binding.recyclerView.setLayoutManager(new LinearLayoutManager(MainActivity.this));
                        binding.recyclerView.setAdapter(new RoleSuggestAdapter(roles));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /* لیست نقش‌های پیشنهادی: رزرو نقش و نمایش فایل نقش */
    class RoleSuggestAdapter extends RecyclerView.Adapter<RoleSuggestAdapter.Holder> {
        private final JSONArray roles;

        RoleSuggestAdapter(JSONArray roles) {
            this.roles = roles;
        }

        class Holder extends RecyclerView.ViewHolder {
            final ListRoleSuggestBinding row;

            Holder(ListRoleSuggestBinding row) {
                super(row.getRoot());
                this.row = row;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ListRoleSuggestBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            final JSONObject role = roles.optJSONObject(position);
            holder.row.tvRoleTitle.setText(role.optString("title"));
            holder.row.tvTypeTitle.setText(role.optString("club_title"));
            holder.row.tvDateExpire.setText("مهلت رزرو: " + role.optString("date_expire"));
            holder.row.btnReserve.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(MainActivity.this, SetRole.class).putExtra("cid", role.optString("cid")));
                }
            });
            holder.row.btnShowRole.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(MainActivity.this, RoleFileLoad.class)
                            .putExtra("club_id", role.optString("club_id")).putExtra("club_title", role.optString("club_title")));
                }
            });
        }

        @Override
        public int getItemCount() {
            return roles.length();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /** The screens with no block on the home screen open from its menu. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_homework: startActivity(new Intent(MainActivity.this, HomeWork.class)); return true;
            case R.id.menu_courses: startActivity(new Intent(MainActivity.this, Courses.class)); return true;
            case R.id.menu_textbooks: startActivity(new Intent(MainActivity.this, Textbooks.class)); return true;
            case R.id.menu_messages: startActivity(new Intent(MainActivity.this, Messages.class)); return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}

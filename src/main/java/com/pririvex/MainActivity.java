package com.pririvex;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pririvex.databinding.ContentMainBinding;
import com.pririvex.databinding.ListRoleSuggestBinding;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The home screen (content_main): the blocks that open the club's screens. */
public class MainActivity extends AppCompatActivity {
    private ContentMainBinding binding;
    ApiUrl apiUrl = new ApiUrl();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContentMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.lnCharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, Payment.class));
            }
        });
        binding.lnAbs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, MyAbs.class));
            }
        });
        binding.lnRoles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, MyRoles.class));
            }
        });
        binding.lnScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, Score.class));
            }
        });
        binding.lnRace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, RaceScore.class));
            }
        });
        binding.lnTicket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, Ticket.class));
            }
        });
        load_suggest_role();
    }

    /* لود نقش‌های قابل رزرو */
    private void load_suggest_role() {
        Cursor cursor_user = new DbHelper(this).query_user();
        final String username = cursor_user.getString(1);
        final String password = cursor_user.getString(2);
        StringRequest request = new StringRequest(Request.Method.POST, apiUrl.url_dashboard_load_suggest_role, new Response.Listener<String>() {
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
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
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
        Volley.newRequestQueue(this).add(request);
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

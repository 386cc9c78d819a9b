/*
 * One button, btnReset, drives all three steps: the field step picks the visible layout, the check
 * to run and the ApiUrl address the form is posted to. send posts through Volley behind a
 * non-cancellable progress dialog, and only a successful answer moves step on, so a failed step
 * can be retried as it stands.
 */
package com.pririvex;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pririvex.databinding.ResetPasswordBinding;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Resets a forgotten password in three steps: the mobile (ln_1) gets a code by SMS, the code
 * (ln_2) is checked, and the new password, typed twice (ln_3), is saved; then Login follows.
 */
public class ResetPassword extends AppCompatActivity {
    private ResetPasswordBinding binding;
    private RequestQueue requestQueue;
    private ProgressDialog dialog_load;
    /**
     * Current step, 1 to 3, changed only through show_step so that it always matches the visible
     * layout.
     */
    private int step = 1;
    ApiUrl apiUrl = new ApiUrl();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ResetPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        requestQueue = Volley.newRequestQueue(this);
        show_step(1);
        binding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), Login.class));
                finish();
            }
        });
        binding.btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each step resends the earlier fields: step 1 posts mobile, step 2 posts mobile
                // and code, and step 3 posts those two plus password and retry_password.
                HashMap<String, String> params = new HashMap<>();
                params.put("mobile", binding.txtMobile.getText().toString().trim());
                if (step == 1) {
                    // Exactly 11 characters after trimming; anything else stops here with a toast
                    // and sends nothing.
                    if (params.get("mobile").length() != 11) {
                        Toast.makeText(getApplicationContext(), "شماره موبایل یازده رقمی خود را وارد کنید.", Toast.LENGTH_LONG).show();
                        return;
                    }
                    send(apiUrl.url_reset_password, params);
                } else {
                    params.put("code", binding.txtCode.getText().toString().trim());
                    if (step == 2) {
                        // A length check only: any five characters pass.
                        if (params.get("code").length() != 5) {
                            Toast.makeText(getApplicationContext(), "کد تایید را 5 رقمی وارد نمایید.", Toast.LENGTH_LONG).show();
                            return;
                        }
                        send(apiUrl.url_confirm_code_reset_password, params);
                    } else {
                        params.put("password", binding.txtNewPass.getText().toString().trim());
                        params.put("retry_password", binding.txtRetryNewPass.getText().toString().trim());
                        send(apiUrl.url_change_password, params);
                    }
                }
            }
        });
    }

    /**
     * Shows exactly one of ln_1, ln_2 and ln_3; a value outside 1 to 3 hides all three.
     */
    private void show_step(int step) {
        this.step = step;
        binding.ln1.setVisibility(step == 1 ? View.VISIBLE : View.GONE);
        binding.ln2.setVisibility(step == 2 ? View.VISIBLE : View.GONE);
        binding.ln3.setVisibility(step == 3 ? View.VISIBLE : View.GONE);
    }

    private void send(String url, final Map<String, String> params) {
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Volley delivers on the main thread after send has returned, so dialog_load
                // already holds this request's dialog.
                dialog_load.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    binding.tvStatusConfirmCode.setText(jsonObject.getString("message"));
                    // getString turns a JSON boolean into text, so both true and "true" count as
                    // success.
                    if (jsonObject.getString("success").equals("true")) {
                        // Steps 1 and 2 move to the next form without a toast; after step 3 Login
                        // starts and this activity finishes, and the message is still toasted.
                        if (step < 3) {
                            show_step(step + 1);
                            return;
                        }
                        startActivity(new Intent(getApplicationContext(), Login.class));
                        finish();
                    }
                    Toast.makeText(getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    Toast.makeText(getApplicationContext(), "خطا در اتصال", Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or HTTP error also leaves step unchanged.
                dialog_load.dismiss();
                Toast.makeText(getApplicationContext(), "خطایی پیش آمد. لطفا دوباره تلاش کنید", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        requestQueue.add(request);
        // Shown after queueing, one dialog per request; because it can't be cancelled, it blocks
        // further presses until an answer dismisses it.
        dialog_load = new ProgressDialog(ResetPassword.this);
        dialog_load.setMessage("لطفا صبر کنید ...");
        dialog_load.setCancelable(false);
        dialog_load.show();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so that inflation in this activity goes through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}

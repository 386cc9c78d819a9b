/*
 * Shows a signed-in user's race score totals and runs timed single-question rounds against a
 * server. On create it reads stored credentials from the local database, posts them to the
 * score-view endpoint, fills the correct, wrong and total counters and the help HTML, and turns
 * each run button on or off. Each run button calls dialog_run_race with type "1" or "2". That call
 * posts to the do-exam endpoint, renders the returned question in a WebView, stores exam_id and
 * starts timer_test. Its answer button then posts the chosen option with that exam_id and
 * refreshes the counters. The fields requestQueue, request, dialog_load, countdowntimer, exam_id
 * and uesr_answer are shared and reused across rounds, and di_run_race is built once and shown
 * again for each round.
 */
package com.pririvex;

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
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.sufficientlysecure.htmltextview.HtmlResImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Holds all state for one screen; every network callback runs on the main thread through Volley
 * and writes directly into the views and fields declared here.
 */
public class RaceScore extends AppCompatActivity {
    /**
     * Both are reassigned on every isNetworkAvailable call and hold only the latest lookup.
     */
    private ConnectivityManager connectivityManager; private NetworkInfo activeNetworkInfo ;
    /**
     * countdowntimer stays null until the first question arrives, and afterwards refers to the one
     * countdown created by the latest timer_test call.
     */
    CountDownTimer countdowntimer; Dialog di; private HtmlTextView html_help; private TextView tv_count_correct,tv_total_score,tvx_timer,tv_status_race,tv_count_wrong;
    /**
     * di_run_race is created once in onCreate and reused by every round; dialog_load is replaced
     * for each request, so a response handler dismisses whichever progress dialog the field holds
     * when that handler runs.
     */
    private Dialog di_run_race,di_race_comment; Uri uri; DbHelper mydb; private StringRequest request; private RequestQueue requestQueue; private ProgressDialog dialog_load;
    /**
     * exam_id starts as "0" and is overwritten by each successful question reply; it and
     * uesr_answer are read later, when the answer request builds its parameters.
     */
    private JSONObject jsonObject; private String exam_id="0",uesr_answer,username,password,status_btn_loadq_answer="try",avatar; ApiUrl apiUrl =new ApiUrl();
    private String[] name_comment, date_comment, avatar_comment, message_comment ,message_comment_admin; private TextView tv_comment;
    /**
     * Order matters here: credentials and the run dialog must exist before the buttons can start a
     * round or the score request can build its parameters.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); setContentView(R.layout.race_score);
        // Forces right-to-left layout for the whole window, matching the right-aligned question
        // HTML used later.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL); ActionBar actionBar = getSupportActionBar();
        Typeface myfont = Typeface.createFromAsset(getAssets(), "fonts/IRANSansWeb.ttf");
        // A plain TextView with the asset font replaces the action bar title, because
        // DISPLAY_SHOW_CUSTOM below shows only the custom view.
        TextView textView = new TextView(getApplicationContext()); textView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setText("سرگرمی دانستنی"); textView.setTextSize(21); textView.setTextColor(Color.WHITE); textView.setTypeface(myfont);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM); actionBar.setCustomView(textView); actionBar.setDisplayHomeAsUpEnabled(true);
        requestQueue = Volley.newRequestQueue(this);
        // Columns 1, 2 and 8 of the query_user cursor are read as username, password and avatar;
        // the cursor is closed straight away, so these strings are what every later request sends.
        mydb = new DbHelper(this);Cursor res=mydb.query_user();
        username=res.getString(1); password=res.getString(2); avatar=res.getString(8);
        res.close();
        // Built here rather than per round so that tvx_timer is bound once and timer_test can
        // write to it on every question.
        di_run_race= new Dialog(RaceScore.this); di_run_race.requestWindowFeature(Window.FEATURE_NO_TITLE); di_run_race.setContentView(R.layout.dialog_do_exam_race_score);
        tvx_timer=(TextView)di_run_race.findViewById(R.id.tv_timer);
        // These counters live in the activity layout, not the dialog, and both the initial score
        // reply and every answer reply overwrite them.
        tv_count_correct=(TextView)findViewById(R.id.tv_correct);tv_count_wrong=(TextView)findViewById(R.id.tv_wrong);tv_total_score=(TextView)findViewById(R.id.tv_total_score);
        tv_status_race=(TextView)findViewById(R.id.tv_status_race);
        html_help=(HtmlTextView) findViewById(R.id.tv_help);
        final Button btn_run1=(Button)findViewById(R.id.btn_run1); final Button  btn_run2=(Button)findViewById(R.id.btn_run2);
        // The string passed on becomes the type_q parameter of the question request, so each
        // button asks for its own kind of question.
        btn_run2.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {dialog_run_race("2");}});
        btn_run1.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {dialog_run_race("1");}});
        // Without a connected network no request is made and only the retry dialog appears.
        if (isNetworkAvailable()) {
            // POSTs the username and password as form fields, which Volley takes from getParams
            // below when it sends.
            request = new StringRequest(Request.Method.POST,apiUrl.url_race_score_view,
                    new Response.Listener<String>() {@Override  public void onResponse(String response) {
                        try {JSONObject jsonObject = new JSONObject(response);
                            // Success is a string comparison against "true"; any other value shows
                            // a not-found toast, and a missing key throws JSONException, which is
                            // printed and skipped.
                            if (jsonObject.getString("success").equals("true")){
                                tv_count_correct.setText(jsonObject.getString("count_correct"));tv_count_wrong.setText(jsonObject.getString("count_wrong"));
                                tv_total_score.setText(jsonObject.getString("total_score"));
                                // status_race arrives as HTML and is rendered through
                                // Html.fromHtml instead of being shown as raw markup.
                                tv_status_race.setText(Html.fromHtml(jsonObject.getString("status_race")));
                                html_help.setHtml(jsonObject.getString("html_help"), new HtmlResImageGetter(html_help));
                                // Only the exact string "false" disables a button; any other value
                                // leaves it in its layout state.
                                if (jsonObject.getString("status1").equals("false")){btn_run1.setEnabled(false);}
                                if (jsonObject.getString("status2").equals("false")){btn_run2.setEnabled(false);}
                            }
                            else {
                                Toast.makeText(getApplicationContext(),"موردی پیدا نشد",Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {e.printStackTrace();}
                        // Dismissed after the try block, so a malformed reply still closes the
                        // loader; the error listener closes it on a network error.
                        dialog_load.dismiss();
                    }}, new Response.ErrorListener() {@Override public void onErrorResponse(VolleyError error) {dialog_load.dismiss();
                        // A network or server error shows a generic retry toast; the counters keep
                        // their layout defaults.
                        Toast.makeText(getApplicationContext(),"خطایی پیش آمد. لطفا دوباره تلاش کنید",Toast.LENGTH_LONG).show();}})
            {@Override protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // Built lazily by Volley at send time, so the current username and password are
                // used.
                params.put("username",username);params.put("password",password); return params;}};
            // The request is queued before dialog_load exists. That works because Volley delivers
            // replies by posting to the main thread, which cannot run them until onCreate returns,
            // so dialog_load is assigned by then.
            requestQueue.add(request);
            dialog_load =new ProgressDialog(RaceScore.this);dialog_load.setMessage("در حال بارگذاری");dialog_load.setCancelable(false);
            // The back button opens MainActivity as a new activity; this activity is not finished
            // here and its request stays queued.
            dialog_load.setButton(DialogInterface.BUTTON_NEGATIVE, "بازگشت", new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialogInterface, int i) {
                    Intent intent = new Intent(RaceScore.this, MainActivity.class);
                    startActivity(intent);
                }});dialog_load.show();}
        else {dialog_connection();}
    }
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow likewise starts MainActivity rather than finishing this screen.
        if (item.getItemId() == android.R.id.home) {startActivity(new Intent(getApplicationContext(), MainActivity.class));return true;}
        return super.onOptionsItemSelected(item);}
    private boolean isNetworkAvailable() {
        // Returns true only when an active network exists and reports connected; the server is not
        // contacted.
        connectivityManager =(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
    /**
     * Wraps the base context with ViewPump so its inflation interceptors apply to every view in
     * this activity.
     */
    @Override protected void attachBaseContext(Context newBase) {super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));}
    /**
     * Non-cancelable, so the only exit is retry, which finishes this activity and relaunches its
     * own intent, running onCreate and the score request again.
     */
    private void dialog_connection() {
        di = new Dialog(this);di.requestWindowFeature(Window.FEATURE_NO_TITLE);di.setContentView(R.layout.dialog_connection);
        Button retry = (Button) di.findViewById(R.id.dialogwifi_btnretry);
        retry.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View view) {
            Intent intent = getIntent();finish(); startActivity(intent); }});
        di.setCancelable(false);di.show();
    }
    /**
     * Each call fetches a question of type type_q into the shared dialog, finding its views again
     * and replacing the previous click listeners on the same buttons.
     */
    private void dialog_run_race(final String type_q) {
        final WebView wb_question=(WebView)di_run_race.findViewById(R.id.wb_question); wb_question.getSettings().setJavaScriptEnabled(true);
        final TextView tv_title_time=(TextView)di_run_race.findViewById(R.id.tv_title_time); final TextView tv_title_loading=(TextView)di_run_race.findViewById(R.id.txt_title_search);
        ImageView img_close=(ImageView)di_run_race.findViewById(R.id.img_di_close);final LinearLayout ln_timer=(LinearLayout)di_run_race.findViewById(R.id.ln_timer);
        final LinearLayout ln_load_new=(LinearLayout)di_run_race.findViewById(R.id.ln_btn_load_new); final Button btn_load_new=(Button)di_run_race.findViewById(R.id.btn_load_new);
        final LinearLayout ln_answer=(LinearLayout)di_run_race.findViewById(R.id.ln_answer);final Button btn_answer=(Button)di_run_race.findViewById(R.id.btn_answer);
        final LinearLayout ln_footer=(LinearLayout)di_run_race.findViewById(R.id.footer); final LinearLayout ln_options=(LinearLayout)di_run_race.findViewById(R.id.ln_options);
        final ScrollView scroll_q=(ScrollView)di_run_race.findViewById(R.id.sw_layout); final LinearLayout ln_loading=(LinearLayout)di_run_race.findViewById(R.id.lnl_box_load);
        final ProgressBar prg_loading=(ProgressBar) di_run_race.findViewById(R.id.prg_load_data);final RadioGroup radio_group_answers=(RadioGroup)di_run_race.findViewById(R.id.grp_option_answer);
        final RadioButton option_a = (RadioButton) di_run_race.findViewById(R.id.option_a);final RadioButton option_b = (RadioButton) di_run_race.findViewById(R.id.option_b);
        final RadioButton option_c = (RadioButton) di_run_race.findViewById(R.id.option_c);final RadioButton option_d = (RadioButton) di_run_race.findViewById(R.id.option_d);
        // Resets the answer button, because a wrong answer renames it to message_btn and disables
        // it.
        btn_answer.setText("ثبت پاسخ"); btn_answer.setEnabled(true);
        btn_load_new.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {
            // Restores the answer row, hides itself and calls dialog_run_race again with the same
            // type; show() on the already visible dialog keeps it on screen.
            ln_answer.setVisibility(View.VISIBLE); ln_load_new.setVisibility(View.GONE); dialog_run_race(type_q); }});
        btn_answer.setOnClickListener(new  View.OnClickListener() {@Override  public void onClick(View v) {
            // With nothing checked the id is -1 and the lookup finds no view, but checked_button
            // is only used inside the branch that rules that case out.
            int selectedId = radio_group_answers.getCheckedRadioButtonId(); final RadioButton checked_button=(RadioButton)di_run_race.findViewById(selectedId);
            if (radio_group_answers.getCheckedRadioButtonId() != -1) {
                // option labels 1-4 are sent to the server as a-d
                if(checked_button.getText().equals("1")) {uesr_answer="a";}
                else if(checked_button.getText().equals("2")) {uesr_answer="b";}
                else if(checked_button.getText().equals("3")) {uesr_answer="c";}
                else if(checked_button.getText().equals("4")) {uesr_answer="d";}else{uesr_answer="n";}
                // The answer is sent only when connected; otherwise a toast appears and the choice
                // stays selected for another try.
                if(isNetworkAvailable()){
                    request=new StringRequest(Request.Method.POST,apiUrl.url_race_score_answer, new Response.Listener<String>() {
                            @Override public void onResponse(String response) {
                                try {JSONObject jsonObject=new JSONObject(response);
                                    // On a correct answer the options and timer are hidden and the
                                    // next-question row is shown, so the user can request another
                                    // question at once.
                                    if(jsonObject.getString("success").equals("true")) {
                                        status_btn_loadq_answer="loadq"; ln_options.setVisibility(View.GONE); ln_timer.setVisibility(View.GONE);
                                        ln_load_new.setVisibility(View.VISIBLE); ln_answer.setVisibility(View.GONE);btn_answer.setEnabled(true); ln_options.setEnabled(true);
                                        radio_group_answers.clearCheck();  tv_count_correct.setText(jsonObject.getString("count_correct"));
                                        tv_count_wrong.setText(jsonObject.getString("count_wrong"));
                                        tv_total_score.setText(jsonObject.getString("total_score"));
                                        // Cancelled so the finished countdown cannot later dismiss
                                        // the dialog and show its time-up toast.
                                        countdowntimer.cancel();
                                        // The server's message text is shown in a non-cancelable
                                        // alert whose single neutral button closes it.
                                        final AlertDialog dlg_error = new AlertDialog.Builder(RaceScore.this).create();
                                        dlg_error.setMessage(jsonObject.getString("message"));dlg_error.setCancelable(false);
                                        dlg_error.setButton(DialogInterface.BUTTON_NEUTRAL, "متوجه شدم", new DialogInterface.OnClickListener() {
                                            @Override public void onClick(DialogInterface dialog, int which) { dlg_error.dismiss();}});dlg_error.show();
                                        Toast.makeText(RaceScore.this,"پاسخ شما صحیح می باشد.", Toast.LENGTH_SHORT).show();
                                    }
                                    else {
                                        // On a wrong answer the timer is stopped as well, the
                                        // server message is shown, and the question view is
                                        // refilled with the reply's "question" field.
                                        countdowntimer.cancel(); final AlertDialog dlg_error = new AlertDialog.Builder(RaceScore.this).create();
                                        dlg_error.setMessage(jsonObject.getString("message"));dlg_error.setCancelable(false);
                                        dlg_error.setButton(DialogInterface.BUTTON_NEUTRAL, "متوجه شدم", new DialogInterface.OnClickListener() {
                                            @Override public void onClick(DialogInterface dialog, int which) { dlg_error.dismiss();}});dlg_error.show();
                                        Toast.makeText(RaceScore.this,"پاسخ شما صحیح نمی باشد.", Toast.LENGTH_SHORT).show();
                                        // Same wrapper as the question load: the asset font is
                                        // declared with @font-face, text is right-aligned and
                                        // images are capped at the view's width.
                                        String html = "<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/IRANSansWeb.ttf\")}body,p,span,div {font-family: MyFont !important;font-size: medium;text-align:right;}img {max-width: 100% !important;height: auto;}</style></head><body>" +jsonObject.getString("question")+ "</body></html>";
                                        wb_question.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
                                        tv_count_correct.setText(jsonObject.getString("count_correct"));
                                        tv_count_wrong.setText(jsonObject.getString("count_wrong"));
                                        tv_total_score.setText(jsonObject.getString("total_score"));
                                        // Disables the answer button and hides both the timer and
                                        // the next-question row, so after a wrong answer this
                                        // round ends with only the close icon working.
                                        btn_answer.setEnabled(false); ln_options.setEnabled(false);ln_timer.setVisibility(View.GONE);
                                        ln_load_new.setVisibility(View.GONE); btn_answer.setText(jsonObject.getString("message_btn"));
                                    }
                                } catch (JSONException e) {e.printStackTrace();}
                                // The progress dialog is dismissed on every parsed or unparsed
                                // response; the error listener dismisses it on a network error.
                                dialog_load.dismiss();
                            }}, new Response.ErrorListener() {@Override public void onErrorResponse(VolleyError error) {dialog_load.dismiss();
                                Toast.makeText(getApplicationContext(),"خطایی پیش آمد. لطفا دوباره تلاش کنید",Toast.LENGTH_LONG).show();}})
                    {@Override protected Map<String, String> getParams() throws AuthFailureError {
                        // Read at send time: uesr_answer and exam_id hold the values set before
                        // the request was queued, e.g. option "3" with exam_id "12" sends answer=c
                        // and examid=12.
                        Map<String, String> params = new HashMap<String, String>(); params.put("username",username);params.put("password",password); params.put("answer",uesr_answer);
                        params.put("examid",exam_id);
                        return params;}};
                    requestQueue.add(request);
                    // The cancel button only hides the progress dialog; the request stays queued,
                    // and its listener still updates the views and calls dismiss again.
                    dialog_load =new ProgressDialog(RaceScore.this);dialog_load.setMessage("در حال ثبت پاسخ ..."); dialog_load.setCancelable(false);
                    dialog_load.setButton(DialogInterface.BUTTON_NEGATIVE, "لغو", new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialogInterface, int i) {
                            dialog_load.dismiss(); }});dialog_load.show();
                } else {Toast.makeText(getApplicationContext(),"اتصال به اینترنت برقرار نمی باشد.", Toast.LENGTH_LONG).show(); }
            } else {uesr_answer="n"; Toast.makeText(getApplicationContext(),"لطفا یک گزینه برای پاسخ انتخاب کنید", Toast.LENGTH_LONG).show();}
        }});
        // The question request is queued each time the dialog opens or next is pressed.
        if (isNetworkAvailable()){
            request =new StringRequest(Request.Method.POST,apiUrl.url_race_score_doexam,new Response.Listener<String>() {
                @Override public void onResponse(String response) {try {JSONObject jsonObject=new JSONObject(response);
                    if(jsonObject.getString("success").equals("true")) {
                        ln_timer.setVisibility(View.VISIBLE); scroll_q.setVisibility(View.VISIBLE);
                        ln_footer.setVisibility(View.VISIBLE); ln_options.setVisibility(View.VISIBLE);
                        // exam_id is kept so the later answer request refers to this question.
                        String html_q = jsonObject.getString("question");exam_id=jsonObject.getString("exam_id");
                        tv_title_time.setText("زمان پاسخ دهی: " + jsonObject.getString("time") + " ثانیه ");
                        // The time field is whole seconds, e.g. "30" becomes 30, and timer_test
                        // turns it into a 30000 ms countdown.
                        long timmer = Integer.parseInt(jsonObject.getString("time")); timer_test(timmer); ln_answer.setVisibility(View.VISIBLE);
                        String html = "<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/IRANSansWeb.ttf\")}body,p,span,div {font-family: MyFont !important;font-size: medium;text-align:right;}img {max-width: 100% !important;height: auto;}</style></head><body>" + html_q + "</body></html>";
                        wb_question.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
                        ln_loading.setVisibility(View.GONE);
                    }else{ ln_timer.setVisibility(View.GONE); scroll_q.setVisibility(View.GONE); prg_loading.setVisibility(View.GONE);
                        // When the server declines, the question, timer and footer are hidden and
                        // the loading box shows the server's message with its spinner hidden.
                        ln_footer.setVisibility(View.GONE);ln_loading.setVisibility(View.VISIBLE); tv_title_loading.setText(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {e.printStackTrace();}
                }},new Response.ErrorListener() {@Override public void onErrorResponse(VolleyError error) {
                    // A network error hides the same parts and puts a generic retry text in the
                    // loading title; ln_loading's visibility is left as it was.
                    ln_timer.setVisibility(View.GONE); scroll_q.setVisibility(View.GONE); prg_loading.setVisibility(View.GONE);
                    ln_footer.setVisibility(View.GONE); tv_title_loading.setText("خطایی پیش آمد. لطفا دوباره تلاش کنید"); }})
            {@Override protected Map<String, String> getParams() {
                // Sends the credentials plus type_q, the "1" or "2" chosen by the run button.
                HashMap<String, String> map = new HashMap<>(); map.put("username", username);map.put("password", password); map.put("type_q",type_q);
                return map; }};requestQueue.add(request); }
        else {Toast.makeText(getApplicationContext(),"اتصال به اینترنت برقرار نیست",Toast.LENGTH_LONG).show();}
        // The close icon cancels any running countdown before dismissing, so no later onFinish can
        // fire for this round.
        img_close.setOnClickListener(new View.OnClickListener() {@Override  public void onClick(View v) {if(countdowntimer!=null){countdowntimer.cancel();} di_run_race.dismiss();}});
        // Non-cancelable, so the back key does not close it; it closes through the close icon or
        // when the timer ends. When offline it is still shown after the toast above, with whatever
        // the views last held.
        di_run_race.setCancelable(false); di_run_race.show();
    }
    /**
     * Takes the answer time in seconds and multiplies by 1000 because CountDownTimer counts in
     * milliseconds.
     */
    public void timer_test( long timer){
        timer=timer*1000;
        // After the first question, the existing timer is cancelled before a new one is created
        // with this question's time. This way only one countdown ever drives tvx_timer and the
        // dialog.
        if(countdowntimer!=null){
            countdowntimer.cancel();
        }
            // Ticks once a second, each tick refreshing the dialog's timer text.
            countdowntimer = new CountDownTimer(timer, 1000) {
                @Override public void onTick(long l) {
                    long seconds=l/1000;
                    // Remaining milliseconds become hours, minutes and seconds, e.g. 65400 ms
                    // gives 65 s, shown as 00:01:05.
                    tvx_timer.setText(String.format("%02d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, (seconds % 60)));
                }
                // When time runs out the round's dialog is closed and a toast tells the user; no
                // answer is sent.
                @Override public void onFinish() {tvx_timer.setText("پایان ");di_run_race.dismiss();
                    Toast.makeText(getApplicationContext(), "زمان پاسخ به سوال به پایان رسید", Toast.LENGTH_LONG).show();
                }}.start();
    }
}

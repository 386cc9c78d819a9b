/*
 * Robolectric tests drive the home screen (MainActivity) and the screens it opens against the api
 * server whose data ApiHarness keeps in api.data. Most tests sign in and build an activity through
 * its full lifecycle. They then wait on a condition until the server's answer shows, and read
 * views, started intents, toasts and dialogs. Some tests write rows into api.data first and remove
 * them afterwards, because every test in the run shares that data. HomeworkTest reuses get from
 * here to fetch a linked file.
 */
package com.pririvex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririvex.stub.ApiServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends ApiHarness {

    /** Puts the stand-in's roles and race state back as seeded, after the tests that change them. */
    static void reseed() throws Exception {
        // The seed resource is read whole as UTF-8 and parsed. Only its "roles" and "race" entries
        // are copied over the live data, so every other key keeps whatever earlier tests left.
        try (InputStream in = ApiServer.class.getResourceAsStream("/seed.json")) {
            JSONObject seed = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            api.data.put("roles", seed.get("roles")).put("race", seed.get("race"));
        }
    }

    /**
     * ali is signed in before the activity is built, so MainActivity starts with a user. setup()
     * runs create, start and resume before get returns the activity.
     */
    static MainActivity home() throws Exception {
        signIn("ali", "1");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The suggested role row at this position as the list's adapter makes it, once the list has arrived. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static View suggested(MainActivity home, int position) {
        RecyclerView list = home.findViewById(R.id.recyclerView);
        // The adapter is set only once the list's answer arrives, so reading it any earlier would
        // give null.
        waitFor(() -> list.getAdapter() != null);
        RecyclerView.Adapter adapter = list.getAdapter();
        // A holder of view type 0 is made and bound directly, so the row exists even before the
        // RecyclerView has laid out any child.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The row the screen's list shows at this position, once its answer has arrived. */
    static View row(Activity screen, int position) {
        ListView list = screen.findViewById(R.id.list);
        waitFor(() -> list.getAdapter() != null);
        // With a null convertView the adapter inflates a fresh row on each call, so the returned
        // view is not the one the list displays.
        return list.getAdapter().getView(position, null, list);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A page as the app's WebViews fetch it. */
    static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String opened(Activity from) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call returns
        // the next activity that was started.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void blocksAndMenuOpenTheirScreens() throws Exception {
        MainActivity home = home();
        // blocks and screens are parallel arrays: tapping blocks[i] must start screens[i]. They
        // are checked one pair at a time because each call to opened pops one intent.
        int[] blocks = {R.id.ln_abs, R.id.ln_roles, R.id.ln_score, R.id.ln_race};
        Class<?>[] screens = {MyAbs.class, MyRoles.class, Score.class, RaceScore.class};
        for (int i = 0; i < blocks.length; i++) {
            click(home, blocks[i]);
            assertEquals(screens[i].getName(), opened(home));
        }
        shadowOf(home).clickMenuItem(R.id.menu_messages);
        assertEquals(Messages.class.getName(), opened(home));
    }

    @Test
    public void dashboardShowsTheBalanceTheOfferAndTheScorePerKind() throws Exception {
        // The gateway never pays, so the paid charges are set here.
        api.data.getJSONObject("charges").put("ali", new JSONArray()
                .put(new JSONObject().put("type", "i").put("status", "paid").put("price", "300000"))
                .put(new JSONObject().put("type", "o").put("status", "paid").put("price", "120000")));
        // The try/finally removes ali's charges even when an assertion fails, so later tests do
        // not see these two charges.
        try {
            MainActivity home = home();
            TextView charge = home.findViewById(R.id.tv_charge);
            // The balance is written after the server answers, so the wait is for any text at all
            // before the value is compared.
            waitFor(() -> charge.length() > 0);
            // Worked example: 300000 charged in ("i") minus 120000 spent ("o") gives the 180000
            // shown.
            assertEquals("180000 تومان", charge.getText().toString());
            assertEquals("آزمون آزمایشی فن بیان", text(home.getWindow().getDecorView(), R.id.tv_title_offer_test));
            assertEquals("امتیاز نقش ها: 17.0 $\nامتیاز حضور: 5.0 $\nامتیاز سرگرمی دانستنی: 3.0 $",
                    text(home.getWindow().getDecorView(), R.id.idPieChart));
        } finally {
            api.data.getJSONObject("charges").remove("ali");
        }
    }

    @Test
    public void invitationIsSentOnceAndShowsTheServersAnswer() throws Exception {
        MainActivity home = home();
        // The same name and mobile are sent twice. The first answer closes the dialog; the second,
        // different answer leaves it open. The startsWith check maps each answer to the isShowing
        // state it should cause.
        for (String answer : new String[] {"دعوت حسین ثبت شد", "این شماره قبلا دعوت شده است"}) {
            click(home, R.id.ln_invit);
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.txt_fullname)).setText("حسین");
            ((EditText) dialog.findViewById(R.id.txt_mobile)).setText("09130000001");
            dialog.findViewById(R.id.btn_send_invit).performClick();
            // The toast is not reset between rounds, so waiting on the exact text ties each round
            // to its own answer rather than to the previous toast.
            waitFor(() -> answer.equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(answer.startsWith("دعوت"), !dialog.isShowing());
        }
        // Exactly one invitation is stored, so the second send was not recorded. The entry is then
        // dropped so other tests start with none.
        assertEquals(1, api.data.getJSONObject("invitations").getJSONArray("ali").length());
        api.data.getJSONObject("invitations").remove("ali");
    }

    @Test
    public void suggestedRolesOpenReservationAndRoleFile() throws Exception {
        MainActivity home = home();
        // The row is bound before the list has any children, because suggested waits only for the
        // adapter.
        View row = suggested(home, 0);
        RecyclerView list = home.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() > 0);
        // The item count is read only after the RecyclerView has laid out children, that is, once
        // the data is in.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("سخنران", text(row, R.id.tv_role_title));
        assertEquals("جلسه ۱۳ باشگاه سخنوری", text(row, R.id.tv_type_title));
        assertEquals("مهلت رزرو: 1403/02/15", text(row, R.id.tv_date_expire));
        // The two buttons start activities in order, and each getNextStartedActivity pops one
        // intent, so reserve and file each see their own intent.
        row.findViewById(R.id.btn_reserve).performClick();
        Intent reserve = shadowOf(home).getNextStartedActivity();
        assertEquals(SetRole.class.getName(), reserve.getComponent().getClassName());
        assertEquals("13", reserve.getStringExtra("cid"));
        row.findViewById(R.id.btn_show_role).performClick();
        Intent file = shadowOf(home).getNextStartedActivity();
        assertEquals(RoleFileLoad.class.getName(), file.getComponent().getClassName());
        assertEquals("2", file.getStringExtra("club_id"));
        assertEquals("جلسه ۱۳ باشگاه سخنوری", file.getStringExtra("club_title"));
    }

    @Test
    public void messagesListsTheUsersMessagesAsHtml() throws Exception {
        MainActivity home = home();
        shadowOf(home).clickMenuItem(R.id.menu_messages);
        // next is given home and the expected class, and it returns the Messages that the menu tap
        // started.
        Messages messages = next(home, Messages.class);
        View row = row(messages, 0);
        assertEquals(2, ((ListView) messages.findViewById(R.id.list)).getCount());
        assertEquals("جلسه ۱۳", text(row, R.id.title_msg));
        assertEquals("1403/02/05", text(row, R.id.date_msg));
        // trim() drops whitespace around the rendered HTML body before comparing.
        assertEquals("جلسه ۱۳ روز دوشنبه برگزار می شود.", text(row, R.id.message_body).trim());
        shadowOf(messages).clickMenuItem(android.R.id.home);
        // The toolbar home item finishes Messages instead of starting another activity.
        assertTrue(messages.isFinishing());
    }

    @Test
    public void emptyListsShowTheirFalseMarker() throws Exception {
        // mina has none of the listed items, so each screen should answer with the empty marker.
        signIn("mina", "1");
        for (Class<? extends Activity> type : new Class[] {MyRoles.class, MyAbs.class, Messages.class}) {
            // Toasts are reset for each screen, so the previous screen's toast cannot pass this
            // screen's wait.
            ShadowToast.reset();
            Activity screen = Robolectric.buildActivity(type).setup().get();
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("هیچ موردی پیدا نشد", ShadowToast.getTextOfLatestToast());
            // On an empty answer the adapter stays null rather than being set to an empty list.
            assertNull(((ListView) screen.findViewById(R.id.list)).getAdapter());
        }
        Score score = Robolectric.buildActivity(Score.class).setup().get();
        // The wait ends once Score's latest dialog is no longer showing, so the answer has been
        // handled before the adapter is checked.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(((ListView) score.findViewById(R.id.list)).getAdapter());
        click(score, R.id.btn_score_month);
        // The month dialog also opens, and it holds a list with no rows.
        assertEquals(0, ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list)).getCount());
    }

    @Test
    public void listsTellWhenTheConnectionIsLost() throws Exception {
        signIn("ali", "1");
        // offline() is called after signIn, so the user is signed in before the screens make their
        // requests.
        offline();
        // One intent carrying all three extras is shared by every screen in the loop, and each
        // screen reads the extras it uses.
        Intent intent = new Intent().putExtra("gototab", "tab3").putExtra("club_id", "13").putExtra("textbook_id", "1");
        for (Class<? extends Activity> type : new Class[] {Messages.class, MyAbs.class, Score.class, RoleFileLoad.class,
                Courses.class, Payment.class, Textbooks.class}) {
            ShadowToast.reset();
            Robolectric.buildActivity(type, intent).setup();
            // Each screen must both toast FAILED and leave no dialog showing, so a dialog still
            // open fails the wait.
            waitFor(() -> FAILED.equals(ShadowToast.getTextOfLatestToast())
                    && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        }
        ShadowToast.reset();
        TextbookVideo video = Robolectric.buildActivity(TextbookVideo.class, intent).setup().get();
        // TextbookVideo is checked on its own: the wait is for its loading layout to turn GONE,
        // and only then is the toast asserted.
        waitFor(() -> video.findViewById(R.id.ln_loading).getVisibility() == View.GONE);
        assertEquals(FAILED, ShadowToast.getTextOfLatestToast());
    }
}

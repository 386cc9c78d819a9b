/*
 * Robolectric tests cover buying: the basket and its discount code, ordering through the payment
 * gateway, the paid-orders and charges tabs, and adding a charge. They also cover buying a course
 * from the home menu through the basket or with the charge. Each test starts signed in as ali with
 * the server data saved as JSON text, and restore puts that text back afterwards, so rows a test
 * adds do not leak into other tests. Helpers write ali's rows straight into api.data; payment or
 * course then opens the screens. tab finds a pager fragment's view, and loaded waits for a list
 * with an exact row count. A gateway visit is read by fetching the address the app opens.
 */
package com.pririvex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Iterator;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest extends ApiHarness {
    /**
     * This holds the JSON text of api.data from before each test. Keeping it as a string keeps it
     * apart from the live objects the test changes.
     */
    private String saved;

    @Before
    public void signInAli() throws Exception {
        saved = api.data.toString();
        signIn("ali", "1");
    }

    /** Puts the server's data back as it was, so other tests see the seed's baskets, orders and charges, none paid. */
    @After
    public void restore() throws Exception {
        // Every current key is dropped first, so keys a test added do not survive. Then every
        // saved key is put back from the parsed copy.
        JSONObject before = new JSONObject(saved);
        JSONArray names = api.data.names();
        for (int i = 0; i < names.length(); i++) {
            api.data.remove(names.getString(i));
        }
        for (Iterator<String> keys = before.keys(); keys.hasNext(); ) {
            String key = keys.next();
            api.data.put(key, before.get(key));
        }
    }

    private static void basket(JSONObject... items) throws JSONException {
        // The basket key is created when the data has none.
        if (!api.data.has("basket")) {
            api.data.put("basket", new JSONObject());
        }
        // ali's basket is replaced, not appended to, so calling basket() with no items empties it.
        api.data.getJSONObject("basket").put("ali", new JSONArray(Arrays.asList(items)));
    }

    private static JSONObject item(String id, String kind, String title, String price) throws JSONException {
        // Every item uses item_id 1; only id, kind, title and price tell the items apart.
        return new JSONObject().put("id", id).put("kind", kind).put("item_id", "1").put("title", title).put("price", price);
    }

    private static void twoItems() throws JSONException {
        // Worked example: 250000 plus 95000 gives the 345000 total the cart tests expect.
        basket(item("c1", "course", "مکالمه مقدماتی", "250000"), item("t1", "textbook", "کتاب فن بیان", "95000"));
    }

    private static JSONArray of(String key) throws JSONException {
        // The key itself must already exist in api.data; only ali's array inside it is created
        // when missing.
        if (!api.data.getJSONObject(key).has("ali")) {
            api.data.getJSONObject(key).put("ali", new JSONArray());
        }
        return api.data.getJSONObject(key).getJSONArray("ali");
    }

    /** A charge the gateway would have paid: the stand-in's gateway never pays, so tests add it here. */
    private static void paidCharge(String price, String type) throws JSONException {
        // payid is "t" plus the count before adding, so the first charge gets t0 and the next gets
        // t1. tracking_code is built from the price.
        of("charges").put(new JSONObject().put("payid", "t" + of("charges").length()).put("date_pay", "2024/05/01")
                .put("tracking_code", "TR-" + price).put("price", price).put("type", type).put("status", "paid"));
    }

    private static JSONObject last(String key) throws JSONException {
        // The key's array must not be empty, or the index would be -1.
        return of(key).getJSONObject(of(key).length() - 1);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Payment payment() {
        // MainActivity is built fresh on each call, and its ln_charge block opens Payment.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(home, R.id.ln_charge);
        return next(home, Payment.class);
    }

    /** The view of Payment's tab of this type, once the pager has made it. */
    private static View tab(Payment payment, Class<? extends Fragment> type) {
        // A one-slot array lets the lambda store the fragment it finds. When several fragments
        // match, the last one in the manager's list is kept.
        Fragment[] found = new Fragment[1];
        waitFor(() -> {
            for (Fragment fragment : payment.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment)) {
                    found[0] = fragment;
                }
            }
            // Both the fragment and its view must exist, since the fragment can be listed before
            // its view is made.
            return found[0] != null && found[0].getView() != null;
        });
        return found[0].getView();
    }

    private static ListView loaded(View root, int rows) {
        ListView list = root.findViewById(R.id.list);
        // Waiting for the exact count, not just for an adapter, lets callers wait for the reload
        // after a delete.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
        return list;
    }

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** The course at this row of Courses, opened from the home menu, then its buy button. */
    private static CourseDetails course(int position) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.menu_courses);
        Courses courses = next(home, Courses.class);
        // Courses must show three rows before the chosen row's buy button is tapped.
        row(loaded(courses.findViewById(android.R.id.content), 3), position).findViewById(R.id.btn_buy).performClick();
        return next(courses, CourseDetails.class);
    }

    /** The page the opened gateway address shows. */
    private static String gateway(Activity from) throws Exception {
        Intent[] started = new Intent[1];
        // The assignment inside the lambda keeps the intent the app started, which is popped from
        // the queue on that same call.
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        // The gateway is opened as an ACTION_VIEW intent, and its data address is fetched directly
        // to read the page.
        assertEquals(Intent.ACTION_VIEW, started[0].getAction());
        try (InputStream in = new URL(started[0].getDataString()).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String shownHtml(Dialog dialog) {
        WebView web = dialog.findViewById(R.id.wb_help);
        // The dialog's WebView is filled by loadDataWithBaseURL, so the wait is for the shadow to
        // record that call.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    private static void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void basketListsItsItemsWithTheTotalAndADeleteLowersIt() throws Exception {
        twoItems();
        View cart = tab(payment(), PaymentCartTab3.class);
        ListView list = loaded(cart, 2);
        assertEquals("مبلغ قابل پرداخت: 345000 تومان", text(cart, R.id.tv_total_price));
        assertEquals("کتاب آموزشی", text(row(list, 1), R.id.tv_type_pay));
        // Deleting row 0, the 250000 course, leaves the 95000 book as the only row and as the
        // total. The server basket drops to one item.
        row(list, 0).findViewById(R.id.btn_delete).performClick();
        loaded(cart, 1);
        assertEquals("مبلغ قابل پرداخت: 95000 تومان", text(cart, R.id.tv_total_price));
        assertEquals("کتاب فن بیان", text(row(list, 0), R.id.tv_title));
        assertEquals(1, of("basket").length());
    }

    @Test
    public void aDiscountCodeLowersTheTotalAndABadOneIsRefused() throws Exception {
        twoItems();
        View cart = tab(payment(), PaymentCartTab3.class);
        loaded(cart, 2);
        EditText code = cart.findViewById(R.id.txt_discount);
        code.setText("CLUB2");
        // CLUB2 is refused and the total stays. CLUB20 then lowers 345000 to 276000, which is 80
        // percent of it.
        cart.findViewById(R.id.tv_btn_discount).performClick();
        toast("کد تخفیف معتبر نیست");
        assertEquals("مبلغ قابل پرداخت: 345000 تومان", text(cart, R.id.tv_total_price));
        code.setText("CLUB20");
        cart.findViewById(R.id.tv_btn_discount).performClick();
        waitFor(() -> text(cart, R.id.tv_total_price).equals("مبلغ قابل پرداخت: 276000 تومان"));
    }

    @Test
    public void aBasketItemShowsItsDetails() throws Exception {
        twoItems();
        View cart = tab(payment(), PaymentCartTab3.class);
        row(loaded(cart, 2), 0).findViewById(R.id.btn_details).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.wb_help) != null);
        String html = shownHtml(ShadowDialog.getLatestDialog());
        assertTrue(html, html.contains("مکالمه مقدماتی") && html.contains("آشنایی با مکالمه روزمره"));
    }

    @Test
    public void orderingOpensTheGatewayAndTheOrderStaysUnpaid() throws Exception {
        twoItems();
        Payment payment = payment();
        View cart = tab(payment, PaymentCartTab3.class);
        loaded(cart, 2);
        // Paying opens the gateway, and the server records an order holding the basket's two
        // items.
        cart.findViewById(R.id.btn_pay).performClick();
        String page = gateway(payment);
        // The gateway page shows the order's 345000 total as unpaid.
        assertTrue(page, page.contains("345000 تومان: پرداخت نشده"));
        assertEquals("unpaid", last("orders").getString("status"));
        assertEquals(2, last("orders").getJSONArray("items").length());
    }

    @Test
    public void myPaymentsListThePaidOrdersWithTheirDetails() throws Exception {
        // Two paid orders are added: one with a single course, and one with two books whose
        // prices, 95000 and 90000, sum to 185000.
        of("orders").put(new JSONObject().put("order_id", "1001").put("date", "2024/03/02").put("price", "120000")
                .put("status", "paid").put("tracking_code", "TR-52110").put("items", new JSONArray().put(item("o1", "course", "داستان خوانی", "120000"))));
        of("orders").put(new JSONObject().put("order_id", "1002").put("date", "2024/04/11").put("price", "185000")
                .put("status", "paid").put("tracking_code", "TR-52377").put("items", new JSONArray()
                        .put(item("o2", "textbook", "کتاب فن بیان", "95000")).put(item("o3", "textbook", "کتاب داستان های کوتاه", "90000"))));
        View paid = tab(payment(), PaymentBuyTab1.class);
        ListView list = loaded(paid, 2);
        View row = row(list, 1);
        // The title counts the order's items, which is two here.
        assertEquals("2 محصول", text(row, R.id.tv_title));
        assertEquals("TR-52377", text(row, R.id.tv_tracking_code));
        row.findViewById(R.id.btn_pay).performClick();
        String html = shownHtml(ShadowDialog.getLatestDialog());
        assertTrue(html, html.contains("کتاب داستان های کوتاه") && html.contains("185000"));
    }

    @Test
    public void chargesListWithTheirTotalsGreenInRedOut() throws Exception {
        paidCharge("300000", "i");
        paidCharge("120000", "o");
        Payment payment = payment();
        ((TabLayout) payment.findViewById(R.id.tabs)).getTabAt(2).select();
        // The charges tab is selected first, and only then is its fragment looked for.
        View charges = tab(payment, PaymentChargeTab2.class);
        ListView list = loaded(charges, 2);
        // tv_charge shows the incoming total, 300000, and tv_use_charge the outgoing total,
        // 120000.
        assertEquals("300000", text(charges, R.id.tv_charge));
        assertEquals("120000", text(charges, R.id.tv_use_charge));
        // Row 0 is the incoming "i" charge and row 1 the outgoing "o" charge, and each price is
        // drawn in its own color.
        assertEquals(0xFF00CC99, ((TextView) row(list, 0).findViewById(R.id.tv_price)).getCurrentTextColor());
        assertEquals(0xFFFF3366, ((TextView) row(list, 1).findViewById(R.id.tv_price)).getCurrentTextColor());
    }

    @Test
    public void addChargeRefusesAnEmptyAmountThenOpensTheGatewayLeavingItUnpaid() throws Exception {
        Payment payment = payment();
        // The wait lets Payment's layout finish before tv_add_charge is tapped.
        waitFor(() -> payment.findViewById(R.id.tv_add_charge) != null);
        click(payment, R.id.tv_add_charge);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_pay).performClick();
        // An empty amount is refused on the device with a toast, and no charge is recorded.
        assertEquals("لطفا مبلغ مورد نظر را انتخاب کنید", ShadowToast.getTextOfLatestToast());
        assertEquals(0, of("charges").length());

        ((EditText) dialog.findViewById(R.id.txt_price)).setText("50000");
        dialog.findViewById(R.id.btn_pay).performClick();
        String page = gateway(payment);
        // The gateway page shows the 50000 charge as unpaid, and the server records it as ali's
        // last charge.
        assertTrue(page, page.contains("50000 تومان: پرداخت نشده"));
        assertEquals("unpaid", last("charges").getString("status"));
        assertEquals("50000", last("charges").getString("price"));
    }

    @Test
    public void coursesOpenFromTheHomeMenuAndShowACoursesDetails() throws Exception {
        View details = course(0).getWindow().getDecorView();
        assertEquals("مکالمه مقدماتی کد 1", text(details, R.id.tv_di_title_package));
        assertEquals("250000 تومان", text(details, R.id.tv_di_price));
        assertEquals("ظرفیت: 20 نفر", text(details, R.id.tv_di_capacity));
        assertEquals("بزرگسالان", text(details, R.id.tv_di_type_age));
        WebView web = details.findViewById(R.id.wb_description);
        // The description is loaded into the WebView through loadDataWithBaseURL, and the shadow
        // keeps that data for reading.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("آشنایی با مکالمه روزمره"));
    }

    @Test
    public void aCourseGoesIntoTheBasketWhichOpens() throws Exception {
        // The basket is emptied first, so the one row afterwards can only be the added course.
        basket();
        CourseDetails details = course(1);
        // btn_di_pay adds the course to the basket and opens Payment.
        click(details, R.id.btn_di_pay);
        View cart = tab(next(details, Payment.class), PaymentCartTab3.class);
        assertEquals("سخنرانی پیشرفته", text(row(loaded(cart, 1), 0), R.id.tv_title));
        // The second course costs 400000 and is stored in the basket as a course with item_id 2.
        assertEquals("مبلغ قابل پرداخت: 400000 تومان", text(cart, R.id.tv_total_price));
        assertEquals("course", of("basket").getJSONObject(0).getString("kind"));
        assertEquals("2", of("basket").getJSONObject(0).getString("item_id"));
    }

    @Test
    public void buyingFromTheChargeIsRefusedWhenShortAcceptedOnceATestTopsItUpAndNotRepeated() throws Exception {
        basket();
        CourseDetails details = course(0);
        // The data is restored from before this test and only an empty basket is set, so no charge
        // gives a balance for the 250000 course. The purchase is refused and no charge is written.
        click(details, R.id.btn_buy_charge);
        toast("اعتبار شما برای خرید این دوره کافی نیست");
        assertEquals(0, of("charges").length());

        // A paid incoming charge of 300000 covers the 250000 course.
        paidCharge("300000", "i");
        click(details, R.id.btn_buy_charge);
        toast("دوره با اعتبار شما خریداری شد");
        // The purchase is recorded as an outgoing "o" charge of the course price, and course id 1
        // is added to my_courses.
        assertEquals("250000", last("charges").getString("price"));
        assertEquals("o", last("charges").getString("type"));
        assertEquals("[\"1\"]", of("my_courses").toString());

        // Toasts are reset before each repeat, since the same refusal text is expected twice and
        // only a new toast should end the wait.
        ShadowToast.reset();
        click(details, R.id.btn_buy_charge);
        toast("این دوره را قبلا خریده اید");
        ShadowToast.reset();
        // btn_di_pay also refuses a course already owned, so nothing reaches the basket.
        click(details, R.id.btn_di_pay);
        toast("این دوره را قبلا خریده اید");
        // Exactly two charges exist, the top-up and the one purchase, so neither repeat charged
        // again.
        assertEquals(2, of("charges").length());
        assertEquals(0, of("basket").length());
        assertEquals("[\"1\"]", of("my_courses").toString());
    }

    @Test
    public void aChargeThatCannotBeSentIsTold() throws Exception {
        Payment payment = payment();
        waitFor(() -> payment.findViewById(R.id.tv_add_charge) != null);
        offline();
        // Payment was built before offline(), and a new ApiUrl made afterwards replaces the one
        // the activity holds.
        payment.apiUrl = new ApiUrl();
        click(payment, R.id.tv_add_charge);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.txt_price)).setText("50000");
        dialog.findViewById(R.id.btn_pay).performClick();
        // The wait needs the FAILED toast and no progress dialog still showing.
        waitFor(() -> FAILED.equals(ShadowToast.getTextOfLatestToast())
                && ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
        // The failed request leaves ali with no charges.
        assertEquals(0, of("charges").length());
    }
}

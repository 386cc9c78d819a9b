/*
 * Tests the role screens: scored roles and their evaluation page, a session's role file, reserving
 * a suggested role through SetRole's WebView, and attendance. Rows come from HomeTest's suggested
 * and row helpers, and pages are fetched with get on the URLs the WebView was told to load. The
 * class config installs ApiHarness.PostingWebView as a shadow, which the evaluation test reads
 * through posted. setRole stores the activity and its WebView in static fields that follow uses,
 * so setRole must run first. Data is reseeded after each test.
 */
package com.pririvex;

import static com.pririvex.HomeTest.get;
import static com.pririvex.HomeTest.home;
import static com.pririvex.HomeTest.row;
import static com.pririvex.HomeTest.suggested;
import static com.pririvex.HomeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ApiHarness.PostingWebView.class)
public class RolesTest extends ApiHarness {
    private static SetRole setRole;
    private static WebView web;

    @After
    public void reseed() throws Exception {
        HomeTest.reseed();
    }

    /** Opens SetRole from the suggested role's row; the page its WebView loads. */
    private static String setRole(MainActivity home, int position) throws Exception {
        suggested(home, position).findViewById(R.id.btn_reserve).performClick();
        setRole = next(home, SetRole.class);
        web = setRole.findViewById(R.id.web);
        // The page is fetched again from the URL the WebView last loaded, rather than read from
        // the view.
        return get(shadowOf(web).getLastLoadedUrl());
    }

    /** Taps the page's link as the WebView would, through SetRole's WebViewClient. */
    private static String follow(String link) throws Exception {
        // Calls SetRole's own WebViewClient as a tapped link would. The assertion then checks that
        // the client loaded the link in the same WebView.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link);
        assertEquals(link, shadowOf(web).getLastLoadedUrl());
        return get(link);
    }

    private static String link(String page) {
        // Takes the href value: the start skips the six characters of href=", and the end stops at
        // the quote before the link's label, so for <a href="X">label it returns X. Both markers
        // must be in the page.
        return page.substring(page.indexOf("href=\"") + 6, page.indexOf("\">رزرو نقش"));
    }

    private static ListView myRoles() {
        MyRoles roles = Robolectric.buildActivity(MyRoles.class).setup().get();
        // The first row is fetched before the list is returned, as the other tests do before
        // reading rows.
        row(roles, 0);
        return roles.findViewById(R.id.list);
    }

    @Test
    public void myRolesShowsTheEvaluationPage() throws Exception {
        MainActivity home = home();
        click(home, R.id.ln_roles);
        MyRoles roles = next(home, MyRoles.class);
        View scored = row(roles, 0);
        assertEquals("سخنران - جلسه ۱۲ باشگاه سخنوری", text(scored, R.id.tv_role));
        assertEquals("1403/02/10", text(scored, R.id.tv_date));
        assertEquals("امتیاز: 17", text(scored, R.id.tv_score));
        // The second role has no score yet, so its score block is gone.
        assertEquals(View.GONE, row(roles, 1).findViewById(R.id.ln_score).getVisibility());
        scored.findViewById(R.id.btn_show_score).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        String page = posted(dialog.findViewById(R.id.wb_html), "ali");
        // The page must hold both an item row and the total of 17 that the list row shows; on
        // failure the page itself is the assertion message.
        assertTrue(page, page.contains("<tr><td>بیان</td><td>9</td></tr>") && page.contains("<td>مجموع</td><td>17</td>"));
        shadowOf(roles).clickMenuItem(android.R.id.home);
        // Unlike the race and score screens, the home button here only finishes the activity.
        assertTrue(roles.isFinishing());
    }

    @Test
    public void roleFileShowsTheClubsHtml() throws Exception {
        MainActivity home = home();
        suggested(home, 0).findViewById(R.id.btn_show_role).performClick();
        RoleFileLoad file = next(home, RoleFileLoad.class);
        TextView html = file.findViewById(R.id.role_file);
        // The role file's HTML arrives asynchronously, so the test waits for any text in
        // role_file.
        waitFor(() -> html.length() > 0);
        assertEquals("جلسه ۱۳ باشگاه سخنوری", ((TextView) file.findViewById(R.id.tv_title_dialog)).getText().toString());
        assertTrue(html.getText().toString().contains("موضوع: سفر"));
        shadowOf(file).clickMenuItem(android.R.id.home);
        assertTrue(file.isFinishing());
    }

    @Test
    public void roleFileFailureShowsTheServersMessage() throws Exception {
        MainActivity home = home();
        // The third suggested session has no role file, and the toast must carry the server's
        // message.
        suggested(home, 2).findViewById(R.id.btn_show_role).performClick();
        next(home, RoleFileLoad.class);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("فایل نقش این جلسه هنوز بارگذاری نشده است", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reservingARoleAddsItToMyRoles() throws Exception {
        String page = setRole(home(), 1);
        // The reserve page for the second suggestion names the role with its session and the
        // reservation deadline.
        assertTrue(page.contains("<p>زمان سنج - جلسه ۱۳ باشگاه سخنوری</p><p>مهلت رزرو: 1403/02/15</p>"));
        assertTrue(follow(link(page)).contains("نقش زمان سنج - جلسه ۱۳ باشگاه سخنوری برای شما رزرو شد"));
        shadowOf(setRole).clickMenuItem(android.R.id.home);
        assertTrue(setRole.isFinishing());
        // MyRoles then lists three roles, with the new one last at index 2, marked as awaiting
        // evaluation.
        ListView list = myRoles();
        assertEquals(3, list.getCount());
        View reserved = list.getAdapter().getView(2, null, list);
        assertEquals("زمان سنج - جلسه ۱۳ باشگاه سخنوری", text(reserved, R.id.tv_role));
        assertEquals("در انتظار ارزیابی", text(reserved, R.id.tv_score));
        // A new home screen reloads the suggestions: the second item is now a later session, and
        // there are two items in all.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("جلسه ۱۴ باشگاه سخنوری", text(suggested(home, 1), R.id.tv_type_title));
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void aSecondReservationOfTheSameRoleIsRefused() throws Exception {
        MainActivity home = home();
        String link = link(setRole(home, 0));
        follow(link);
        // The same link is followed twice. The second answer refuses, the reopened page has no
        // link, and MyRoles still counts three, so the role was added once.
        assertTrue(follow(link).contains("نقش سخنران - جلسه ۱۳ باشگاه سخنوری را قبلا رزرو کرده اید"));
        assertFalse(setRole(home, 0).contains("href"));
        assertEquals(3, myRoles().getCount());
    }

    @Test
    public void attendanceListsDatesAndTitles() throws Exception {
        MainActivity home = home();
        click(home, R.id.ln_abs);
        MyAbs abs = next(home, MyAbs.class);
        assertEquals("1403/02/10", text(row(abs, 0), R.id.tv_date));
        assertEquals("حاضر - جلسه ۱۲ باشگاه سخنوری", text(row(abs, 0), R.id.tv_status));
        assertEquals("غایب - جلسه ۱۳ باشگاه سخنوری", text(row(abs, 1), R.id.tv_status));
        shadowOf(abs).clickMenuItem(android.R.id.home);
        assertTrue(abs.isFinishing());
    }
}

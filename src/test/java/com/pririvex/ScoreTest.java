/*
 * Checks the Score screen: its breakdown rows, the per-month dialog opened from btn_score_month,
 * the help page opened from the menu, and the home button. Rows are built through HomeTest.row and
 * read with its text helper.
 */
package com.pririvex;

import static com.pririvex.HomeTest.home;
import static com.pririvex.HomeTest.row;
import static com.pririvex.HomeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ScoreTest extends ApiHarness {

    @Test
    public void scoreShowsBreakdownMonthsAndHelp() throws Exception {
        MainActivity home = home();
        click(home, R.id.ln_score);
        Score score = next(home, Score.class);
        // Each pair is a row's title and score, in order. The last row is the sum: 17 + 5 + 3 =
        // 25.
        String[][] breakdown = {{"امتیاز نقش ها", "17"}, {"امتیاز حضور", "5"}, {"امتیاز سرگرمی دانستنی", "3"}, {"مجموع امتیاز", "25"}};
        for (int i = 0; i < breakdown.length; i++) {
            assertEquals(breakdown[i][0], text(row(score, i), R.id.tv_title));
            assertEquals(breakdown[i][1], text(row(score, i), R.id.tv_score));
        }

        click(score, R.id.btn_score_month);
        ListView months = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        assertEquals(2, months.getCount());
        // The month list has two entries, and the second holds 17.
        assertEquals("اردیبهشت ۱۴۰۳", text(months.getAdapter().getView(1, null, months), R.id.tv_date));
        assertEquals("17", text(months.getAdapter().getView(1, null, months), R.id.tv_score));

        shadowOf(score).clickMenuItem(R.id.btn_help_race);
        Dialog help = ShadowDialog.getLatestDialog();
        ShadowWebView web = shadowOf((WebView) help.findViewById(R.id.wb_help));
        // The help page loads asynchronously, so the test waits for the WebView's first
        // loadDataWithBaseURL.
        waitFor(() -> web.getLastLoadDataWithBaseURL() != null);
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("<body><p>هر نقش ارزیابی شده، هر جلسه حضور"));

        shadowOf(score).clickMenuItem(android.R.id.home);
        // On this screen the home button starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(score).getNextStartedActivity().getComponent().getClassName());
    }
}

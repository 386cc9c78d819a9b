/*
 * Drives the race screen: each test opens RaceScore, starts a question type with one of its run
 * buttons, answers in the question dialog, and checks the tally, toasts and timers. The static
 * fields race and question are shared by the helpers. run must set question before answer, shown
 * or questionHtml are used, and every helper reads the screen built last. The main looper is
 * advanced by hand with idle, which is how the per-question countdowns are made to run out. After
 * each test the API data is reseeded through HomeTest.
 */
package com.pririvex;

import static com.pririvex.HomeTest.home;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RaceTest extends ApiHarness {
    private static RaceScore race;
    private static Dialog question;

    @After
    public void reseed() throws Exception {
        HomeTest.reseed();
    }

    private static String text(int id) {
        return ((TextView) race.findViewById(id)).getText().toString();
    }

    private static String shown(int id) {
        return ((TextView) question.findViewById(id)).getText().toString();
    }

    /**
     * The question body is not a TextView, so it is read back from the last HTML the dialog's
     * WebView loaded with a base URL.
     */
    private static String questionHtml() {
        return shadowOf((WebView) question.findViewById(R.id.wb_question)).getLastLoadDataWithBaseURL().data;
    }

    /** Opens the race dialog with this run button and waits for the question and its time. */
    private static void run(int button, String seconds) {
        click(race, button);
        question = ShadowDialog.getLatestDialog();
        // The dialog taken is the latest one shown after the click. Waiting on the title's time
        // makes sure the question has arrived, and the seconds tell which type started: 30 for the
        // first, 45 for the second.
        waitFor(() -> shown(R.id.tv_title_time).contains(seconds));
    }

    /** Picks the option and sends it, waiting for the judged tally. */
    private static void answer(int option, String totalCorrectWrong) {
        question.findViewById(option).performClick();
        question.findViewById(R.id.btn_answer).performClick();
        // The three counts are joined into one string, so "520" means total 5, correct 2, wrong 0,
        // and "311" means total 3, correct 1, wrong 1.
        waitFor(() -> totalCorrectWrong.equals(text(R.id.tv_total_score) + text(R.id.tv_correct) + text(R.id.tv_wrong)));
    }

    private static void idle(int seconds) {
        // Timer callbacks on the paused main looper run only when it is idled, so this is what
        // makes the countdowns tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void rightAnswerScoresAndTheNextQuestionKeepsItsOwnTime() throws Exception {
        MainActivity home = home();
        click(home, R.id.ln_race);
        race = next(home, RaceScore.class);
        // The screen starts at a total of 3, with one of four questions already answered.
        waitFor(() -> text(R.id.tv_total_score).equals("3"));
        assertEquals("1 سوال از 4 پاسخ داده شده", text(R.id.tv_status_race));
        assertTrue(text(R.id.tv_help).startsWith("هر سوال زمان پاسخ خودش را دارد"));

        run(R.id.btn_run1, "30");
        assertTrue(questionHtml().contains("پایتخت ایران کدام است؟"));
        answer(R.id.option_b, "520");
        assertEquals("پاسخ شما صحیح می باشد.", ShadowToast.getTextOfLatestToast());
        // After a right answer, 40 s pass, beyond the first question's 30 s, and the dialog stays
        // open, so an answered question does not time out.
        idle(40);
        assertTrue(question.isShowing());

        question.findViewById(R.id.btn_load_new).performClick();
        waitFor(() -> shown(R.id.tv_title_time).contains("60"));
        assertTrue(questionHtml().contains("بلندترین کوه"));
        // The second question has 60 s: after 40 s the timer reads 00:00:20, and 21 s more take it
        // past zero, which closes the dialog with the time-up toast.
        idle(40);
        assertTrue(question.isShowing());
        assertEquals("00:00:20", shown(R.id.tv_timer));
        idle(21);
        assertFalse(question.isShowing());
        assertEquals("زمان پاسخ به سوال به پایان رسید", ShadowToast.getTextOfLatestToast());

        // On this screen the home button starts MainActivity rather than only finishing.
        shadowOf(race).clickMenuItem(android.R.id.home);
        assertEquals(MainActivity.class.getName(), shadowOf(race).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongAnswerShowsTheRightOneAndEndsTheType() throws Exception {
        signIn("ali", "1");
        race = Robolectric.buildActivity(RaceScore.class).setup().get();
        waitFor(() -> text(R.id.tv_total_score).equals("3"));
        run(R.id.btn_run2, "45");
        answer(R.id.option_a, "311");
        assertEquals("پاسخ شما صحیح نمی باشد.", ShadowToast.getTextOfLatestToast());
        // After a wrong answer, the page shows the right option, and the answer button is
        // relabelled and disabled.
        assertTrue(questionHtml().contains("<p>پاسخ درست: گزینه 4</p>"));
        assertEquals("پاسخ اشتباه", shown(R.id.btn_answer));
        assertFalse(question.findViewById(R.id.btn_answer).isEnabled());

        // A freshly built screen reloads from the API: the wrong count of 1 stays, and the second
        // type's run button is disabled while the first stays enabled.
        race = Robolectric.buildActivity(RaceScore.class).setup().get();
        waitFor(() -> text(R.id.tv_wrong).equals("1"));
        assertFalse(race.findViewById(R.id.btn_run2).isEnabled());
        assertTrue(race.findViewById(R.id.btn_run1).isEnabled());
    }

    @Test
    public void anAnswerThatCannotBeSentIsTold() throws Exception {
        signIn("ali", "1");
        race = Robolectric.buildActivity(RaceScore.class).setup().get();
        waitFor(() -> text(R.id.tv_total_score).equals("3"));
        run(R.id.btn_run1, "30");
        offline();
        // The activity's ApiUrl is replaced after offline(), so the answer is sent through one
        // made after that call.
        race.apiUrl = new ApiUrl();
        question.findViewById(R.id.option_a).performClick();
        question.findViewById(R.id.btn_answer).performClick();
        // Passing needs both the FAILED toast and no progress dialog still showing, so the loading
        // dialog must be dismissed when sending fails.
        waitFor(() -> FAILED.equals(ShadowToast.getTextOfLatestToast())
                && ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }
}

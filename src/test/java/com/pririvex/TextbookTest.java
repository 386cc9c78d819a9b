/*
 * Tests the textbook screens with one user signed in before each test. They cover the paged list
 * and its tabs, details with price and video demo, buying into the basket, opening free or owned
 * files as PDF or video, the PDF demo, and dropped downloads. Ownership is set by editing the
 * textbook_owned entry of api.data and removed after each test. Lists are read by asking their
 * adapters for rows directly, while downloads are started by tapping rows the window has laid out.
 * What the PDF viewer receives is read from its fields by reflection. A local socket server that
 * cuts its answer short imitates a dropped connection.
 */
package com.pririvex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.tabs.TabLayout;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TextbookTest extends ApiHarness {

    @Before
    public void signInAli() throws Exception {
        signIn("ali", "1");
    }

    @After
    public void ownNothing() throws Exception {
        api.data.getJSONObject("textbook_owned").remove("ali");
    }

    /** What a paid order would give: textbook 3 bought, 4 in a package (the stand-in's gateway never pays). */
    private static void own() throws Exception {
        api.data.getJSONObject("textbook_owned").put("ali", new JSONObject().put("3", "buy").put("4", "pck"));
    }

    private static Textbooks textbooks(Intent intent) {
        return Robolectric.buildActivity(Textbooks.class, intent).setup().get();
    }

    /** The titles the list's rows show, once its answer has arrived. */
    private static List<String> titles(ListView list) {
        // The list's answer arrives asynchronously, so reading waits for an adapter. Rows are
        // built with getView and no recycled view, not taken from the screen.
        waitFor(() -> list.getAdapter() != null);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            titles.add(((TextView) row(list, i).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    private static View row(ListView list, int position) {
        // Builds a fresh row from the adapter that is not attached to a window or laid out;
        // shownRow gives the laid-out one.
        return list.getAdapter().getView(position, null, list);
    }

    /** TextbookDetails as a list row opens it, once its answer has filled the screen. */
    private static TextbookDetails details(String id, String number) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextbookDetails.class)
                .putExtra("textbook_id", id).putExtra("textbook_id_number", number);
        TextbookDetails details = Robolectric.buildActivity(TextbookDetails.class, intent).setup().get();
        // The buy box becomes visible once the details answer has filled the screen, which is what
        // the wait keys on.
        waitFor(() -> details.findViewById(R.id.ln_box_buy).getVisibility() == View.VISIBLE);
        return details;
    }

    /** The file list dialog btn_view opens, once its answer has arrived. */
    private static ListView fileList(TextbookDetails details) {
        // The helper expects the view label, so it suits only free or owned textbooks; the others
        // show the buy label, as the buying test checks.
        assertEquals("نمایش محتوا", ((Button) details.findViewById(R.id.btn_view)).getText().toString());
        click(details, R.id.btn_view);
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    /** The file Pdf handed to the PDF viewer (its renderer is native and does not run here), or null. */
    private static File shown(Pdf pdf) {
        PDFView view = pdf.findViewById(R.id.pdfView);
        Object waiting = field(view, "waitingDocumentConfigurator");
        Object task = field(view, "decodingAsyncTask");
        // The source is read from the configurator still waiting, if there is one, or else from
        // the decoding task already started. With neither, the result is null.
        Object source = waiting != null ? field(waiting, "documentSource") : task != null ? field(task, "docSource") : null;
        return source == null ? null : (File) field(source, "file");
    }

    private static byte[] served(String name) throws Exception {
        // These are the bytes the server is expected to give for this file, read from the test
        // resources under /textbook/.
        return TextbookTest.class.getResourceAsStream("/textbook/" + name).readAllBytes();
    }

    @Test
    public void allTextbooksFromTheHomeMenuPageByPage() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.menu_textbooks);
        Textbooks books = next(home, Textbooks.class);
        TabLayout tabs = books.findViewById(R.id.tabs);
        assertEquals("همه محتواها", ((TextView) tabs.getTabAt(0).getCustomView()).getText().toString());
        assertEquals("محتوای من", ((TextView) tabs.getTabAt(1).getCustomView()).getText().toString());

        ListView list = books.findViewById(R.id.list);
        // The first page of all textbooks shows two titles. The pager row ln_answer has three
        // children, and the third leads to a page whose only title is another textbook.
        assertEquals(List.of("درسنامه ریاضی ۱", "ویدئو فیزیک ۱"), titles(list));
        LinearLayout pages = books.findViewById(R.id.ln_answer);
        assertEquals(3, pages.getChildCount());
        pages.getChildAt(2).performClick();
        waitFor(() -> titles(list).equals(List.of("درسنامه زیست")));
    }

    @Test
    public void categoryIsKeptOnPageTwo() {
        Textbooks books = textbooks(new Intent().putExtra("cat_id", "1"));
        ListView list = books.findViewById(R.id.list);
        assertEquals(List.of("درسنامه ریاضی ۱", "ویدئو فیزیک ۱"), titles(list));
        LinearLayout pages = books.findViewById(R.id.ln_answer);
        // With category 1 there are two pager children. The second leads to page two, which holds
        // a title different from the unfiltered page, so the category is sent again with the page
        // request.
        assertEquals(2, pages.getChildCount());
        pages.getChildAt(1).performClick();
        waitFor(() -> titles(list).equals(List.of("ویدئو هندسه")));
    }

    @Test
    public void myTextbooksTabListsTheOwnedOnes() throws Exception {
        own();
        Textbooks books = textbooks(new Intent());
        ((TabLayout) books.findViewById(R.id.tabs)).getTabAt(1).select();
        // Selecting the second tab moves the ViewPager to item 1. Its list_textbook holds
        // textbooks 3 and 4, given by own().
        assertEquals(1, ((ViewPager) books.findViewById(R.id.container)).getCurrentItem());
        ListView mine = books.findViewById(R.id.list_textbook);
        assertEquals(List.of("درسنامه شیمی", "ویدئو هندسه"), titles(mine));
        assertEquals("تعداد محتوای شما: 2", ((TextView) books.findViewById(R.id.tv_count_status)).getText().toString());
    }

    @Test
    public void aRowOpensItsDetailsWithTheVideoDemo() {
        Textbooks books = textbooks(new Intent());
        ListView list = books.findViewById(R.id.list);
        titles(list);
        // btn_more on the second row opens the details of textbook 2: code TB102, priced 50000,
        // with its video demo shown.
        row(list, 1).findViewById(R.id.btn_more).performClick();
        TextbookDetails details = next(books, TextbookDetails.class);
        waitFor(() -> details.findViewById(R.id.ln_box_buy).getVisibility() == View.VISIBLE);
        assertEquals("ویدئو فیزیک ۱", ((TextView) details.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("کد محتوا: TB102", ((TextView) details.findViewById(R.id.tv_textbook_id)).getText().toString());
        assertEquals("50000 تومان", ((TextView) details.findViewById(R.id.tv_price)).getText().toString());
        assertTrue(details.findViewById(R.id.ln_video_demo).isShown());
        JCVideoPlayerStandard player = details.findViewById(R.id.videoplayer);
        assertEquals(api.url() + "/public/textbook/t2-demo.mp4", player.url);
        assertEquals("دمو فیزیک", player.titleTextView.getText().toString());
    }

    @Test
    public void buyingPutsTheTextbookInTheBasketAndOpensPayment() throws Exception {
        TextbookDetails details = details("2", "TB102");
        assertEquals("خرید محتوا", ((Button) details.findViewById(R.id.btn_view)).getText().toString());
        click(details, R.id.btn_view);
        Intent[] pay = new Intent[1];
        // Payment is started after the basket request returns, so the test waits for it; it opens
        // on tab1.
        waitFor(() -> (pay[0] = shadowOf(details).getNextStartedActivity()) != null);
        assertEquals("com.pririvex.Payment", pay[0].getComponent().getClassName());
        assertEquals("tab1", pay[0].getStringExtra("gototab"));
        assertEquals("محتوا به سبد خرید اضافه شد", ShadowToast.getTextOfLatestToast());
        JSONArray basket = api.data.getJSONObject("basket").getJSONArray("ali");
        int last = basket.length() - 1;
        assertEquals("2", basket.getJSONObject(last).getString("item_id"));
        assertEquals("50000", basket.getJSONObject(last).getString("price"));
        // The added entry is removed so the basket is as it was for later tests.
        basket.remove(last);
    }

    @Test
    public void freeTextbooksPdfDownloadsIntoTheCacheAndOpensInPdf() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TextbookDetails details = details("1", "TB101");
        ListView files = fileList(details);
        Dialog first = ShadowDialog.getLatestDialog();
        // The first row's download is tapped as a finger would. Once the file is saved the list
        // dialog is shown again, so the wait is for a newer dialog whose list has an adapter.
        tap(shownRow(files, 0).findViewById(R.id.img_download));
        waitFor(() -> ShadowDialog.getLatestDialog() != first && ShadowDialog.getLatestDialog().findViewById(R.id.list) != null
                && ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list)).getAdapter() != null);
        // The file lands in the cache under files/ with its own name, byte for byte as served.
        File cached = new File(details.getCacheDir(), "files/t1.pdf");
        assertArrayEquals(served("t1.pdf"), Files.readAllBytes(cached.toPath()));

        ListView reloaded = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        // Clicking the same row once the file is cached opens Pdf with the cached file.
        row(reloaded, 0).findViewById(R.id.img_download).performClick();
        Pdf pdf = next(details, Pdf.class);
        assertEquals(cached.getCanonicalFile(), shown(pdf).getCanonicalFile());
    }

    @Test
    public void aVideoFileOpensTextbookVideoWithTheOtherFiles() {
        TextbookDetails details = details("1", "TB101");
        // The second file of TB101 is a video, so it opens TextbookVideo instead of Pdf.
        tap(shownRow(fileList(details), 1).findViewById(R.id.img_download));
        TextbookVideo video = next(details, TextbookVideo.class);
        assertEquals("حل تمرین", ((TextView) video.findViewById(R.id.tv_title)).getText().toString());
        WebView web = video.findViewById(R.id.webview);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(api.url() + "/public/textbook/t1.mp4"));
        // The chrome client must supply a default video poster, and the list shows the textbook's
        // two file names.
        assertNotNull(shadowOf(web).getWebChromeClient().getDefaultVideoPoster());
        ListView list = video.findViewById(R.id.list);
        assertEquals(List.of("فصل اول", "حل تمرین"), fileTitles(list));
    }

    /** The row the list shows at this position, once its window has laid it out. */
    private static View shownRow(ListView list, int position) {
        // Idling 100 ms lets the list lay out. The adapter position is turned into a child index,
        // so position 1 with first visible 0 is child 1; a row not laid out gives null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Taps the view as a finger does: down and up at its centre, sent to its window. */
    private static void tap(View view) {
        assertTrue(view.isShown());
        // Touch events only reach a view that is shown and has a size, so both are checked before
        // tapping.
        assertTrue(view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The point is the view's centre in window coordinates: a 100 by 40 view at 0, 200 gives
        // 50, 220.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up land at the same point 50 ms apart. The main looper is then idled so the
        // click posted on release runs.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> fileTitles(ListView list) {
        waitFor(() -> list.getAdapter() != null);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Reads each row's file name rather than its title.
            titles.add(((TextView) row(list, i).findViewById(R.id.tv_file_name)).getText().toString());
        }
        return titles;
    }

    @Test
    public void ownedTextbooksBoughtOrInAPackageOpenTheirFiles() throws Exception {
        own();
        // Textbook 3, bought, and textbook 4, in a package, each list their one file.
        assertEquals(List.of("فصل اول شیمی"), fileTitles(fileList(details("3", "TB201"))));
        assertEquals(List.of("جلسه هندسه"), fileTitles(fileList(details("4", "TB103"))));
    }

    @Test
    public void pdfDownloadsTheDemoAndHandsItToTheViewer() throws Exception {
        TextbookDetails details = details("5", "TB202");
        click(details, R.id.btn_demo);
        Pdf pdf = next(details, Pdf.class);
        // The demo is saved under pergas/files/demo on external storage. The viewer gets it only
        // after the download, hence the wait.
        File saved = new File(Environment.getExternalStorageDirectory(), "pergas/files/demo/t5-demo.pdf");
        waitFor(() -> shown(pdf) != null);
        assertArrayEquals(served("t5-demo.pdf"), Files.readAllBytes(saved.toPath()));
        assertEquals(saved.getCanonicalFile(), shown(pdf).getCanonicalFile());
    }

    @Test
    public void aDemoAlreadySavedIsNotDownloadedAgain() throws Exception {
        File saved = new File(Environment.getExternalStorageDirectory(), "pergas/files/demo/t5-demo.pdf");
        saved.getParentFile().mkdirs();
        // Other bytes, from t5.pdf, are saved under the demo's name first. Afterwards the file
        // still holds them, showing the demo was not fetched again.
        Files.write(saved.toPath(), served("t5.pdf"));
        TextbookDetails details = details("5", "TB202");
        click(details, R.id.btn_demo);
        Pdf pdf = next(details, Pdf.class);
        assertEquals(saved.getCanonicalFile(), shown(pdf).getCanonicalFile());
        assertArrayEquals(served("t5.pdf"), Files.readAllBytes(saved.toPath()));
    }

    /** A server whose answer breaks off after the first bytes of the file, as when the connection drops mid-download. */
    private static ServerSocket dropping() throws Exception {
        // Port 0 asks for any free port, which the tests read back with getLocalPort.
        ServerSocket server = new ServerSocket(0);
        byte[] part = Arrays.copyOf(served("t5-demo.pdf"), 100);
        new Thread(() -> {
            while (true) {
                try (Socket client = server.accept()) {
                    // A single read of the request is enough, as only its arrival matters.
                    client.getInputStream().read(new byte[8192]);
                    // The headers promise a chunk of 0x400 = 1024 bytes, but only the demo's first
                    // 100 bytes follow before the socket closes, so the client reads a short body.
                    client.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n400\r\n".getBytes(StandardCharsets.US_ASCII));
                    client.getOutputStream().write(part);
                } catch (Exception closed) {
                    // accept fails once the test closes the server, which ends the thread.
                    return;
                }
            }
        }).start();
        return server;
    }

    @Test
    public void aDroppedDemoDownloadIsToldAndNotKept() throws Exception {
        try (ServerSocket drop = dropping()) {
            // Pdf is opened directly with the demo extras, pointing at the dropping server.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), Pdf.class).putExtra("type_show", "demo")
                    .putExtra("textbook_file_src", "http://localhost:" + drop.getLocalPort() + "/t5-demo.pdf")
                    .putExtra("textbook_file_demo_name", "t5-demo.pdf");
            Pdf pdf = Robolectric.buildActivity(Pdf.class, intent).setup().get();
            waitFor(() -> FAILED.equals(ShadowToast.getTextOfLatestToast()));
            assertNull(shown(pdf));
            // The FAILED toast shows, nothing reaches the viewer, and no partial file stays in the
            // demo folder.
            assertFalse(new File(Environment.getExternalStorageDirectory(), "pergas/files/demo/t5-demo.pdf").exists());
        }
    }

    @Test
    public void aDroppedFileDownloadIsToldAndNotKept() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        try (ServerSocket drop = dropping()) {
            TextbookDetails details = details("1", "TB101");
            ListView files = fileList(details);
            ((String[]) field(details, "ar_file_src"))[0] = "http://localhost:" + drop.getLocalPort() + "/t1.pdf";
            tap(shownRow(files, 0).findViewById(R.id.img_download));
            waitFor(() -> FAILED.equals(ShadowToast.getTextOfLatestToast()));
            // No partial file is left in the cache.
            assertFalse(new File(details.getCacheDir(), "files/t1.pdf").exists());
        }
    }

    @Test
    public void aFileListThatCannotLoadIsTold() throws Exception {
        TextbookDetails details = details("1", "TB101");
        offline();
        // The details' ApiUrl is replaced after offline(), so the file list request goes through
        // one made after that call.
        details.apiUrl = new ApiUrl();
        click(details, R.id.btn_view);
        View loading = ShadowDialog.getLatestDialog().findViewById(R.id.ln_loading);
        // The dialog hides its loading view when the request ends, and the FAILED toast must then
        // be the latest.
        waitFor(() -> loading.getVisibility() == View.GONE);
        assertEquals(FAILED, ShadowToast.getTextOfLatestToast());
    }
}

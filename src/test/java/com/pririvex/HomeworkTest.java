/*
 * Robolectric tests cover the homework screen (HomeWork) opened from the home menu: listing and
 * paging, teacher notes, sending files and text answers, and viewing sent answers. Every test
 * starts through open, which signs a user in and waits until either the list or the empty-answer
 * alert is up. sendDialog, pick and sendFileAndWait then drive the send dialog in that order.
 * Results are checked both on screen and in the server's homework_answers array, which answer
 * searches. The PostingWebView shadow from ApiHarness is installed for every test in this class.
 */
package com.pririvex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import ru.bartwell.exfilepicker.ExFilePicker;
import ru.bartwell.exfilepicker.data.ExFilePickerResult;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ApiHarness.PostingWebView.class)
public class HomeworkTest extends ApiHarness {

    /** Opens My homework from the home screen's menu and waits for the list. */
    private static HomeWork open(String username) throws Exception {
        signIn(username, "1");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.menu_homework);
        HomeWork homework = next(home, HomeWork.class);
        // The wait accepts either outcome: the list's CustomListt adapter when there is homework,
        // or an AlertDialog when there is none. Callers check which one they got.
        waitFor(() -> list(homework).getAdapter() instanceof HomeWork.CustomListt
                || ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return homework;
    }

    private static ListView list(HomeWork homework) {
        return homework.findViewById(R.id.list);
    }

    private static View row(HomeWork homework, int position) {
        // getView with a null convertView builds a fresh row on each call, so two calls give two
        // separate views.
        return list(homework).getAdapter().getView(position, null, list(homework));
    }

    /** Taps the row's send button and returns the send dialog. */
    private static Dialog sendDialog(HomeWork homework, int position) {
        row(homework, position).findViewById(R.id.send_user_file).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** Taps btn_file and answers the file picker with the file. */
    private static void pick(HomeWork homework, Dialog send, File file) {
        // The read permission is granted first, so the tap on btn_file starts the picker for a
        // result, which the next line expects.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        send.findViewById(R.id.btn_file).performClick();
        Intent picker = shadowOf(homework).getNextStartedActivityForResult().intent;
        // The picker's answer is an ExFilePickerResult under EXTRA_RESULT, holding the directory
        // path with a trailing slash plus the file's name.
        shadowOf(homework).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(ExFilePicker.EXTRA_RESULT,
                new ExFilePickerResult(file.getParent() + "/", Collections.singletonList(file.getName()))));
    }

    private static void sendFileAndWait(Dialog send, String toast) {
        // Toasts are reset so that a same-text toast from an earlier send cannot end the wait at
        // once.
        ShadowToast.reset();
        send.findViewById(R.id.btn_send_file).performClick();
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** ali's answer to the homework on the stand-in, or null. */
    private static JSONObject answer(String tid) throws Exception {
        // This is a linear search over all answers. The first one by ali with that tid is
        // returned, and null when none matches.
        JSONArray answers = api.data.getJSONArray("homework_answers");
        for (int i = 0; i < answers.length(); i++) {
            if (answers.getJSONObject(i).getString("username").equals("ali") && answers.getJSONObject(i).getString("tid").equals(tid)) {
                return answers.getJSONObject(i);
            }
        }
        return null;
    }

    @Test
    public void listsMyHomeworkAndPagesToPageTwo() throws Exception {
        HomeWork homework = open("ali");
        // Page one holds two rows, and ln_answer shows two page buttons.
        assertEquals(2, list(homework).getAdapter().getCount());
        assertEquals("معرفی خود در دو دقیقه", ((TextView) row(homework, 0).findViewById(R.id.title)).getText().toString());
        assertEquals("نمره : 18", ((TextView) row(homework, 0).findViewById(R.id.score)).getText().toString());
        LinearLayout pages = homework.findViewById(R.id.ln_answer);
        assertEquals(2, pages.getChildCount());
        // Tapping the second page button reloads the list, which then holds the single row of page
        // two.
        pages.getChildAt(1).performClick();
        waitFor(() -> list(homework).getAdapter().getCount() == 1);
        assertEquals("نقد یک سخنرانی", ((TextView) row(homework, 0).findViewById(R.id.title)).getText().toString());
        assertEquals("استاد : استاد کاظمی", ((TextView) row(homework, 0).findViewById(R.id.teacher_name)).getText().toString());
        // The page buttons stay at two after the reload instead of being added again.
        assertEquals(2, pages.getChildCount());
    }

    @Test
    public void teacherNotesShowTheDescriptionAndFile() throws Exception {
        HomeWork homework = open("ali");
        row(homework, 0).findViewById(R.id.teacher_comment).performClick();
        Dialog notes = ShadowDialog.getLatestDialog();
        assertEquals("خودتان را در دو دقیقه معرفی کنید.",
                ((TextView) notes.findViewById(R.id.teacher_comment)).getText().toString().trim());
        TextView file = notes.findViewById(R.id.teacher_file);
        assertEquals("راهنمای تمرین", file.getText().toString().trim());
        // The link is taken from the first URLSpan in the file text and fetched the way the app's
        // WebViews would fetch it.
        URLSpan link = ((Spanned) file.getText()).getSpans(0, file.length(), URLSpan.class)[0];
        // A body starting with %PDF shows that the link serves a PDF file.
        assertTrue(HomeTest.get(link.getURL()).startsWith("%PDF"));
    }

    @Test
    public void sendsTheChosenFileThenRefusesToSendItAgain() throws Exception {
        HomeWork homework = open("ali");
        // A temp file in the app's cache dir, holding some UTF-8 text, gives the picker a real,
        // non-empty file.
        File file = File.createTempFile("answer", ".txt", RuntimeEnvironment.getApplication().getCacheDir());
        Files.write(file.toPath(), "پاسخ من".getBytes(StandardCharsets.UTF_8));
        // The send starts from row 1, and the answer for tid 2 is where the sent file is looked
        // for below.
        Dialog send = sendDialog(homework, 1);
        pick(homework, send, file);
        assertEquals("فایل انتخاب شد...", ShadowToast.getTextOfLatestToast());
        sendFileAndWait(send, "فایل با موفقیت ارسال شد");
        assertTrue(answer("2").getJSONArray("files").toString().contains(file.getName()));
        // Sending again from the same dialog after the upload gets the error toast.
        sendFileAndWait(send, "خطا");
    }

    @Test
    public void sendsATextAnswer() throws Exception {
        HomeWork homework = open("ali");
        Dialog send = sendDialog(homework, 1);
        ((EditText) send.findViewById(R.id.txt_comment)).setText("پاسخ\nمتنی");
        send.findViewById(R.id.btn_send_description).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("پاسخ متنی شما ثبت شد",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // The newline typed in the answer is stored on the server as an HTML line break.
        assertEquals("پاسخ<br />متنی", answer("2").getString("description"));
    }

    @Test
    public void showsTheAnswersISent() throws Exception {
        HomeWork homework = open("ali");
        row(homework, 0).findViewById(R.id.user_file).performClick();
        // Tapping user_file opens a dialog whose wb_html WebView is read through posted for ali.
        // Its page must list the sent file with its size and the text answer.
        String html = posted(ShadowDialog.getLatestDialog().findViewById(R.id.wb_html), "ali");
        assertTrue(html.contains("moarefi.txt (11 بایت)"));
        assertTrue(html.contains("معرفی کوتاه"));
    }

    @Test
    public void noHomeworkShowsTheEmptyMessage() throws Exception {
        HomeWork homework = open("reza");
        AlertDialog empty = (AlertDialog) ShadowDialog.getLatestDialog();
        // The message keeps its trailing space, so the assert compares the exact text.
        assertEquals("هیچ موردی پیدا نشد ", ((TextView) empty.findViewById(android.R.id.message)).getText().toString());
        // The neutral button leaves the screen, and next checks that MainActivity is what it
        // starts.
        empty.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        next(homework, MainActivity.class);
    }

    @Test
    public void uploadIsRefusedWithoutAFileEvenAfterDeletingOne() throws Exception {
        HomeWork homework = open("ali");
        Dialog send = sendDialog(homework, 0);
        // The number of files already stored for tid 1 is kept, to show that nothing is added
        // below.
        int sent = answer("1").getJSONArray("files").length();
        sendFileAndWait(send, "خطا");
        File file = File.createTempFile("deleted", ".txt", RuntimeEnvironment.getApplication().getCacheDir());
        pick(homework, send, file);
        // Deleting the picked file hides the delete button, and the dialog is left with no file
        // again.
        send.findViewById(R.id.btn_file_delete).performClick();
        assertEquals(View.GONE, send.findViewById(R.id.btn_file_delete).getVisibility());
        sendFileAndWait(send, "خطا");
        // Both refused sends left the server's file list for tid 1 at its starting length.
        assertEquals(sent, answer("1").getJSONArray("files").length());
    }
}

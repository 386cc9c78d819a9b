/*
 * Robolectric tests that drive the Ticket activity against the harness's in-process API server and
 * check both what is shown and what the server stored in api.data. The helpers sign in, build
 * Ticket and wait for its list. They locate rows and messages by building views straight from the
 * adapters. They also play every app in the image chain: Dexter's permission activity, the options
 * dialog, ImagePickerActivity, TempActivity, the camera and the crop. Many checks read static
 * Robolectric state such as the latest toast or dialog, so each helper must run right after the
 * action that produces what it reads.
 */
package com.pririvex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.karumi.dexter.DexterActivity;
import com.pririvex.stub.ApiServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;

/**
 * NATIVE graphics make Bitmap.compress write real encoded images, and the upload tests depend on
 * this when they check the JPEG header of what reached the server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TicketTest extends ApiHarness {

    /**
     * One external storage, as on a device (Robolectric puts its public directories elsewhere);
     * FileProvider forgets the roots it saw, since each test has storage of its own.
     */
    @Before
    @After
    public void oneExternalStorage() {
        // The public-directory root also becomes getExternalStorageDirectory, so paths built
        // either way share one root; running both before and after a test leaves nothing stale for
        // the next test.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /** Ticket for this signed-in user, with extra ticket_id where given, once its list has come. */
    private static Ticket open(String username, String ticketId) throws Exception {
        // Sign-in comes first, because setup() below runs the whole create, start and resume cycle
        // at once.
        signIn(username, "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Ticket.class);
        if (ticketId != null) {
            // With an id such as "4", Ticket opens that ticket's conversation by itself; the reply
            // tests rely on this and call conversation() without clicking a row.
            intent.putExtra("ticket_id", ticketId);
        }
        // The list arrives from the server after setup() returns, so loaded waits for it.
        return loaded(Robolectric.buildActivity(Ticket.class, intent).setup().get());
    }

    private static Ticket loaded(Ticket ticket) {
        // Either outcome ends the wait: the "nothing found" toast for a user with no tickets, or
        // an adapter set on the list; without the toast branch, an empty account would never
        // satisfy the wait.
        waitFor(() -> "موردی پیدا نشد".equals(ShadowToast.getTextOfLatestToast())
                || ((ListView) ticket.findViewById(R.id.list)).getAdapter() != null);
        return ticket;
    }

    /** The list's row of the ticket with this number, or null. */
    private static View row(Ticket ticket, String number) {
        ListView list = ticket.findViewById(R.id.list);
        // Rows are built from the adapter with a null convertView rather than taken from the
        // ListView's children, so the result does not depend on which rows were laid out.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (text(row, R.id.tv_number).equals(number)) {
                return row;
            }
        }
        return null;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The open conversation dialog, once its messages have come. */
    private static Dialog conversation() {
        // The latest dialog is taken, so this must be called right after something opened the
        // conversation; its messages load later than the dialog appears, hence the wait.
        Dialog dialog = ShadowDialog.getLatestDialog();
        waitFor(() -> ((ListView) dialog.findViewById(R.id.list_cm)).getAdapter() != null);
        return dialog;
    }

    private static View message(Dialog dialog, int position) {
        ListView list = dialog.findViewById(R.id.list_cm);
        // A negative position counts from the end: -1 with five messages gives index 4, the
        // newest.
        return list.getAdapter().getView(position < 0 ? list.getAdapter().getCount() + position : position, null, list);
    }

    private static JSONObject ticketOnServer(String id) throws Exception {
        // Reads the server's in-memory record directly, so assertions see the state the handlers
        // left, not what the app displays.
        return ApiServer.find(api.data.getJSONArray("tickets"), "id", id);
    }

    private static JSONObject lastMessage(JSONObject ticket) throws Exception {
        JSONArray messages = ticket.getJSONArray("messages");
        // The newest message is the array's last element, since the checks here read what a reply
        // just added at the end.
        return messages.getJSONObject(messages.length() - 1);
    }

    private static byte[] download(String path) throws Exception {
        // The path is server-relative, as stored in a message's "image" or "file" field.
        try (InputStream in = new URL(api.url() + path).openStream()) {
            return in.readAllBytes();
        }
    }

    /** Writes a small photo where another app (camera, crop) was asked to put it. */
    private static void photo(Activity activity, Uri uri) throws Exception {
        try (OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
            // Any decodable image will do; the size only keeps the data small.
            Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Answers the platform's crop that the activity asked for, as the crop app would. */
    private static void crop(Activity activity) throws Exception {
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop must write its result to the EXTRA_OUTPUT the activity chose, and the activity
        // reads it from there, so the result intent can stay empty.
        photo(activity, crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent());
    }

    /** After selectImage: Dexter's permissions, the option (0 camera, 1 gallery), the photo and its crop. */
    private static void pick(Ticket ticket, int option) throws Exception {
        // Permissions are granted before Dexter's activity runs, so Dexter reports them granted
        // and the flow goes on to the options dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Dexter starts its own activity from the application, and it is built here from that
        // exact intent so the pending request is processed.
        Robolectric.buildActivity(DexterActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        // The options dialog appears only after Dexter's answer comes back, which can be later.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(option);
        Intent intent = shadowOf(ticket).getNextStartedActivity();
        // The index of the clicked option reaches ImagePickerActivity as image_picker_option, so 1
        // must arrive as 1.
        assertEquals(option, intent.getIntExtra("image_picker_option", -1));
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, intent).setup().get();
        if (option == 0) {
            // Camera route: the picker starts TempActivity, which launches the capture with its
            // own EXTRA_OUTPUT; the photo is written there and the result carries no data, as with
            // a camera writing to a given output.
            Intent start = shadowOf(picker).getNextStartedActivity();
            TempActivity temp = Robolectric.buildActivity(TempActivity.class, start).setup().get();
            Intent camera = shadowOf(temp).getNextStartedActivity();
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
            photo(temp, camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
            shadowOf(temp).receiveResult(camera, Activity.RESULT_OK, null);
            crop(temp);
            assertTrue(temp.isFinishing());
            // TempActivity's result is forwarded to the picker by hand, since Robolectric does not
            // deliver results between activities itself.
            shadowOf(picker).receiveResult(start, shadowOf(temp).getResultCode(), shadowOf(temp).getResultIntent());
        } else {
            // Gallery route: the picker sends ACTION_PICK, gets a file Uri of a 30x20 PNG in the
            // cache dir as data, and then asks for the crop itself.
            Intent gallery = shadowOf(picker).getNextStartedActivity();
            assertEquals(Intent.ACTION_PICK, gallery.getAction());
            File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery.png");
            try (OutputStream out = new FileOutputStream(image)) {
                Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
            crop(picker);
        }
        assertTrue(picker.isFinishing());
        // The picker's result goes back to Ticket against the intent Ticket started, after which
        // Ticket shows the "image selected" toast checked below.
        shadowOf(ticket).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("تصویر انتخاب شد...", ShadowToast.getTextOfLatestToast());
    }

    /** Writes text in the open conversation and sends it; the reloaded Ticket reopens it. */
    private static Dialog reply(Ticket ticket, Dialog dialog, String text) {
        ((EditText) dialog.findViewById(R.id.txt_comment_ticket)).setText(text);
        dialog.findViewById(R.id.btn_send_comment).performClick();
        // Sending reloads Ticket as a new activity, so the old dialog belongs to a finished
        // activity; callers must use the returned dialog.
        loaded(next(ticket, Ticket.class));
        return conversation();
    }

    private static Dialog newTicketDialog(Ticket ticket) {
        // The add button is looked up only after it can be found in the view tree, so clicking it
        // right after loading cannot hit null.
        waitFor(() -> ticket.findViewById(R.id.tv_add_ticket) != null);
        ticket.findViewById(R.id.tv_add_ticket).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void homeOpensMyTickets() throws Exception {
        signIn("ali", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.ln_ticket);
        Ticket ticket = loaded(next(main, Ticket.class));
        View closed = row(ticket, "2");
        assertEquals("موضوع : پرداخت شارژ", text(closed, R.id.tv_title));
        assertEquals("1403/02/12 09:40", text(closed, R.id.tv_date));
        assertEquals("بسته", text(closed, R.id.tv_status));
        assertEquals("باز", text(row(ticket, "4"), R.id.tv_status));
        assertNull(row(ticket, "5"));
    }

    @Test
    public void noTicketsShowsNothingFound() throws Exception {
        // With no tickets, the list never receives an adapter; only the toast reports the empty
        // result.
        Ticket ticket = open("mina", null);
        assertEquals("موردی پیدا نشد", ShadowToast.getTextOfLatestToast());
        assertNull(((ListView) ticket.findViewById(R.id.list)).getAdapter());
    }

    @Test
    public void rowOpensTheConversationAndReadsIt() throws Exception {
        Ticket ticket = open("ali", null);
        // A left compound drawable on the date marks a ticket with unread messages.
        assertTrue(((TextView) row(ticket, "1").findViewById(R.id.tv_date)).getCompoundDrawables()[0] != null);
        ListView list = ticket.findViewById(R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // The adapter's items are the ticket ids as strings; the click passes a null view,
            // which performItemClick accepts.
            if (list.getAdapter().getItem(i).equals("1")) {
                list.performItemClick(null, i, i);
            }
        }
        Dialog dialog = conversation();
        // Message 0 is the user's own and has no avatar; message 1 is support's and shows
        // us_support.
        View mine = message(dialog, 0), support = message(dialog, 1);
        assertEquals("سلام، رمز عبورم را فراموش کرده ام.", text(mine, R.id.message_body));
        assertEquals("1403/02/10 10:30", text(mine, R.id.name));
        assertNull(((ImageView) mine.findViewById(R.id.avatar)).getDrawable());
        assertEquals("از گزینه بازیابی رمز عبور استفاده کنید.", text(support, R.id.message_body));
        assertEquals(R.drawable.us_support, shadowOf(((ImageView) support.findViewById(R.id.avatar)).getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_close_ticket).getVisibility());
        // Opening the conversation marks it read: a freshly opened Ticket shows no marker, and the
        // server clears "unread" on support's message.
        assertNull(((TextView) row(open("ali", null), "1").findViewById(R.id.tv_date)).getCompoundDrawables()[0]);
        assertFalse(ticketOnServer("1").getJSONArray("messages").getJSONObject(1).optBoolean("unread"));
    }

    @Test
    public void newTicketWithAnImageShowsInTheList() throws Exception {
        // Creates a ticket with a title, a two-line text, chosen spinners and a gallery image,
        // then checks both the new row and the stored record.
        Ticket ticket = open("ali", null);
        Dialog dialog = newTicketDialog(ticket);
        ((EditText) dialog.findViewById(R.id.txt_title_ticket)).setText("کارنامه");
        ((EditText) dialog.findViewById(R.id.txt_comment_ticket)).setText("کارنامه ام\nنمایش داده نمی شود");
        ((Spinner) dialog.findViewById(R.id.sp_priority_ticket)).setSelection(2);
        ((Spinner) dialog.findViewById(R.id.sp_type_ticket)).setSelection(1);
        dialog.findViewById(R.id.btn_select_image).performClick();
        pick(ticket, 1);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_delete_image).getVisibility());
        dialog.findViewById(R.id.btn_send_ticket).performClick();
        Ticket reloaded = loaded(next(ticket, Ticket.class));
        assertEquals("تیکت با موفقیت ثبت شد.", ShadowToast.getTextOfLatestToast());

        JSONArray tickets = api.data.getJSONArray("tickets");
        JSONObject stored = tickets.getJSONObject(tickets.length() - 1);
        assertEquals("موضوع : کارنامه", text(row(reloaded, stored.getString("id")), R.id.tv_title));
        // Spinner positions are zero-based and the stored values one-based: priority position 2 is
        // stored as "3", type position 1 as "2".
        assertEquals("3", stored.getString("priority"));
        assertEquals("2", stored.getString("type"));
        JSONObject message = lastMessage(stored);
        // The line break is sent as <br />, and a link to the attached image follows the text.
        assertTrue(message.getString("message").startsWith("کارنامه ام<br />نمایش داده نمی شود<br /><a href="));
        byte[] image = download(message.getString("image"));
        // 0xFF 0xD8 is the JPEG start marker, so the PNG chosen in the gallery was re-encoded as
        // JPEG before upload.
        assertEquals((byte) 0xFF, image[0]);
        assertEquals((byte) 0xD8, image[1]);
    }

    @Test
    public void tooShortTextIsRefusedOnTheSpot() throws Exception {
        Ticket ticket = open("ali", null);
        // The server's ticket count is taken before sending so the test can show nothing was
        // stored.
        int count = api.data.getJSONArray("tickets").length();
        Dialog dialog = newTicketDialog(ticket);
        ((EditText) dialog.findViewById(R.id.txt_title_ticket)).setText("کارنامه");
        ((EditText) dialog.findViewById(R.id.txt_comment_ticket)).setText("a");
        // A one-letter text is refused in the app itself: the dialog stays, no reload starts and
        // the server count is unchanged.
        dialog.findViewById(R.id.btn_send_ticket).performClick();
        assertEquals("لطفا عنوان و متن را وارد نمایید.", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(ticket).getNextStartedActivity());
        assertEquals(count, api.data.getJSONArray("tickets").length());
    }

    @Test
    public void replyShowsInTheConversation() throws Exception {
        Ticket ticket = open("ali", "4");
        Dialog dialog = reply(ticket, conversation(), "ممنون، دوباره فرستادم");
        assertEquals("ممنون، دوباره فرستادم", text(message(dialog, -1), R.id.message_body));
        assertEquals("ممنون، دوباره فرستادم", lastMessage(ticketOnServer("4")).getString("message"));
    }

    @Test
    public void replyWithACameraPhoto() throws Exception {
        Ticket ticket = open("ali", "4");
        Dialog dialog = conversation();
        dialog.findViewById(R.id.btn_send_image).performClick();
        // The attach button asks for storage permission with request code 200.
        assertEquals(200, shadowOf(ticket).getLastRequestedPermission().requestCode);
        // Drops whatever the button started, so pick's read of Ticket's next started activity gets
        // the picker and not this earlier start.
        shadowOf(ticket).getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Robolectric does not answer permission requests, so the grant is applied and the result
        // delivered by hand.
        ticket.onRequestPermissionsResult(200, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // DCIM/Camera is created on the shared storage root before the camera route of pick.
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").mkdirs();
        pick(ticket, 0);
        dialog = reply(ticket, dialog, "عکس صفحه");
        // The shown body is the text, a newline, and then the attachment label.
        assertTrue(text(message(dialog, -1), R.id.message_body).startsWith("عکس صفحه\nتصویر پیوست"));
        byte[] image = download(lastMessage(ticketOnServer("4")).getString("image"));
        assertEquals((byte) 0xFF, image[0]);
    }

    @Test
    public void replyWithAVideo() throws Exception {
        Ticket ticket = open("ali", "4");
        Dialog dialog = conversation();
        dialog.findViewById(R.id.btn_send_video).performClick();
        // The button starts a chooser; its result carries a small file that begins with an MP4
        // "ftyp" box.
        Intent chooser = shadowOf(ticket).getNextStartedActivity();
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "lesson.mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 1, 2, 3});
        shadowOf(ticket).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        assertEquals("فایل ویدئو انتخاب شد", ShadowToast.getTextOfLatestToast());
        dialog = reply(ticket, dialog, "فیلم خطا");
        assertTrue(text(message(dialog, -1), R.id.message_body).startsWith("فیلم خطا\nفایل پیوست"));
        // The video is uploaded byte for byte, unlike images, which are re-encoded.
        assertArrayEquals(Files.readAllBytes(video.toPath()), download(lastMessage(ticketOnServer("4")).getString("file")));
    }

    @Test
    public void closeAfterConfirm() throws Exception {
        Ticket ticket = open("ali", "3");
        Dialog dialog = conversation();
        dialog.findViewById(R.id.btn_close_ticket).performClick();
        // Closing takes effect only after the confirm dialog's positive button is pressed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ticket reloaded = loaded(next(ticket, Ticket.class));
        assertEquals("تیکت بسته شد", ShadowToast.getTextOfLatestToast());
        assertEquals("بسته", text(row(reloaded, "3"), R.id.tv_status));
        // The reopened conversation of a closed ticket hides the close button, and the server
        // stores status "1".
        assertEquals(View.GONE, conversation().findViewById(R.id.btn_close_ticket).getVisibility());
        assertEquals("1", ticketOnServer("3").getString("status"));
    }

    @Test
    public void closedTicketRefusesReplies() throws Exception {
        Ticket ticket = open("ali", "2");
        Dialog dialog = conversation();
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_close_ticket).getVisibility());
        ((EditText) dialog.findViewById(R.id.txt_comment_ticket)).setText("هنوز مشکل دارم");
        dialog.findViewById(R.id.btn_send_comment).performClick();
        // The refusal comes from the server, so the test waits for the toast and does not read it
        // at once.
        waitFor(() -> "این تیکت بسته شده است".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(ticket).getNextStartedActivity());
        // The ticket still has exactly its two seeded messages.
        assertEquals(2, ticketOnServer("2").getJSONArray("messages").length());
    }

    @Test
    public void newTicketThatCannotBeSentStaysOpen() throws Exception {
        Ticket ticket = open("ali", null);
        // A fresh ApiUrl, made after offline(), replaces the one the activity built while online,
        // so the send fails and the dialog must stay open with no reload.
        offline();
        ticket.apiUrl = new ApiUrl();
        Dialog dialog = newTicketDialog(ticket);
        ((EditText) dialog.findViewById(R.id.txt_title_ticket)).setText("کارنامه");
        ((EditText) dialog.findViewById(R.id.txt_comment_ticket)).setText("کارنامه ام نمایش داده نمی شود");
        dialog.findViewById(R.id.btn_send_ticket).performClick();
        waitFor(() -> FAILED.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(ticket).getNextStartedActivity());
    }
}

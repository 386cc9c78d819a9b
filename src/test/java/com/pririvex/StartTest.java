/*
 * Covers the app's start in PageLoad: routing a signed-in user, the first-run wizard that ends in
 * Login, and the retry button when there is no network or the version request fails. It also
 * covers the update dialog's download, failure and link cases, and the receiver that reopens the
 * app after a package replacement. The update cases work by editing the version entry in api.data.
 * The @After method puts it back to code 2 and type update, so later tests see no update.
 */
package com.pririvex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends ApiHarness {

    @After
    public void noUpdate() throws Exception {
        // Both keys are reset because the link test changes the type as well as the code.
        api.data.getJSONObject("version").put("version_code", "2").put("type", "update");
    }

    private static PageLoad start() {
        return Robolectric.buildActivity(PageLoad.class).setup().get();
    }

    @Test
    public void storedUserRoutesByStatus() throws Exception {
        signIn("ali", "1");
        // Signed in with "1", the start goes to MainActivity.
        next(start(), MainActivity.class);
    }

    @Test
    public void unconfirmedUserGoesBackToLogin() throws Exception {
        signIn("sara", "3");
        // The account signed in with "3" is sent back to Login instead of MainActivity.
        next(start(), Login.class);
    }

    @Test
    public void firstRunShowsTheWizardThatEndsInLogin() throws Exception {
        MainWizard wizard = next(start(), MainWizard.class);
        LinearLayout dots = wizard.findViewById(R.id.ln_dots);
        // There are seven dots, one per page. Six next clicks take the wizard from page 0 to the
        // last page, 6, where next shows the sign-up label and back is visible.
        assertEquals(7, dots.getChildCount());
        for (int page = 0; page < 6; page++) {
            click(wizard, R.id.btn_next);
        }
        assertEquals("ثبت نام", ((TextView) wizard.findViewById(R.id.btn_next)).getText().toString());
        assertEquals(View.VISIBLE, wizard.findViewById(R.id.btn_back).getVisibility());
        // Back goes to page 5, which has the ordinary next label. One next returns to page 6, and
        // the one after leaves for Login.
        click(wizard, R.id.btn_back);
        assertEquals("بعدی", ((TextView) wizard.findViewById(R.id.btn_next)).getText().toString());
        click(wizard, R.id.btn_next);
        click(wizard, R.id.btn_next);
        next(wizard, Login.class);
    }

    @Test
    public void noNetworkOffersRetry() throws Exception {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        // The active network is removed before the activity is built and restored before the
        // retry. The retry then reaches the wizard, since no user is signed in.
        shadowOf(cm).setActiveNetworkInfo(null);
        PageLoad page = start();
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_try_internet).getVisibility());
        shadowOf(cm).setActiveNetworkInfo(network);
        click(page, R.id.btn_try_internet);
        next(page, MainWizard.class);
    }

    @Test
    public void failedAnswerOffersRetry() throws Exception {
        // Without the version entry the startup request fails. The finally block puts it back so
        // later tests still get a version.
        Object version = api.data.remove("version");
        try {
            PageLoad page = start();
            waitFor(() -> page.findViewById(R.id.btn_try_internet).getVisibility() == View.VISIBLE);
        } finally {
            api.data.put("version", version);
        }
    }

    @Test
    public void updateDownloadsAndOpensTheInstaller() throws Exception {
        api.data.getJSONObject("version").put("version_code", "3");
        Application app = RuntimeEnvironment.getApplication();
        // Writing the APK to external storage needs this permission, granted on the application
        // shadow.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        start();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        update.findViewById(R.id.tv_update).performClick();
        Intent[] installer = new Intent[1];
        // The installer intent is started asynchronously, and the array lets the lambda keep the
        // intent it found.
        waitFor(() -> (installer[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals("application/vnd.android.package-archive", installer[0].getType());
        // The downloaded file sits in a pririvex folder on external storage and holds the served
        // body text.
        File apk = new File(android.os.Environment.getExternalStorageDirectory(), "pririvex/com.pririvex.apk");
        assertEquals("the new version's package", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
    }

    @Test
    public void failedUpdateDownloadIsTold() throws Exception {
        api.data.getJSONObject("version").put("version_code", "3");
        // Points the download at a file the API does not have, through the pririvex.download
        // property.
        System.setProperty("pririvex.download", api.url() + "/public/app/missing.apk");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        start();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_update).performClick();
        waitFor(() -> FAILED.equals(ShadowToast.getTextOfLatestToast()));
        // After the failed download, no installer is started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void otherUpdateTypesOpenTheirLink() throws Exception {
        // An update of type link shows the given button label, and clicking it opens type_link in
        // a view intent.
        api.data.getJSONObject("version").put("version_code", "3").put("type", "link")
                .put("type_link", "https://example.org/new").put("type_message_button", "مشاهده");
        PageLoad page = start();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        TextView button = ShadowDialog.getLatestDialog().findViewById(R.id.tv_update);
        assertEquals("مشاهده", button.getText().toString());
        button.performClick();
        assertEquals(Uri.parse("https://example.org/new"), shadowOf(page).getNextStartedActivity().getData());
    }

    @Test
    public void bootServiceReopensTheAppAfterAnUpdate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent replaced = new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:com.pririvex"));
        // The manifest must route PACKAGE_REPLACED for this package to PageLoad's BootService
        // receiver.
        assertEquals("com.pririvex.PageLoad$BootService",
                app.getPackageManager().queryBroadcastReceivers(replaced, 0).get(0).activityInfo.name);
        // Robolectric's delivery leaves out the filter's data scheme, so the broadcast goes without it.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REPLACED));
        // Idling the main looper delivers the broadcast, after which the receiver has started
        // PageLoad.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(PageLoad.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}

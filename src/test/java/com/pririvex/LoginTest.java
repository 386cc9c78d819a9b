/*
 * Robolectric tests drive Login and ResetPassword against the api server. They cover plain
 * sign-in, a wrong password, confirming a mobile with a texted code, registering a mobile and
 * resetting a password. login types the credentials and taps btn_login; enterCode reuses that
 * button once the code panel ln_2 shows. Codes are read back with api.textedCode for the mobile,
 * so a test can type the code the server texted. Success is checked by next finding MainActivity
 * started and by the user row DbHelper stores.
 */
package com.pririvex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ApiHarness {

    /**
     * The fields are filled after setup(), so the activity's views exist. The caller waits on the
     * result of the tap.
     */
    private static Login login(String username, String password) {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        ((EditText) login.findViewById(R.id.username)).setText(username);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        click(login, R.id.btn_login);
        return login;
    }

    private static void enterCode(Login login, String code) {
        ((EditText) login.findViewById(R.id.txt_code)).setText(code);
        // The same btn_login submits the code once the code panel has replaced the credentials
        // panel.
        click(login, R.id.btn_login);
    }

    @Test
    public void signInStoresTheUserAndOpensHome() throws Exception {
        // The test starts from mina signed in, so a single stored row naming ali afterwards shows
        // that the earlier user was replaced rather than joined.
        signIn("mina", "0");
        Login login = login("ali", "1234");
        next(login, MainActivity.class);
        Cursor user = new DbHelper(login).query_user();
        // Columns are read by index: 1 holds the username and 5 the mobile. Column 9 is 0 here and
        // becomes 1 once a mobile is confirmed, as the confirmation test checks.
        assertEquals(1, user.getCount());
        assertEquals("ali", user.getString(1));
        assertEquals("09120000001", user.getString(5));
        assertEquals("0", user.getString(9));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        Login login = login("ali", "wrong");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(" نام کاربری یا رمز عبور اشتباه است", ShadowToast.getTextOfLatestToast());
        // No activity was started, so the user stays on Login.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void unconfirmedMobileTakesTheTextedCode() throws Exception {
        Login login = login("sara", "5678");
        // sara's mobile is unconfirmed, so the answer swaps ln_1 for the code panel ln_2.
        waitFor(() -> login.findViewById(R.id.ln_2).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, login.findViewById(R.id.ln_1).getVisibility());
        // A 3-digit code is refused with a toast, since the code must have 5 digits, and nothing
        // is started.
        enterCode(login, "123");
        assertEquals("کد تایید را 5 رقمی وارد نمایید.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        String first = api.textedCode("09120000002");
        TextView timer = login.findViewById(R.id.tv_status_confirm_code);
        timer.performClick();
        // Tapping the timer before it runs out texts no new code.
        assertEquals(first, api.textedCode("09120000002"));
        // Idling the main looper for 121 seconds runs the countdown past its end. After that the
        // timer reads as a resend button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        assertEquals("ارسال مجدد کد", timer.getText().toString());
        timer.performClick();
        waitFor(() -> !first.equals(api.textedCode("09120000002")));

        // The first code is rejected once a new one has been texted; only the latest code is
        // accepted.
        enterCode(login, first);
        waitFor(() -> "کد تایید اشتباه است".equals(ShadowToast.getTextOfLatestToast()));
        enterCode(login, api.textedCode("09120000002"));
        next(login, MainActivity.class);
        // The stored user's flag in column 9 is now 1.
        assertEquals("1", new DbHelper(login).query_user().getString(9));
    }

    @Test
    public void userWithoutMobileRegistersOne() throws Exception {
        Login login = login("reza", "4321");
        // The wait is for a dialog that has txt_mobile, because the latest dialog may otherwise be
        // a different one.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.txt_mobile) != null);
        Dialog help = ShadowDialog.getLatestDialog();
        EditText mobile = help.findViewById(R.id.txt_mobile);
        mobile.setText("0912");
        help.findViewById(R.id.btn_reg).performClick();
        // An 11-digit mobile is required. "0912" has four digits, so the dialog stays open and
        // shows a toast.
        assertEquals("شماره موبایل یازده رقمی خود را وارد کنید.", ShadowToast.getTextOfLatestToast());
        mobile.setText("09120000003");
        help.findViewById(R.id.btn_reg).performClick();
        waitFor(() -> !help.isShowing());
        // Registering the mobile closes the dialog and shows the code panel, and the code is
        // texted to the new number.
        assertEquals(View.VISIBLE, login.findViewById(R.id.ln_2).getVisibility());
        enterCode(login, api.textedCode("09120000003"));
        next(login, MainActivity.class);
    }

    @Test
    public void resetPasswordThenSignInWithTheNewOne() throws Exception {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        click(login, R.id.btn_reset_password);
        ResetPassword reset = next(login, ResetPassword.class);
        EditText mobile = reset.findViewById(R.id.txt_mobile);
        mobile.setText("09120000009");
        click(reset, R.id.btn_reset);
        waitFor(() -> "کاربری با این شماره موبایل یافت نشد".equals(ShadowToast.getTextOfLatestToast()));

        mobile.setText("09120000004");
        click(reset, R.id.btn_reset);
        // btn_reset drives each step in turn: first the mobile, then the code in ln_2, then the
        // new password in ln_3.
        waitFor(() -> reset.findViewById(R.id.ln_2).getVisibility() == View.VISIBLE);
        ((EditText) reset.findViewById(R.id.txt_code)).setText(api.textedCode("09120000004"));
        click(reset, R.id.btn_reset);
        waitFor(() -> reset.findViewById(R.id.ln_3).getVisibility() == View.VISIBLE);
        ((EditText) reset.findViewById(R.id.txt_new_pass)).setText("abcd");
        ((EditText) reset.findViewById(R.id.txt_retry_new_pass)).setText("abce");
        // The two passwords differ in their last letter, so the reset is refused.
        click(reset, R.id.btn_reset);
        waitFor(() -> "رمز عبور و تکرار آن یکسان نیستند".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) reset.findViewById(R.id.txt_retry_new_pass)).setText("abcd");
        click(reset, R.id.btn_reset);
        next(reset, Login.class);

        // mina now signs in with the new password abcd, so the reset changed mina's password.
        next(login("mina", "abcd"), MainActivity.class);
    }
}

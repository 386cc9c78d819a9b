package com.pririvex;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;
import com.pririvex.stub.ApiServer;
import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.function.BooleanSupplier;

/** Starts the API stand-in once, points ApiUrl at it, and drives screens until answers arrive. */
public abstract class ApiHarness {
    protected static ApiServer api;

    /** The toast the app shows when a request or a download fails. */
    protected static final String FAILED = "خطایی پیش آمد. لطفا دوباره تلاش کنید";

    @Before
    public void startApi() throws Exception {
        if (api == null) {
            api = new ApiServer(0);
        }
        System.setProperty("pririvex.api", api.url());
        System.setProperty("pririvex.download", api.url() + "/public/app/com.pririvex.apk");
    }

    /** Points the screens opened from now on at an address where nothing listens, as when the connection is lost. */
    protected static void offline() throws Exception {
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("pririvex.api", "http://localhost:" + closed.getLocalPort());
            System.setProperty("pririvex.download", "http://localhost:" + closed.getLocalPort() + "/public/app/com.pririvex.apk");
        }
    }

    /** Robolectric's WebView drops what postUrl sends; this one keeps it. */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        private String postedUrl;
        private byte[] postedData;

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            postedUrl = url;
            postedData = postData;
        }
    }

    /** The page a WebView posted for, fetched as the WebView would; the user's password token stays out of its URL. */
    protected static String posted(WebView web, String username) throws Exception {
        PostingWebView shadow = Shadow.extract(web);
        assertFalse(shadow.postedUrl, shadow.postedUrl.contains(ApiServer.md5(api.userByName(username).getString("password"))));
        HttpURLConnection connection = (HttpURLConnection) new URL(shadow.postedUrl).openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(shadow.postedData);
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Nothing of a test may run in the next one: Robolectric resets the main looper between tests, and an answer
     * posted to it afterwards would be handled in the next test's set-up, without an application.
     */
    @After
    public void endTest() throws Exception {
        answerOpenRequests();
        stopPicasso();
    }

    /**
     * Waits until every Volley request the test set off has been answered and its answer handled on the main looper,
     * then stops the test's Volley threads.
     */
    private static void answerOpenRequests() {
        waitFor(() -> {
            boolean posted = volleyIdle();
            shadowOf(Looper.getMainLooper()).idle();
            return posted && volleyIdle();
        });
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof CacheDispatcher) {
                ((CacheDispatcher) thread).quit();
            } else if (thread instanceof NetworkDispatcher) {
                ((NetworkDispatcher) thread).quit();
            }
        }
    }

    /**
     * Whether every Volley thread waits on an empty queue. A network thread posts its answer to the main looper
     * before it takes the next request, so then every answer so far is there; a request still open keeps its thread
     * busy, and one not yet taken is in a queue.
     */
    private static boolean volleyIdle() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            String queue = thread instanceof CacheDispatcher ? "mCacheQueue" : thread instanceof NetworkDispatcher ? "mQueue" : null;
            if (queue != null && (thread.getState() != Thread.State.WAITING
                    || !((Collection<?>) field(thread, queue)).isEmpty())) {
                return false;
            }
        }
        return true;
    }

    /** The value of the owner's own field with this name, however private. */
    protected static Object field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Shuts the test's Picasso down and lets the next test build its own. Its threads would outlive the test, while
     * Robolectric resets the clock and the loopers' queues between tests: a bitmap's "decoded" message could then be
     * lost or queued behind its "transformed" one, and Picasso 2.5.2's stats thread divides by the decoded count there.
     */
    private static void stopPicasso() throws Exception {
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        Picasso picasso = (Picasso) singleton.get(null);
        if (picasso != null) {
            singleton.set(null, null);
            picasso.shutdown();
        }
    }

    /** Stores a signed-in user on the device, as Login does after a successful sign-in. */
    protected static void signIn(String username, String status) throws Exception {
        org.json.JSONObject user = api.userByName(username);
        new DbHelper(RuntimeEnvironment.getApplication()).insert_user(user.getString("user_id"), username,
                ApiServer.md5(user.getString("password")), user.getString("name"), user.getString("family"),
                user.getString("mobile"), user.getString("grade_id"), user.getString("gender"),
                user.getString("avatar"), status);
    }

    /** Runs the main looper until the condition holds (Volley answers arrive on it). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the activity to start another one, and starts that one the same way. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        if (!type.getName().equals(started[0].getComponent().getClassName())) {
            fail("started " + started[0].getComponent().getClassName());
        }
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

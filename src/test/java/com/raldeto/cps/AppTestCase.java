package com.raldeto.cps;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.raldeto.cps.ui.user.activity.LoginActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.server.StubServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the stub API server runs in-process on the port the app's api_server names, each test
 * starts from its seed, and the app is driven through its own activities as a user drives it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    public static final int PORT = 18086;

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(PORT);
    }

    @Before
    public void resetState() throws Exception {
        StubServer.reset();
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener")
                .getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Idles the main looper until the condition holds (the stub server answers on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets pending network answers arrive for a short while. */
    public static void settle() {
        long end = System.currentTimeMillis() + 600;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent());
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), cls);
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** Starts the activity that the given one has asked to start, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = null;
        long end = System.currentTimeMillis() + 10000; // an answer may still be on its way
        while (intent == null && System.currentTimeMillis() < end) {
            intent = shadowOf(from).getNextStartedActivity();
            if (intent == null) settle();
            else if (intent.getComponent() == null) intent = null; // the system's permission prompt
        }
        assertNotNull("no activity started", intent);
        assertTrue("started " + intent.getComponent(), intent.getComponent().getClassName().equals(expected.getName()));
        return start(expected, intent);
    }

    public static void click(View view) {
        assertNotNull(view);
        try { // the app's own debounce: clicks in a test come faster than a hand's
            java.lang.reflect.Field last = com.raldeto.cps.util.DoubleClickUtil.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** What a WebView does as a page starts to load: it tells the screen's client. */
    public static void pageStarted(WebView webView, String url) {
        shadowOf(webView).getWebViewClient().onPageStarted(webView, url, null);
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Every shown text under the view, in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** Logs in from the launcher as a user does: name, password, the agreement tick, 登录. */
    public static LoginActivity login(String name, String password) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.login_user_edit, name);
        type(login, R.id.login_pwd_edit, password);
        click(login, R.id.img_promotionAgreement);
        click(login, R.id.login_btn);
        settle();
        return login;
    }
}

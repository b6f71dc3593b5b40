/*
 * Exercises WebActivity4 under Robolectric. Opening it loads SITE behind a loading dialog, and a
 * missing network gives a toast with no page. A main-looper task injects hideOther every 200 ms
 * until destroy. Back walks the history or asks for a second press, two login URLs are blocked,
 * and a load error hides the page.
 */
package co.telnofen.bxsdkdemo.ui.activity;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import co.telnofen.bxsdkdemo.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WebActivity4Test {
    private static final String OFFLINE = "咦? 好像断网了, 请确定网络是否正常连接";
    private static final String SITE = "http://m.zujuan.xkw.com";
    private ActivityController<WebActivity4> controller;
    private WebView web;

    /**
     * Each test builds a fresh activity through setup(), which creates, starts and resumes it. The
     * controller is kept so a test can later drive the rest of the lifecycle.
     */
    private WebActivity4 open() {
        controller = Robolectric.buildActivity(WebActivity4.class).setup();
        web = controller.get().findViewById(R.id.web_interface);
        return controller.get();
    }

    @Test
    public void loadsSiteWithLoadingDialogUntilPageFinished() {
        open();
        assertEquals(SITE, shadowOf(web).getLastLoadedUrl());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Calls onPageFinished directly, since Robolectric does not really load pages; the same
        // dialog must then be closed.
        shadowOf(web).getWebViewClient().onPageFinished(web, SITE);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void offlineToastsWithoutPageOrDialog() {
        // Clears the active network before the activity exists, so it finds no connection while it
        // is created.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        open();
        assertEquals(OFFLINE, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(web).getLastLoadedUrl());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void hidesElementsEvery200msUntilDestroyed() {
        open();
        // Advancing the fake clock by 200 ms is enough to fire the periodic task at least once.
        ShadowLooper.idleMainLooper(200, MILLISECONDS);
        assertEquals("javascript:hideOther();", shadowOf(web).getLastLoadedUrl());
        controller.pause().stop().destroy();
        // After destroy a further 200 ms passes, then a blank page loads and a full second
        // elapses. If the task still ran, the last URL would be the hideOther script again.
        ShadowLooper.idleMainLooper(200, MILLISECONDS);
        web.loadUrl("about:blank");
        ShadowLooper.idleMainLooper(1000, MILLISECONDS);
        assertEquals("about:blank", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void backGoesBackInHistoryElseAsksForASecondPress() {
        WebActivity4 activity = open();
        // Reads the key listener on the WebView from View's private mListenerInfo, because View
        // offers no getter; this depends on that internal field layout.
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(web, "mListenerInfo"), "mOnKeyListener");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        shadowOf(web).setCanGoBack(true);
        assertTrue(keys.onKey(web, KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertNull(ShadowToast.getTextOfLatestToast());
        shadowOf(web).setCanGoBack(false);
        // With no history the press still returns true and shows a toast, but the activity stays
        // open; no second press is sent.
        assertTrue(keys.onKey(web, KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void keepsTheTwoLoginUrlsFromLoading() {
        open();
        WebViewClient client = shadowOf(web).getWebViewClient();
        String login = "http://m.ttyingqiu.com/#/login;backUrl=http:%2F%2Fm.ttyingqiu.com%2F%23%2FtjInterpretation%2F";
        // The two blocked URLs share this prefix and differ only in the trailing id; an ordinary
        // page on SITE must still load.
        assertTrue(client.shouldOverrideUrlLoading(web, login + "409800"));
        assertTrue(client.shouldOverrideUrlLoading(web, login + "409948"));
        assertFalse(client.shouldOverrideUrlLoading(web, SITE + "/a"));
    }

    @Test
    public void loadErrorHidesPageAndToasts() {
        open();
        // Uses the older four-argument callback, passing -2 as the error code.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "offline", SITE);
        assertEquals(View.GONE, web.getVisibility());
        assertEquals(OFFLINE, ShadowToast.getTextOfLatestToast());
    }
}

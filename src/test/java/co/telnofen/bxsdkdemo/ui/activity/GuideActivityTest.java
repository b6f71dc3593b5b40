/*
 * Checks how GuideActivity routes on the config reply. Each case points the config address at a
 * MockWebServer, waits for the next screen and asserts the guide is finishing. A showWeb of "1"
 * leads to WebViewActivity on the reply's url. Any other showWeb, a refused config, non-JSON text
 * or a failed request leads to WebActivity4.
 */
package co.telnofen.bxsdkdemo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import co.telnofen.bxsdkdemo.LaunchApp;
import co.telnofen.bxsdkdemo.R;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {
    @Rule public final MockWebServer server = new MockWebServer();

    /** Starts GuideActivity against the server answering body (null: nothing answers) and returns the next screen. */
    private Intent launch(String body) throws Exception {
        // The address goes into the appconfig.url system property before the guide is built.
        System.setProperty("appconfig.url", server.url("/getAppConfig.php?appid=ID").toString());
        // A shut-down server makes the request fail to connect, which drives the failure path;
        // otherwise exactly one reply is queued for the one request.
        if (body == null) server.shutdown(); else server.enqueue(new MockResponse().setBody(body));
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        Intent next = LaunchApp.nextScreen(guide);
        assertTrue(guide.isFinishing());
        return next;
    }

    private void assertMain(Intent next) {
        assertEquals(WebActivity4.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void showWebOneOpensWebViewActivityOnTheUrl() throws Exception {
        Intent next = launch("{\"success\":\"true\",\"showWeb\":\"1\",\"url\":\"https://example.com/a\"}");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        WebView view = web.findViewById(R.id.web_interface);
        assertEquals("https://example.com/a", shadowOf(view).getLastLoadedUrl());
        assertTrue(view.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void otherShowWebOpensMain() throws Exception {
        assertMain(launch("{\"success\":\"true\",\"showWeb\":\"0\",\"url\":\"https://example.com/a\"}"));
    }

    @Test
    public void refusedConfigOrNonJsonOpensMain() throws Exception {
        assertMain(launch("{\"success\":\"false\"}"));
        // Both launches share one server, and queued bodies are served in order, so this second
        // launch receives the HTML reply.
        assertMain(launch("<html>not json</html>"));
    }

    @Test
    public void failedRequestToastsThenOpensMain() throws Exception {
        assertMain(launch(null));
        // The failure toast must already have been shown by the time the main screen is opened.
        assertEquals("请求出错，请检查网络后再试", ShadowToast.getTextOfLatestToast());
    }
}

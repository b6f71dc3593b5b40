/*
 * Robolectric run that creates GuideActivity, waits for the screen it opens and then starts that
 * screen with the same intent. It prints the screen's class, the last URL loaded in its
 * web_interface view and the latest toast. It asserts nothing, so the printed lines are the
 * result.
 */
package co.telnofen.bxsdkdemo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import co.telnofen.bxsdkdemo.ui.activity.GuideActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Starts the app as a phone would, run by name (see README): the host's part and no more. */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    /** Lets the main looper run until the activity starts the next screen, and returns its intent. */
    public static Intent nextScreen(Activity activity) throws InterruptedException {
        ShadowActivity shadow = shadowOf(activity);
        // Polls at most 3000 rounds of 10 ms, about 30 seconds, and idles the main looper each
        // round so posted callbacks such as the network reply can run. It stops early once an
        // activity start is recorded.
        for (int i = 0; i < 3000 && shadow.peekNextStartedActivity() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Returns null if nothing started in time, and consumes the recorded start.
        return shadow.getNextStartedActivity();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        Intent next = nextScreen(Robolectric.buildActivity(GuideActivity.class).setup().get());
        // The cast is unchecked; the class named in the intent is assumed to be an activity.
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        WebView web = Robolectric.buildActivity(screen, next).setup().get().findViewById(R.id.web_interface);
        System.out.println("screen: " + screen.getSimpleName() + "\nurl: " + shadowOf(web).getLastLoadedUrl()
                + "\ntoast: " + ShadowToast.getTextOfLatestToast());
    }
}

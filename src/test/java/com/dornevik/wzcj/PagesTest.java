/*
 * Opens the agreement, privacy, about and web pages the way the app starts them, and checks each
 * page's back button. openAndGoBack() reads the intent the previous screen started, builds the
 * page from it and taps back; the about test then reads the version from the page it returns.
 */
package com.dornevik.wzcj;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import com.dornevik.wzcj.activities.AboutUsActivity;
import com.dornevik.wzcj.activities.AgreementActivity;
import com.dornevik.wzcj.activities.MyWebViewActivity;
import com.dornevik.wzcj.activities.PrivacyActivity;
import com.dornevik.wzcj.activities.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J2 the agreement and privacy pages, J16 about us, J23 the in-app web page. */
public class PagesTest extends AppTestBase {

    @Test
    public void agreementAndPrivacyOpenFromThePopupAndGoBack() {
        SplashActivity splash = startSplash().get();
        PopupWindow agreement = field(splash, "agreementPopup");
        click(field(agreement, "agreementText"));
        // Each link starts its own page, while the popup stays up underneath, waiting for agree or
        // refuse.
        openAndGoBack(splash, AgreementActivity.class);
        click(field(agreement, "privacyText"));
        openAndGoBack(splash, PrivacyActivity.class);
        assertTrue("the popup waits for a choice", agreement.isShowing());
    }

    @Test
    public void aboutUsOpensFromMineAndShowsTheVersion() {
        MainActivity main = launchToMain();
        tab(main, 2);
        click(main.findViewById(R.id.mine_about));
        Activity about = openAndGoBack(main, AboutUsActivity.class);
        // The label shows the app's version as "1".
        assertEquals("版本号：1", text(about.findViewById(R.id.about_version)));
    }

    @Test
    public void webPageLoadsTheHostsUrlUnderItsProgressBar() {
        String url = server.baseUrl() + "/page.html";
        // The page takes its address from the "url" extra and loads it unchanged.
        Intent intent = new Intent(app(), MyWebViewActivity.class).putExtra("url", url);
        MyWebViewActivity web = Robolectric.buildActivity(MyWebViewActivity.class, intent).setup().get();
        WebView view = web.findViewById(R.id.webview);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        assertTrue(view.getSettings().getJavaScriptEnabled());
        ProgressBar progress = web.findViewById(R.id.progressbar);
        assertEquals(View.VISIBLE, progress.getVisibility());
        // The progress callback is invoked directly: 60 reported must put 60 on the bar.
        shadowOf(view).getWebChromeClient().onProgressChanged(view, 60);
        assertEquals(60, progress.getProgress());
        click(web.findViewById(R.id.back));
        assertTrue(web.isFinishing());
    }

    /** The next screen the activity started is the given one; it opens, and its back closes it. */
    private static <T extends Activity> T openAndGoBack(Activity from, Class<T> type) {
        // getNextStartedActivity takes the oldest started intent off the shadow's queue, so each
        // call checks one page, and a second call would see the next started intent.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        T page = Robolectric.buildActivity(type, next).setup().get();
        click(page.findViewById(R.id.back));
        assertTrue(page.isFinishing());
        return page;
    }
}

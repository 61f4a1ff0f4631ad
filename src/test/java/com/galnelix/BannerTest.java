/*
 * Drives BannerAdsManager with server JSON built by Recorder, then checks two things: which view
 * class ends up in the container and which banner events reach the app's listener, in order. Each
 * load call builds the provider lists and then idles the main looper so the providers' answers
 * arrive before the assertions run. The manager is a singleton, so its state carries across calls
 * within a test.
 */
package com.galnelix;

import static com.galnelix.Recorder.idle;
import static com.galnelix.Recorder.provider;
import static com.galnelix.Recorder.section;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.applovin.adview.AppLovinAdView;
import com.galnelix.adbanner.BannerAdContainer;
import com.galnelix.adlisteners.BannerAdListener;
import com.galnelix.controllers.BannerAdsManager;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.banner.Banner;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.mail.android.mytarget.ads.MyTargetView;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    private final Recorder app = new Recorder();
    private Activity activity;
    private BannerAdContainer container;

    @Before
    public void setUp() {
        // A real Activity is needed because ProviderStartApp casts the context to Activity for
        // both StartAppSDK.init and Banner.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new BannerAdContainer(activity);
        // The listener is set through a static call, so each test registers its own fresh
        // Recorder; otherwise events would go to the previous test's recorder.
        BannerAdListener.setListener(app);
    }

    private void load(String... providers) throws Exception {
        BannerAdsManager.getInstance().createProviderPriorityLists(
                new JSONObject(section("banner", providers)), activity, container);
        idle();
    }

    private void assertOnlyChild(Class<? extends View> type) {
        // Exactly one child is expected: a provider that got no ad must leave no view behind.
        assertEquals(1, container.getChildCount());
        assertEquals(type, container.getChildAt(0).getClass());
    }

    @Test
    public void fallsOverToTheNextProviderAndReportsLoadAndClick() throws Exception {
        // Admob is listed first but gets no ad here, so the manager moves on to StartApp; a single
        // bannerLoad reaches the app.
        load(provider("Google Admob", "5", "'placementId': ''"),
                provider("StartApp", "5", "'appId': 'app', 'developerId': 'dev'"));

        assertOnlyChild(Banner.class);
        assertEquals(Arrays.asList("bannerLoad"), app.events);

        // A new delegate is made only to fire a click on the banner already shown; the click still
        // reaches the static app listener as bannerClicked.
        new BannerAdListener().createStartAppDelegate(container, activity).onClick(container.getChildAt(0));
        assertEquals(Arrays.asList("bannerLoad", "bannerClicked"), app.events);
    }

    @Test
    public void eachProviderPutsItsOwnBannerInTheContainer() throws Exception {
        // Each load replaces the container's content, because every assert that follows finds one
        // child of the newest provider's class.
        load(provider("MyTarget", "5", "'SLOT_ID': '7'"));
        assertOnlyChild(MyTargetView.class);
        load(provider("Google Admob", "5", "'placementId': 'unit'"));
        assertOnlyChild(AdView.class);
        load(provider("Applovin", "5", ""));
        assertOnlyChild(AppLovinAdView.class);
        assertEquals(Arrays.asList("bannerLoad", "bannerLoad", "bannerLoad"), app.events);
    }

    @Test
    public void providersWithNoAdEmptyTheContainerAndHandOn() throws Exception {
        // MyTarget and StartApp both fail here and their views are removed, so only AppLovin's
        // view remains and just one load is reported.
        load(provider("MyTarget", "5", "'SLOT_ID': '0'"),
                provider("StartApp", "5", "'appId': 'app', 'developerId': ''"),
                provider("Applovin", "5", ""));

        assertOnlyChild(AppLovinAdView.class);
        assertEquals(Arrays.asList("bannerLoad"), app.events);
    }

    @Test
    public void aRefreshedAppLovinBannerStaysOnce() {
        AppLovinAdView view = new AppLovinAdView(null, null, activity);
        BannerAdListener.AppLovinEventsDelegate delegate =
                new BannerAdListener().createAppLovinDelegate(container, activity, view);

        // The same view is received twice. The delegate reports each load but adds the view only
        // once, so the container still has one child.
        delegate.adReceived(null);
        delegate.adReceived(null);

        assertOnlyChild(AppLovinAdView.class);
        assertEquals(Arrays.asList("bannerLoad", "bannerLoad"), app.events);
    }

    @Test
    public void afterTheLastProviderTheNextCallStartsAgainAtTheFirst() throws Exception {
        load(provider("MyTarget", "5", "'SLOT_ID': '7'"),
                provider("Google Admob", "5", "'placementId': 'unit'"));
        // One call moves on from MyTarget to Admob, leaving an AdView as the only child.
        BannerAdsManager.getInstance().nextProviderToShowAd(activity, container);
        idle();
        assertOnlyChild(AdView.class);

        // Two more calls go past the end of the two-entry list and wrap around to MyTarget; the
        // check looks only at the last child.
        BannerAdsManager.getInstance().nextProviderToShowAd(activity, container);
        BannerAdsManager.getInstance().nextProviderToShowAd(activity, container);
        idle();
        assertEquals(MyTargetView.class, container.getChildAt(container.getChildCount() - 1).getClass());
    }
}

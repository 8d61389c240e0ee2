/*
 * Robolectric tests of module 1, the ConsentController, driven through Harness: send posts a
 * message to a module, settle lets pending work run, and codes(1) lists module 1's replies as
 * type/a1/a2 strings in order. Static switches on ConsentInformation set how the consent request
 * answers. Each test checks the reply sequence together with ConsentController and BannerView
 * fields.
 */
package app.consent;

import static com.dorbebex.gamenative.Harness.codes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.view.Gravity;
import android.widget.FrameLayout;

import ads.manager.AdManager;
import ads.view.BannerView;

import com.dorbebex.gamenative.Harness;
import com.google.android.ump.ConsentInformation;
import com.lanrano.ads.Admob;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConsentControllerTest {

	/**
	 * JUnit makes a new instance for each test method, so each test gets its own Harness and host.
	 */
	private final Harness harness = new Harness();
	private final ConsentController ads = (ConsentController) harness.host().getModule(1);

	/**
	 * Sends the consent request, code 8, and lets it run to its reply.
	 */
	private void consent() {
		harness.send(1, 8, 1, 0, 0, null);
		harness.settle();
	}

	@Test
	public void consentRequestStartsTheAdsSdkOnce() {
		consent();
		// One 6/2/0 reply, and the ads SDK start has run: started and adsInitialized are set and
		// Admob.initHandler exists.
		assertEquals(Collections.singletonList("6/2/0"), codes(1));
		assertTrue(ads.shown);
		assertFalse(ads.muted);
		assertTrue(ads.started);
		assertTrue(harness.host().adsInitialized);
		// Kept so the second request can be checked against it.
		android.os.Handler initHandler = Admob.initHandler;
		assertNotNull(initHandler);

		// Consent is given now: the second request shows no form and starts nothing again.
		consent();
		assertEquals(Arrays.asList("6/2/0", "6/2/0"), codes(1));
		assertSame(initHandler, Admob.initHandler);
	}

	@Test
	public void consentWithPrivacyOptionsRepliesOneOne() {
		// With privacy options required, the reply is 6/1/1 instead of 6/2/0, and the ads still
		// start.
		ConsentInformation.privacyOptions = ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
		consent();
		assertEquals(Collections.singletonList("6/1/1"), codes(1));
		assertTrue(ads.started);
	}

	@Test
	public void withoutAdUnitsConsentIsSkipped() {
		// Every string array reads as empty, so AdManager.read gives null for all three unit
		// kinds.
		Context noUnits = new ContextWrapper(harness.activity) {
			@Override
			public Resources getResources() {
				Resources real = super.getResources();
				return new Resources(real.getAssets(), real.getDisplayMetrics(), real.getConfiguration()) {
					@Override
					public String[] getStringArray(int id) {
						return new String[0];
					}
				};
			}
		};
		ConsentController bare = new ConsentController(1, harness.host(), new AdManager(noUnits));
		// Swapping the module makes messages for id 1 reach the bare controller.
		harness.host().modules[1] = bare;
		harness.send(1, 8, 1, 0, 0, null);
		// The reply comes before any settle and consentInfo stays null; the ads still start once
		// pending work runs.
		assertEquals(Collections.singletonList("6/2/0"), codes(1));
		assertNull(bare.consentInfo);
		harness.settle();
		assertTrue(bare.started);
	}

	@Test
	public void failedRequestIsRetriedByTheNextDeferral() {
		// offline makes the request fail: reply 6/-1/0, no form, no SDK start, and retryPending
		// set.
		ConsentInformation.offline = true;
		consent();
		assertEquals(Collections.singletonList("6/-1/0"), codes(1));
		assertFalse(ads.shown);
		assertFalse(harness.host().adsInitialized);
		assertTrue(ads.retryPending);

		ConsentInformation.offline = false;
		// Code 3 is held as interstitialPending and retries the consent request; once that
		// succeeds the held load runs, so showing with code 4 answers 2/1/0.
		harness.send(1, 3, 2, 0, 0, null);
		assertTrue(ads.interstitialPending);
		harness.settle();
		assertEquals(Arrays.asList("6/-1/0", "6/2/0"), codes(1));
		assertFalse(ads.interstitialPending);
		harness.send(1, 4, 3, 0, 0, null);
		harness.settle();
		assertEquals("2/1/0", codes(1).get(2));
	}

	@Test
	public void noAnswerWithinThreeSecondsCountsAsFailed() {
		// The consent answer is delayed past the 3 s check, so consent's own settle ends with no
		// reply; two more settles reach the timeout, which reports 6/-1/0 and clears
		// requestingInfo.
		ConsentInformation.latencyMillis = 10000;
		consent();
		assertTrue(codes(1).isEmpty());
		harness.settle();
		harness.settle();
		assertEquals(Collections.singletonList("6/-1/0"), codes(1));
		assertFalse(ads.requestingInfo);
	}

	@Test
	public void destroyDropsALoadDeferredBehindTheConsentRequest() {
		ConsentInformation.latencyMillis = 10000;
		consent();
		harness.send(1, 3, 2, 0, 0, null);
		harness.send(1, 5, 3, 0, 0, null);
		// Destroy comes while the request is unanswered and loads 3 and 5 wait behind it; only the
		// timeout's failure reply follows.
		harness.controller.pause().stop().destroy();
		// The 3 s check comes after the destroy.
		harness.settle();
		harness.settle();
		harness.settle();
		assertEquals(Collections.singletonList("6/-1/0"), codes(1));
	}

	@Test
	public void formErrorKeepsTheFormPendingUntilItShows() {
		harness.send(1, 8, 1, 0, 0, null);
		// The information arrives, but the form can't be loaded.
		ConsentInformation.offline = true;
		harness.settle();
		assertEquals(Collections.singletonList("6/-1/0"), codes(1));
		// The form is still owed, so the next deferred message, code 5, retries it and 6/2/0
		// follows; showing with code 6 then answers 3/1/0.
		assertTrue(ads.pendingForm);
		assertFalse(ads.formShowing);

		ConsentInformation.offline = false;
		harness.send(1, 5, 2, 0, 0, null);
		assertTrue(ads.rewardedPending);
		harness.settle();
		assertEquals(Arrays.asList("6/-1/0", "6/2/0"), codes(1));
		harness.send(1, 6, 3, 0, 0, null);
		harness.settle();
		assertEquals("3/1/0", codes(1).get(2));
	}

	@Test
	public void consentFormOnRequest() {
		consent();
		harness.send(1, 9, 5, 0, 0, null);
		harness.settle();
		// Code 9 shows the consent form on request and answers 7/1/1.
		assertEquals(Arrays.asList("6/2/0", "7/1/1"), codes(1));
	}

	@Test
	public void consentFormErrors() {
		// Not loadable before the consent information is requested.
		harness.send(1, 9, 5, 0, 0, null);
		harness.settle();
		assertEquals(Collections.singletonList("7/2/3"), codes(1));
		// Loaded, but the activity is gone when it would show.
		consent();
		harness.send(1, 9, 6, 0, 0, null);
		// The activity is finished before settle would show the form, so the reply is 7/2/3 again.
		harness.activity.finish();
		harness.settle();
		assertEquals(Arrays.asList("7/2/3", "6/2/0", "7/2/3"), codes(1));
	}

	@Test
	public void bannerShowsAtTheBottomOnceConsentIsApplied() {
		// Code 1 before consent attaches the banner at the bottom center of the content view, but
		// refresh returns early because loadAds has not yet set BannerView.started.
		harness.send(1, 1, 1, 0, 0, null);
		harness.settle();
		BannerView banner = ads.bannerView;
		assertSame(harness.activity.findViewById(android.R.id.content), banner.getParent());
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
		assertTrue(codes(1).isEmpty());
		assertNull(banner.activeAd);

		consent();
		// Consent runs loadAds with a show pending, so a refresh is scheduled; the loaded banner
		// shows and onAdShown sends 1/1/0.
		assertEquals(Arrays.asList("6/2/0", "1/1/0"), codes(1));
		assertTrue(banner.visible);
		assertEquals(1, banner.getChildCount());
		assertTrue(banner.getChildAt(0).getWidth() > 0);

		// Code 2 hides the banner; 1/2/0 is onAdHidden.
		harness.send(1, 2, 2, 0, 0, null);
		harness.settle();
		assertEquals("1/2/0", codes(1).get(2));
		assertFalse(banner.visible);

		// Shown again while it is being hidden: it comes back once the hide ends.
		harness.send(1, 1, 3, 0, 0, null);
		harness.settle();
		harness.send(1, 2, 4, 0, 0, null);
		harness.send(1, 1, 5, 0, 0, null);
		harness.settle();
		// subList(3, 6) skips the first three replies: the consent reply and the first show and
		// hide.
		assertEquals(Arrays.asList("1/1/0", "1/2/0", "1/1/0"), codes(1).subList(3, 6));
		assertTrue(banner.visible);
	}

	@Test
	public void interstitialShowsOncePerLoad() {
		consent();
		harness.send(1, 3, 2, 0, 0, null);
		harness.settle();
		harness.send(1, 4, 3, 0, 0, null);
		harness.settle();
		harness.send(1, 4, 4, 0, 0, null);
		harness.settle();
		// The second code 4 answers 2/2/0: one load serves one show.
		assertEquals(Arrays.asList("6/2/0", "2/1/0", "2/2/0"), codes(1));
	}

	@Test
	public void rewardedAdGrantsTheRewardOncePerLoad() {
		// Code 7 answers 5/1/0 and code 6 before a load answers 3/2/0; after code 5 loads, code 6
		// answers 3/1/0, and a further 6 with no new load answers 3/2/0 even without a settle.
		harness.send(1, 7, 1, 0, 0, null);
		harness.send(1, 6, 2, 0, 0, null);
		harness.send(1, 5, 3, 0, 0, null);
		harness.settle();
		harness.send(1, 6, 4, 0, 0, null);
		harness.settle();
		harness.send(1, 6, 5, 0, 0, null);
		assertEquals(Arrays.asList("5/1/0", "3/2/0", "3/1/0", "3/2/0"), codes(1));
	}

	@Test
	public void rotationRelaysOutAVisibleBanner() {
		consent();
		harness.send(1, 1, 1, 0, 0, null);
		harness.settle();
		BannerView banner = ads.bannerView;
		// Width before rotation, to compare with the relaid banner.
		int portraitWidth = banner.getChildAt(0).getWidth();
		harness.rotate();
		harness.settle();
		// Rotating a visible banner hides it and shows it again wider: replies 1/2/0 then 1/1/0,
		// with landscape set.
		assertEquals(Arrays.asList("6/2/0", "1/1/0", "1/2/0", "1/1/0"), codes(1));
		assertTrue(banner.landscape);
		assertTrue(banner.visible);
		assertTrue(banner.getChildAt(0).getWidth() > portraitWidth);
	}

	@Test
	public void rotationOfAHiddenBannerOnlyKeepsTheOrientation() {
		harness.send(1, 1, 1, 0, 0, null);
		harness.settle();
		// Rotating a hidden banner only updates landscape; no reply comes until consent shows it
		// once.
		harness.rotate();
		harness.settle();
		BannerView banner = ads.bannerView;
		assertTrue(banner.landscape);
		assertFalse(banner.visible);
		assertTrue(codes(1).isEmpty());
		consent();
		assertEquals(Arrays.asList("6/2/0", "1/1/0"), codes(1));
	}

	@Test
	public void pauseResumeAndDestroy() {
		consent();
		harness.send(1, 1, 1, 0, 0, null);
		harness.settle();
		BannerView banner = ads.bannerView;
		// Pause clears playing and deactivates the shown ad; resume sets both again, as
		// BannerView.resume does for activeAd.
		harness.controller.pause();
		assertFalse(banner.playing);
		assertFalse(banner.activeAd.active);
		harness.controller.resume();
		assertTrue(banner.playing);
		assertTrue(banner.activeAd.active);

		// After destroy the controller drops bannerView, the banner is destroyed with its ad
		// cleared and views removed, and codes 1 to 7 get no reply.
		harness.controller.pause().stop().destroy();
		assertNull(ads.bannerView);
		assertTrue(banner.destroyed);
		assertNull(banner.currentAd);
		assertEquals(0, banner.getChildCount());
		for (int code = 1; code <= 7; code++)
			harness.send(1, code, 2, 0, 0, null);
		harness.settle();
		assertEquals(Arrays.asList("6/2/0", "1/1/0"), codes(1));
	}
}

/*
 * Runs the ad and consent side of a native module. handleMessage dispatches numbered requests that
 * create and show a banner, interstitial and rewarded ad, and that start the consent info request
 * or open the consent form. The consent chain is requestConsentInfo, then the success listener's
 * form, then ConsentFormDismissedHandler, which calls applyResult and clearPending. A load request
 * that arrives while tryShowConsent reports a pending flow is parked in interstitialPending or
 * rewardedPending until clearPending releases it. Lifecycle callbacks pause, reload and tear down
 * the ads, and the shared flags shown, muted and started decide whether reloadAds touches them.
 */
package app.consent;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
import android.view.Gravity;
import android.widget.FrameLayout;

import ads.manager.AdManager;
import ads.view.AdEventListener;
import ads.view.BannerRefreshTask;
import ads.view.BannerView;
import ads.view.InterstitialAd;
import ads.view.RewardedAd;

import app.action.ActionTask;
import app.callback.ActivityCallback;
import app.load.LoaderTask;
import app.task.Task;

import com.lanrano.ads.Admob;
import com.google.android.gms.ads.AdView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.dorbebex.anative.ANative;
import com.dorbebex.gamenative.GameNativeActivity;

import core.AdUnitConfig;
import core.BannerAd;
import core.FullScreenAd;

import org.json.JSONObject;

/**
 * Native module: ads lifecycle, consent flow, banner/interstitial/rewarded.
 * Message types: 1/2 banner show/hide, 3/4 interstitial load/show, 5/6 rewarded
 * load/show, 7 rewarded state, 8 consent request, 9 consent form.
 */
public final class ConsentController extends NativeHandler implements AdEventListener {

    // Banner
    public BannerView bannerView;

    // Interstitial
    public InterstitialAd interstitialAd;

    // Rewarded
    public RewardedAd rewardedAd;

    // Consent
    public ConsentInformation consentInfo;
    /**
     * Must be true, together with shown, before reloadAds pushes the mute state to the existing
     * ads.
     */
    public boolean started;
    /**
     * Set first by onDestroy. Once true, requests 1, 3, 5 and 7 are ignored, request 2 no longer
     * hides the banner, and onResume stops rescheduling the banner.
     */
    public boolean destroyed;
    /**
     * Set by applyResult unless noAds is passed. Newly created ads only get the mute state applied
     * once this is true.
     */
    public boolean shown;
    /**
     * The inverse of the consent flag given to applyResult, so a call with consent false mutes the
     * ads.
     */
    public boolean muted;
    public boolean pendingForm; // Consent form still has to be completed
    public boolean formShowing; // Re-entrant guard: true while the form is on screen
    public boolean retryPending; // Consent info request still has to succeed
    /**
     * Set by request 1 and cleared by request 2. onResume reschedules a banner refresh only while
     * this is set.
     */
    public boolean bannerPending;
    /**
     * Marks an interstitial load that arrived during a pending consent flow; clearPending finishes
     * it with setVisible(false) once the flow ends.
     */
    public boolean interstitialPending;
    public boolean rewardedPending;
    public boolean requestingInfo; // Re-entrant guard: consent info request in progress

    public ConsentController(int handlerId, ANative host, AdManager config) {
        super(handlerId, host, config);
    }

    /**
     * Dispatches on type. Only types 9 and 7 carry requestId forward, 9 into the form listeners
     * and 7 into its reply. The other replies use request 0.
     */
    @Override
    public void handleMessage(int type, int requestId, int arg1, int arg2, JSONObject data) {
        switch (type) {
            case 8:
                // When none of the three unit arrays is set, there is nothing to gate, so consent
                // is skipped. Code 2 is reported on channel 6, and applyResult(true, false, false)
                // marks ads shown and unmuted.
                if ((AdUnitConfig[]) config.rewardedUnits == null
                        && (AdUnitConfig[]) config.interstitialUnits == null
                        && (AdUnitConfig[]) config.bannerUnits == null) {
                    // No ad units configured
                    sendCode(6, 0, 2);
                    applyResult(true, false, false);
                    break;
                }
                requestConsentInfo();
                break;
            case 9:
                // Both listeners keep requestId so that the form result, sent as message 7, can be
                // matched to this request.
                UserMessagingPlatform.loadConsentForm(host.activity,
                        new ConsentFormLoadSuccessListener(this, requestId),
                        new ConsentFormLoadFailureListener(this, requestId));
                break;
            case 1:
                if (destroyed)
                    break;
                // Recorded before the view exists, so onResume can reschedule a refresh even for
                // the first request.
                bannerPending = true;
                // The view is built only once; later requests skip to the refresh at the end.
                if (bannerView == null) {
                    Activity activity = host.activity;
                    bannerView = new BannerView(activity, (AdUnitConfig[]) config.bannerUnits);
                    bannerView.setShowWithAlphaAnimation(true);
                    bannerView.listener = this;

                    // Position at bottom center of the activity's content view
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT);
                    lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                    bannerView.setLayoutParams(lp);

                    BannerView banner = bannerView;
                    boolean enabled = banner.enabled;
                    // Only an enabled banner is added to the content view. On its first
                    // preparation, the ad for units[0] becomes currentAd, so the unit array must
                    // not be empty.
                    if (enabled) {
                        // Prepare the first ad unit once
                        if (!banner.prepared) {
                            banner.prepared = true;
                            if (enabled) {
                                BannerAd slot = banner.createAd(banner.units[0]);
                                if (slot != null) {
                                    banner.currentAd = slot;
                                }
                            }
                        }
                        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(bannerView);
                    }
                    // Replays the current lifecycle and consent state on the new view: it resumes
                    // if visible, and loads with the stored mute state (withAds false) if consent
                    // was already applied.
                    if (visible) {
                        bannerView.resume();
                    }
                    if (shown) {
                        bannerView.loadAds(muted, false);
                    }
                }
                // A zero delay requests an immediate refresh on every request 1, whether or not
                // the view was just created.
                bannerView.scheduleRefresh(0L);
                break;
            case 2:
                if (bannerView != null && !destroyed) {
                    bannerPending = false;
                    bannerView.hide();
                }
                break;
            case 3:
                if (destroyed)
                    break;
                // Created once and kept until onDestroy. visible and shown replay the current
                // lifecycle and mute state on the new ad, as initRewarded does for the rewarded
                // ad.
                if (interstitialAd == null) {
                    interstitialAd = new InterstitialAd(this.host.activity,
                            (AdUnitConfig[]) config.interstitialUnits, this);
                    if (visible) {
                        interstitialAd.reload();
                    }
                    if (shown) {
                        interstitialAd.setMuted(muted);
                    }
                }
                // Defer while the consent flow is pending
                if (tryShowConsent()) {
                    // clearPending completes this request after the consent form is dismissed or
                    // the info request fails.
                    interstitialPending = true;
                } else {
                    // With no consent flow pending, the request proceeds now through
                    // setVisible(false), the same call clearPending makes later.
                    interstitialAd.setVisible(false);
                }
                break;
            case 4:
                // A show request that arrives before any load request does nothing, because no ad
                // exists yet.
                if (interstitialAd != null) {
                    interstitialAd.showAd();
                }
                break;
            case 5:
                if (destroyed)
                    break;
                // Creates the rewarded ad on first use, so the setVisible and active reads below
                // have an object.
                initRewarded();
                // Defer while the consent flow is pending
                if (tryShowConsent()) {
                    rewardedPending = true;
                } else {
                    rewardedAd.setVisible(false);
                }
                break;
            case 6:
                if (rewardedAd != null) {
                    rewardedAd.showAd();
                }
                break;
            case 7:
                if (destroyed)
                    break;
                initRewarded();
                // Answers request 7 on channel 5 with 1 when the rewarded ad is active and 2
                // otherwise.
                sendCode(5, requestId,
                        rewardedAd.active ? 1 : 2);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        // Sets visible itself, because it does not call the base onResume. The ads are resumed
        // first, then any pending consent flow continues, which may reopen the form or repeat the
        // info request.
        visible = true;
        if (bannerView != null)
            bannerView.resume();
        if (interstitialAd != null)
            interstitialAd.reload();
        if (rewardedAd != null)
            rewardedAd.reload();

        // Continue a pending consent flow
        tryShowConsent();

        // Show the banner again if it was requested
        if (bannerPending && bannerView != null && !destroyed) {
            bannerView.scheduleRefresh(0L);
        }
    }

    @Override
    public void onPause() {
        // Pauses the AdMob view of the active banner slot only when the banner has started and the
        // slot is active. Clearing active keeps a second pause from repeating it, and playing is
        // cleared in every case.
        BannerView banner = bannerView;
        if (banner != null) {
            if (banner.started) {
                BannerAd slot = banner.activeAd;
                if (slot != null && slot.active) {
                    slot.active = false;
                    // The slot must be an Admob instance; any other BannerAd would make this cast
                    // throw ClassCastException.
                    AdView adView = ((Admob) slot).adView;
                    if (adView != null) {
                        adView.pause();
                    }
                }
            }
            banner.playing = false;
        }
        if (interstitialAd != null)
            interstitialAd.reload();
        if (rewardedAd != null)
            rewardedAd.reload();
        // visible is cleared only after the full-screen ads have been reloaded.
        visible = false;
    }

    @Override
    public void onDestroy() {
        // destroyed is set before teardown so that messages arriving afterwards stop creating ads.
        // The banner, interstitial and rewarded ad are then released and their references dropped.
        destroyed = true;
        BannerView banner = bannerView;
        if (banner != null) {
            Handler handler = banner.handler;
            // Only an enabled banner has its ads cleared, its queued handler messages 1, 2 and 3
            // removed and its listener detached; a disabled one is just dropped.
            if (banner.enabled) {
                banner.destroyed = true;
                if (banner.playing) {
                    if (banner.started) {
                        BannerAd slot = banner.activeAd;
                        if (slot != null && slot.active) {
                            slot.active = false;
                            AdView adView = ((Admob) slot).adView;
                            if (adView != null) {
                                adView.pause();
                            }
                        }
                    }
                    banner.playing = false;
                }
                banner.clearAds();
                // Removing the queued messages keeps delayed banner work from running on the view
                // that is being discarded.
                handler.removeMessages(2);
                handler.removeMessages(1);
                handler.removeMessages(3);
                banner.listener = null;
            }
            bannerView = null;
        }
        InterstitialAd interstitial = interstitialAd;
        if (interstitial != null) {
            // Only an active ad releases the FullScreenAd returned by reload and has its activity,
            // listener and units cleared. An inactive one is only dereferenced.
            if (interstitial.active) {
                FullScreenAd ad = interstitial.reload();
                if (ad != null) {
                    ad.release();
                }
                interstitial.destroyed = true;
                interstitial.activity = null;
                interstitial.listener = null;
                interstitial.units = null;
            }
            // A load deferred behind the consent flow goes with the ad.
            interstitialPending = false;
            interstitialAd = null;
        }
        InterstitialAd rewarded = rewardedAd;
        if (rewarded != null) {
            if (rewarded.active) {
                FullScreenAd ad = rewarded.reload();
                if (ad != null) {
                    ad.release();
                }
                rewarded.destroyed = true;
                rewarded.activity = null;
                rewarded.listener = null;
                rewarded.units = null;
            }
            rewardedPending = false;
            rewardedAd = null;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Keeps banner.landscape in step with the new orientation. With a visible ad, the change
        // waits for a running animation through relayoutPending. Otherwise the banner is hidden,
        // then either marked showAfterHide if a show was pending or refreshed at once through a
        // posted BannerRefreshTask. A hidden banner takes the new orientation and reschedules with
        // its refreshDelay if a refresh was scheduled.
        BannerView banner = bannerView;
        if (banner != null) {
            boolean debug = BannerView.DEBUG;
            boolean landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
            if (banner.currentAd != null) {
                if (banner.landscape != landscape) {
                    if (banner.visible) {
                        if (banner.animating) {
                            banner.relayoutPending = true;
                            return;
                        }
                        boolean showPending = banner.showPending;
                        banner.hide();
                        if (showPending) {
                            banner.showAfterHide = true;
                            return;
                        }
                        banner.mainHandler.post(new BannerRefreshTask(banner, 0));
                        return;
                    }
                    // While transitioning, the stored orientation is left unchanged.
                    if (!banner.transitioning) {
                        banner.landscape = landscape;
                        if (banner.scheduled) {
                            banner.scheduleRefresh(banner.refreshDelay);
                            return;
                        }
                    }
                }
            } else if (banner.landscape != landscape) {
                banner.landscape = landscape;
                if (banner.scheduled) {
                    banner.scheduleRefresh(banner.refreshDelay);
                }
            }
        }
    }

    // --- Consent flow ---

    /**
     * Continues a pending consent flow: shows the consent form again or repeats
     * the consent info request. Returns true if a consent flow is pending.
     */
    public boolean tryShowConsent() {
        if (pendingForm) {
            if (formShowing)
                return true; // Form already active
            formShowing = true;
            pendingForm = true;
            // The dismissal goes to ConsentFormDismissedHandler, which clears formShowing and, on
            // success, pendingForm.
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                    host.activity, new ConsentFormDismissedHandler(this));
            return true;
        }
        // retryPending stays true from requestConsentInfo until the success listener clears it, so
        // a failed or unanswered request is retried here. A duplicate while one is in flight is
        // skipped by requestingInfo.
        if (retryPending) {
            requestConsentInfo();
            return true;
        }
        return false;
    }

    // --- Rewarded lifecycle helper ---

    public void initRewarded() {
        // Builds the rewarded ad once with a Task keyed 20 on this controller. The visible and
        // shown states are replayed on it, as request 3 does for the interstitial.
        if (rewardedAd == null) {
            rewardedAd = new RewardedAd(host.activity, (AdUnitConfig[]) config.rewardedUnits,
                    new Task(this, 20));
            if (visible) {
                rewardedAd.reload();
            }
            if (shown) {
                rewardedAd.setMuted(muted);
            }
        }
    }

    // --- AdEventListener callbacks ---

    @Override
    public void onAdShown() {
        // Banner events go out on channel 1, with 1 for shown and 2 for hidden. Full-screen events
        // go out on channel 2, with 1 for closed and 2 for an error.
        sendCode(1, 0, 1);
    }

    @Override
    public void onAdHidden() {
        sendCode(1, 0, 2);
    }

    @Override
    public void onAdClosed() {
        sendCode(2, 0, 1);
    }

    @Override
    public void onAdError(int adErrorCode) {
        // Only the fact of an error is reported; adErrorCode is not forwarded.
        sendCode(2, 0, 2);
    }

    /**
     * Unless noAds is set, marks ads shown, sets muted to the inverse of consent and pushes that
     * through reloadAds with withAds. Example: (true, false, false) gives shown true and muted
     * false, while (false, true, false) changes no ad state and starts nothing. The loader below
     * is started only on the first call that allows ads.
     */
    public void applyResult(boolean consent, boolean noAds, boolean withAds) {
        if (!noAds) {
            shown = true;
            muted = !consent;
            reloadAds(withAds);
        }

        // Runs once: creates Admob's handler and starts the loader thread
        NativeHandler billing = (BillingModule) host.getModule(4);
        ANative billingHost = billing.host;
        // adsInitialized on the module 4 host guards this one-time start. It is set even when no
        // callback exists, so that case is not retried later.
        if (!noAds && !billingHost.adsInitialized) {
            billingHost.adsInitialized = true;
            ActivityCallback callback = (ActivityCallback) billingHost.activity.getState().callback;
            if (callback != null) {
                ActionTask action = new ActionTask(billingHost, 17);
                GameNativeActivity activity = (GameNativeActivity) callback.activity;
                Task task = new Task(action, 6);
                // Admob.initHandler is static, so the loader thread is started only while it is
                // still null.
                if (Admob.initHandler == null) {
                    Admob.initHandler = new Handler();
                    new Thread(new LoaderTask(5, activity, task, false)).start();
                }
            }
        }
    }

    /**
     * Starts a consent info update. requestingInfo blocks a second request until a listener clears
     * it. retryPending stays set until success, so tryShowConsent can retry. A delayed timeout
     * task shares callbackFired with both listeners.
     */
    public void requestConsentInfo() {
        // Re-entrant guard: if an update request is already in progress, skip.
        if (requestingInfo) {
            return;
        }
        requestingInfo = true;
        retryPending = true;

        // Set by the consent callbacks; checked by the task posted with a 3 s delay.
        final boolean[] callbackFired = {false};
        Activity activity = host.activity;
        FrameLayout rootView = (FrameLayout) activity.findViewById(android.R.id.content);
        // Posted on the content view, so the check runs on the UI thread 3000 ms later whether or
        // not a listener has answered.
        rootView.postDelayed(new ConsentInfoUpdateTimeout(10, this, callbackFired), 3000L);

        // The request tags the user as not under the age of consent.
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        // Kept on the controller because ConsentFormDismissedHandler reads its privacy options
        // status.
        consentInfo = UserMessagingPlatform.getConsentInformation(host.activity);

        consentInfo.requestConsentInfoUpdate(
                host.activity,
                params,
                new ConsentInfoUpdateSuccessListener(this, callbackFired),
                new ConsentInfoUpdateFailureListener(this, callbackFired));
    }

    /**
     * Applies the current mute state to the created ads.
     */
    public void reloadAds(boolean withAds) {
        // Does nothing before applyResult has set shown or while started is false.
        if (!shown || !started)
            return;

        if (bannerView != null) {
            // Only the banner receives withAds; the full-screen ads get just the mute state.
            bannerView.loadAds(muted, withAds);
        }
        if (interstitialAd != null) {
            interstitialAd.setMuted(muted);
        }
        if (rewardedAd != null) {
            rewardedAd.setMuted(muted);
        }
    }

    /**
     * Called after every consent outcome, success or failure. Each parked load proceeds with
     * setVisible(false) and has its flag cleared, so it runs once. The flags are set only after
     * their ad is created, and onDestroy clears them together with the ad.
     */
    public static void clearPending(ConsentController instance) {
        if (instance.interstitialPending) {
            instance.interstitialPending = false;
            instance.interstitialAd.setVisible(false);
        }
        if (instance.rewardedPending) {
            instance.rewardedPending = false;
            instance.rewardedAd.setVisible(false);
        }
    }
}

/*
 * Creates banner and interstitial ad wrappers for the AdMob and Facebook SDKs from an AdProvider's
 * network type and unit id. Each wrapper maps its SDK's callbacks onto the app's IAdView listener
 * interfaces and reports its own loading and loaded state. Every wrapper built by one factory
 * shares a single NetworkBroadcastReceiver. When a load fails with a network error, the wrapper
 * hands itself to that receiver instead of reporting an error: the receiver retries after a delay
 * if a connection exists, or queues the wrapper until connectivity returns. destroy() must call
 * cancel() on the receiver so that no pending retry reloads a dead view.
 */
package com.selrorex.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.selrorex.model.ads.AdNetwork;
import com.selrorex.model.ads.AdProvider;
import com.selrorex.model.ads.AdsFactory;
import com.selrorex.model.ads.IAdView;
import com.selrorex.model.ads.IBannerAdView;
import com.selrorex.model.ads.IInterstitialAdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import java.util.Collections;
import java.util.LinkedList;
import java.util.Queue;

public final class AppAdsFactory implements AdsFactory {

    private final Context context;
    /**
     * Created once per factory and captured by every inner wrapper, so all network-error retries
     * from this factory share one queue and one registration.
     */
    private final NetworkBroadcastReceiver networkBroadcastReceiver;

    public AppAdsFactory(@NonNull Context context) {
        this.context = context;
        this.networkBroadcastReceiver = new NetworkBroadcastReceiver(context);
    }

    @Nullable
    @Override
    public IBannerAdView createBanner(@NonNull AdProvider adProvider) {
        // A null or empty unit id, or a type that is neither AD_MOB nor FACEBOOK, makes the method
        // return null, so callers must handle a missing banner.
        if (!TextUtils.isEmpty(adProvider.getUnitId())) {
            if (AdNetwork.Type.AD_MOB.equals(adProvider.getType())) {
                return new AdMobBannerView(context, adProvider.getUnitId(), getAdMobBannerSize());
            }
            if (AdNetwork.Type.FACEBOOK.equals(adProvider.getType())) {
                return new FacebookBannerView(context, adProvider.getUnitId(), getFacebookBannerSize());
            }
        }
        return null;
    }

    @Nullable
    @Override
    public IBannerAdView createDisconnectBanner(@NonNull AdProvider adProvider) {
        // Unlike createBanner, this always asks for the 250-high rectangle size and ignores the
        // screen height.
        if (!TextUtils.isEmpty(adProvider.getUnitId())) {
            if (AdNetwork.Type.AD_MOB.equals(adProvider.getType())) {
                return new AdMobBannerView(context, adProvider.getUnitId(), AdSize.MEDIUM_RECTANGLE);
            }
            if (AdNetwork.Type.FACEBOOK.equals(adProvider.getType())) {
                return new FacebookBannerView(context, adProvider.getUnitId(), com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250);
            }
        }
        return null;
    }

    @Nullable
    @Override
    public IInterstitialAdView createInterstitial(@NonNull AdProvider adProvider) {
        if (!TextUtils.isEmpty(adProvider.getUnitId())) {
            if (AdNetwork.Type.AD_MOB.equals(adProvider.getType())) {
                return new AdMobInterstitialView(context, adProvider.getUnitId());
            }
            if (AdNetwork.Type.FACEBOOK.equals(adProvider.getType())) {
                return new FacebookInterstitialView(context, adProvider.getUnitId());
            }
        }
        return null;
    }

    @NonNull
    private AdSize getAdMobBannerSize() {
        final DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);
        // The 250 dp rectangle height is turned into pixels and divided by the screen height. For
        // example, density 2 on a 1280 px screen gives 500/1280 ≈ 0.39, so the rectangle is kept.
        // On a 1000 px screen it gives 0.5, so the smaller smart banner is used.
        float factor = AdSize.MEDIUM_RECTANGLE.getHeight() * metrics.density / metrics.heightPixels;
        return factor > 0.4f
                ? AdSize.SMART_BANNER
                : AdSize.MEDIUM_RECTANGLE;
    }

    @NonNull
    private com.facebook.ads.AdSize getFacebookBannerSize() {
        final DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);
        // Same rule as the AdMob size: if the 250-high rectangle would take more than 0.4 of the
        // screen height, the 50-high banner is used instead.
        float factor = com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250.getHeight() * metrics.density / metrics.heightPixels;
        return factor > 0.4f
                ? com.facebook.ads.AdSize.BANNER_HEIGHT_50
                : com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250;
    }

    /**
     * Wraps an AdMob interstitial; isLoading and isLoaded read straight from the SDK object, so
     * this class keeps no load flags of its own.
     */
    private final class AdMobInterstitialView extends AdMobView<com.google.android.gms.ads.InterstitialAd>
            implements IInterstitialAdView {

        @Nullable
        private IInterstitialAdView.Listener listener;

        private AdMobInterstitialView(@NonNull Context context, @NonNull String unitId) {
            super(new com.google.android.gms.ads.InterstitialAd(context));
            ad.setAdUnitId(unitId);
            ad.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdLoaded() {
                    if (listener != null) {
                        listener.onLoaded(AdMobInterstitialView.this);
                    }
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // A network error never reaches the listener as onError; the wrapper is handed
                    // to the shared receiver for a later retry, and the listener sees only a later
                    // onLoaded or onError.
                    if (AdRequest.ERROR_CODE_NETWORK_ERROR == errorCode) {
                        networkBroadcastReceiver.load(AdMobInterstitialView.this);
                    } else if (listener != null) {
                        listener.onError(AdMobInterstitialView.this);
                    }
                }

                @Override
                public void onAdOpened() {
                    if (listener != null) {
                        listener.onOpened(AdMobInterstitialView.this);
                    }
                }

                @Override
                public void onAdLeftApplication() {
                    // Leaving the app is the closest AdMob interstitial signal to a click, so it
                    // is reported as onClicked.
                    if (listener != null) {
                        listener.onClicked(AdMobInterstitialView.this);
                    }
                }

                @Override
                public void onAdClosed() {
                    if (listener != null) {
                        listener.onClosed(AdMobInterstitialView.this);
                    }
                }
            });
        }

        @NonNull
        @Override
        public com.selrorex.model.ads.Ad.Type getType() {
            return com.selrorex.model.ads.Ad.Type.INTERSTITIAL;
        }

        @Nullable
        @Override
        public IInterstitialAdView.Listener getListener() {
            return listener;
        }

        @Override
        public void setListener(@Nullable IInterstitialAdView.Listener listener) {
            this.listener = listener;
        }

        @Override
        public void load() {
            // Each call builds a new empty request; it does not check isLoading, so callers decide
            // whether a second load is allowed.
            ad.loadAd(new AdRequest.Builder().build());
        }

        @Override
        public boolean isLoading() {
            return ad.isLoading();
        }

        @Override
        public boolean isLoaded() {
            return ad.isLoaded();
        }

        /**
         * Detaches the SDK listener, so no later callback reaches this wrapper or its listener.
         */
        @Override
        public void destroy() {
            ad.setAdListener(null);
            networkBroadcastReceiver.cancel(this);
        }

        @Override
        public void show() {
            ad.show();
        }
    }

    /**
     * Wraps an AdMob banner view. onOpened and onClosed follow the view being attached to and
     * detached from a window, but only once an ad has loaded.
     */
    private final class AdMobBannerView extends AdMobView<com.google.android.gms.ads.AdView> implements IBannerAdView {

        @Nullable
        private IBannerAdView.Listener listener;
        /**
         * Set by the SDK callbacks and cleared on each load. It backs isLoaded and gates the open
         * and close events from the attach listener.
         */
        private boolean loaded;

        private AdMobBannerView(@NonNull Context context, @NonNull String unitId, @NonNull AdSize size) {
            super(new com.google.android.gms.ads.AdView(context));
            ad.setAdUnitId(unitId);
            ad.setAdSize(size);
            ad.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdLoaded() {
                    loaded = true;
                    // keep the banner paused until it is attached to a parent
                    if (ad.getParent() == null) {
                        ad.pause();
                    }
                    if (listener != null) {
                        listener.onLoaded(AdMobBannerView.this);
                        // If the banner was already attached when the ad arrived, the attach
                        // callback has fired earlier with loaded false, so onOpened is sent here
                        // instead.
                        if (ad.getParent() != null) {
                            listener.onOpened(AdMobBannerView.this);
                        }
                    }
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    loaded = false;
                    if (AdRequest.ERROR_CODE_NETWORK_ERROR == errorCode) {
                        networkBroadcastReceiver.load(AdMobBannerView.this);
                    } else if (listener != null) {
                        listener.onError(AdMobBannerView.this);
                    }
                }

                public void onAdLeftApplication() {
                    if (listener != null) {
                        listener.onClicked(AdMobBannerView.this);
                    }
                }
            });
            // Resumes the banner when it is attached to a window and pauses it when it is
            // detached, so it runs only while it can be seen.
            ad.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    ad.resume();
                    if (listener != null && loaded) {
                        listener.onOpened(AdMobBannerView.this);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    ad.pause();
                    if (listener != null && loaded) {
                        listener.onClosed(AdMobBannerView.this);
                    }
                }
            });
        }

        @Override
        @NonNull
        public com.selrorex.model.ads.Ad.Type getType() {
            return com.selrorex.model.ads.Ad.Type.BANNER;
        }

        @Override
        public void setListener(@Nullable IBannerAdView.Listener listener) {
            this.listener = listener;
        }

        @Override
        public void load() {
            // Cleared before the request so that a reload makes isLoaded false until the new ad
            // arrives or fails.
            loaded = false;
            ad.loadAd(new AdRequest.Builder().build());
        }

        @Override
        public boolean isLoading() {
            return ad.isLoading();
        }

        @Override
        public boolean isLoaded() {
            return loaded;
        }

        @NonNull
        @Override
        public View banner() {
            return ad;
        }

        @Override
        public void destroy() {
            // Cancelling after destroying the SDK view removes any delayed retry or queued entry,
            // which would otherwise call load on a destroyed view.
            ad.destroy();
            networkBroadcastReceiver.cancel(this);
        }
    }

    /**
     * Holds the wrapped AdMob object in a field that subclasses use directly, and fixes the
     * network type for all AdMob wrappers.
     */
    private abstract class AdMobView<T> implements IAdView {

        final T ad;

        AdMobView(@NonNull T ad) {
            this.ad = ad;
        }

        @Override
        @NonNull
        public final AdNetwork.Type getNetworkType() {
            return AdNetwork.Type.AD_MOB;
        }
    }

    /**
     * Wraps a Facebook banner view. Its loading and loaded state is kept in its own two flags,
     * which load() sets and the SDK callbacks clear or set.
     */
    private final class FacebookBannerView extends FacebookView<AdView> implements IBannerAdView {

        @Nullable
        private IBannerAdView.Listener listener;
        private boolean adLoaded;
        private boolean adLoading;

        FacebookBannerView(@NonNull Context context, @NonNull String bannerPlacementId, @NonNull com.facebook.ads.AdSize adSize) {
            super(new AdView(context, bannerPlacementId, adSize));

            facebookAd.setAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Both flags are cleared before the network-error check, so a wrapper waiting
                    // in the retry queue reports neither loading nor loaded.
                    adLoaded = false;
                    adLoading = false;
                    // 1000: network error, retry once the connection is back
                    if (1000 == adError.getErrorCode()) {
                        networkBroadcastReceiver.load(FacebookBannerView.this);
                    } else if (listener != null) {
                        listener.onError(FacebookBannerView.this);
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    adLoaded = true;
                    adLoading = false;
                    if (listener != null) {
                        listener.onLoaded(FacebookBannerView.this);
                        // As in the AdMob banner, onOpened is sent here when the view was attached
                        // before the ad finished loading.
                        if (facebookAd.getParent() != null) {
                            listener.onOpened(FacebookBannerView.this);
                        }
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    if (listener != null) {
                        listener.onClicked(FacebookBannerView.this);
                    }
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            });

            // There is no pause or resume step here. Attach and detach only raise onOpened and
            // onClosed, and only while an ad is loaded.
            facebookAd.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (listener != null && adLoaded) {
                        listener.onOpened(FacebookBannerView.this);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (listener != null && adLoaded) {
                        listener.onClosed(FacebookBannerView.this);
                    }
                }
            });
        }

        @Override
        @NonNull
        public com.selrorex.model.ads.Ad.Type getType() {
            return com.selrorex.model.ads.Ad.Type.BANNER;
        }

        @Override
        public void setListener(@Nullable IBannerAdView.Listener facebookBannerListener) {
            this.listener = facebookBannerListener;
        }

        @Override
        public void load() {
            // Both flags change before loadAd so that state is already correct if the SDK calls
            // back at once.
            adLoading = true;
            adLoaded = false;
            facebookAd.loadAd();
        }

        @Override
        public boolean isLoading() {
            return adLoading;
        }

        @Override
        public boolean isLoaded() {
            return adLoaded;
        }

        @NonNull
        @Override
        public View banner() {
            return facebookAd;
        }

        @Override
        public void destroy() {
            facebookAd.destroy();
            networkBroadcastReceiver.cancel(this);
        }
    }

    /**
     * Wraps a Facebook interstitial. It tracks loading itself but takes isLoaded from the SDK, so
     * the two can disagree while a retry is pending.
     */
    private final class FacebookInterstitialView extends FacebookView<InterstitialAd> implements IInterstitialAdView {

        @Nullable
        private IInterstitialAdView.Listener listener;
        private boolean loading;

        FacebookInterstitialView(@NonNull Context context, @NonNull String interstitialPlacementId) {
            super(new InterstitialAd(context, interstitialPlacementId));

            facebookAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    if (listener != null) {
                        listener.onOpened(FacebookInterstitialView.this);
                    }
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    if (listener != null) {
                        listener.onClosed(FacebookInterstitialView.this);
                    }
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    loading = false;
                    // 1000: network error, retry once the connection is back
                    if (1000 == adError.getErrorCode()) {
                        networkBroadcastReceiver.load(FacebookInterstitialView.this);
                    } else if (listener != null) {
                        listener.onError(FacebookInterstitialView.this);
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    loading = false;
                    if (listener != null) {
                        listener.onLoaded(FacebookInterstitialView.this);
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    if (listener != null) {
                        listener.onClicked(FacebookInterstitialView.this);
                    }
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            });
        }

        @NonNull
        @Override
        public com.selrorex.model.ads.Ad.Type getType() {
            return com.selrorex.model.ads.Ad.Type.INTERSTITIAL;
        }

        @Nullable
        @Override
        public IInterstitialAdView.Listener getListener() {
            return listener;
        }

        @Override
        public void setListener(@Nullable IInterstitialAdView.Listener listener) {
            this.listener = listener;
        }

        @Override
        public void load() {
            // Cleared by both onAdLoaded and onError. A network error leaves it false while the
            // retry waits.
            loading = true;
            facebookAd.loadAd();
        }

        @Override
        public boolean isLoading() {
            return loading;
        }

        @Override
        public boolean isLoaded() {
            return facebookAd.isAdLoaded();
        }

        @Override
        public void destroy() {
            // The listener is detached before destroy so that no callback from the SDK reaches
            // this wrapper during or after teardown.
            facebookAd.setAdListener(null);
            facebookAd.destroy();
            networkBroadcastReceiver.cancel(this);
        }

        @Override
        public void show() {
            facebookAd.show();
        }

    }

    /**
     * Facebook counterpart of AdMobView: it holds the SDK object and fixes the network type to
     * FACEBOOK.
     */
    private abstract class FacebookView<T> implements IAdView {

        final T facebookAd;

        FacebookView(@NonNull T facebookAd) {
            this.facebookAd = facebookAd;
        }

        @Override
        @NonNull
        public final AdNetwork.Type getNetworkType() {
            return AdNetwork.Type.FACEBOOK;
        }
    }

    /**
     * Queues ad loads while offline and runs them once connectivity returns.
     */
    private static final class NetworkBroadcastReceiver extends BroadcastReceiver {

        /**
         * Delay of 30 seconds before retrying a load that failed while a connection was reported
         * as available.
         */
        private static final long RETRY_DELAY_MILLIS = 30000;

        private final Context context;
        /**
         * Bound to the main looper, so delayed retries call load() on the main thread whatever
         * thread reported the failure.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());
        /**
         * Holds wrappers waiting for connectivity. The receiver is registered only while this
         * queue is non-empty, and a view can appear more than once if it fails repeatedly.
         */
        private final Queue<IAdView> queue = new LinkedList<>();

        private NetworkBroadcastReceiver(@NonNull Context context) {
            this.context = context;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive while there is still no connection are ignored, and the
            // receiver stays registered until one finds the network up.
            if (isNetworkAvailable()) {
                while (!queue.isEmpty()) {
                    // Each queued view is removed before its load is started. If that load fails
                    // again with a network error, it goes back through load() rather than being
                    // lost.
                    queue.poll().load();
                }
                try {
                    // The queue has been drained, so the receiver is unregistered. Any exception
                    // from that call is printed and not rethrown.
                    context.unregisterReceiver(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Posts the retry with the view itself as the token, which is what lets cancel() remove it
         * with removeCallbacksAndMessages.
         */
        public void load(@NonNull final IAdView adView) {
            if (isNetworkAvailable()) {
                // The network is up, so the ad servers were out of reach: retry after a pause, not
                // at once.
                handler.postAtTime(new Runnable() {
                    @Override
                    public void run() {
                        adView.load();
                    }
                }, adView, SystemClock.uptimeMillis() + RETRY_DELAY_MILLIS);
            } else {
                // The receiver is registered only on the first enqueue. Later failures just join
                // the queue, so there is one registration at a time.
                if (queue.isEmpty()) {
                    try {
                        context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                queue.add(adView);
            }
        }

        /**
         * Drops the view's pending loads, so a destroyed view is not loaded again, and unregisters
         * once the queue is empty.
         */
        public void cancel(@NonNull IAdView adView) {
            // Removes every delayed retry posted for this view, because each one was posted with
            // the view as its token.
            handler.removeCallbacksAndMessages(adView);
            // The receiver is unregistered only when this view was in the queue and removing it
            // left the queue empty. Otherwise other waiting views keep it registered.
            if (queue.removeAll(Collections.singleton(adView)) && queue.isEmpty()) {
                try {
                    context.unregisterReceiver(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Reports true only when an active network exists and is connected. A missing
         * ConnectivityManager or no active network counts as offline.
         */
        private boolean isNetworkAvailable() {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                return activeNetworkInfo != null && activeNetworkInfo.isConnected();
            }
            return false;
        }
    }

}

/*
 * Drives the trial main screen. create registers with the VPN client, application and ads use
 * cases, and their callbacks end in render. render decides from the connection, the timer config
 * and the user type whether the session timer runs, then sends timer visibility and the banner to
 * the view. The timer is one Runnable on the main looper that reports the time left each second;
 * at zero it disconnects and may open the premium offer. The view field may be null at any time
 * after detachView, so each use of it checks for null.
 */
package com.selrorex.presenter;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.android.lib_vpn.VpnState;
import com.android.support.mvp.IViewRouter;
import com.selrorex.model.ads.IAdsUseCase;
import com.selrorex.model.application.IApplicationUseCase;
import com.selrorex.model.application.ILocation;
import com.selrorex.model.client.IVpnClientUseCase;
import com.selrorex.model.client.RemoveTimerFlow;
import com.selrorex.model.client.TimerConfig;
import com.selrorex.model.config.IConfigUseCase;
import com.selrorex.model.user.IUserBillingUseCase;
import com.selrorex.model.user.UserType;
import com.selrorex.view.IEncourageUsView;
import com.selrorex.view.IMainTrialView;
import com.selrorex.view.IRemoveTimerPremiumView;
import com.selrorex.view.IShareView;
import com.selrorex.view.IWhatIsMyIpView;

/**
 * Main screen of the trial: VPN controls, the session timer of a free user and the ads.
 */
public class MainTrialPresenter implements IMainTrialPresenter, IVpnClientUseCase.Listener,
        IApplicationUseCase.Listener, IAdsUseCase.Listener {
    private static final long TICK_MILLIS = 1000;

    private final IViewRouter router;
    private final IVpnClientUseCase clientUseCase;
    private final IApplicationUseCase applicationUseCase;
    private final IConfigUseCase configUseCase;
    private final IAdsUseCase adsUseCase;
    private final IUserBillingUseCase userUseCase;
    private final IVpnStatePresenter vpnStatePresenter;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single instance, so removeCallbacks in stopTimer cancels whichever tick is pending.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            onTimerTick();
        }
    };
    private IMainTrialView view;
    /**
     * Last known connection flag; onStateChanged compares against it to spot the step into
     * Connected.
     */
    private boolean connected;
    /**
     * Uptime at which the session ends; zero means no timer is running.
     */
    private long timerEndMillis;

    public MainTrialPresenter(IViewRouter router,
                              IVpnClientUseCase clientUseCase,
                              IApplicationUseCase applicationUseCase,
                              IConfigUseCase configUseCase,
                              IAdsUseCase adsUseCase,
                              IUserBillingUseCase userUseCase,
                              IVpnStatePresenter vpnStatePresenter) {
        this.router = router;
        this.clientUseCase = clientUseCase;
        this.applicationUseCase = applicationUseCase;
        this.configUseCase = configUseCase;
        this.adsUseCase = adsUseCase;
        this.userUseCase = userUseCase;
        this.vpnStatePresenter = vpnStatePresenter;
    }

    @Override
    public void create() {
        // Seeding from the current state means a client already connected at create shows no
        // interstitial on its next Connected callback.
        connected = clientUseCase.getState() instanceof VpnState.Connected;
        clientUseCase.addListener(this);
        applicationUseCase.addListener(this);
        adsUseCase.addListener(this);
        // With no view attached, this only starts or stops the timer; attachView renders again for
        // the view.
        render();
    }

    @Override
    public void destroy() {
        clientUseCase.removeListener(this);
        applicationUseCase.removeListener(this);
        adsUseCase.removeListener(this);
        stopTimer();
    }

    @Override
    public void attachView(IMainTrialView view) {
        this.view = view;
        vpnStatePresenter.attachView(view);
        view.onLocationChanged(applicationUseCase.getLocation());
        render();
    }

    @Override
    public void detachView(IMainTrialView view) {
        vpnStatePresenter.detachView(view);
        // The timer keeps running while detached, and ticks skip the view until another is
        // attached.
        this.view = null;
    }

    @Override
    public void share() {
        router.openView(IShareView.class, null);
    }

    @Override
    public void whatIsMyIp() {
        router.openView(IWhatIsMyIpView.class, null);
    }

    @Override
    public void encourageUs() {
        router.openView(IEncourageUsView.class, null);
    }

    @Override
    public void connect() {
        clientUseCase.connect();
    }

    @Override
    public void disconnect() {
        clientUseCase.disconnect();
    }

    @Override
    public void onStateChanged(VpnState state) {
        boolean wasConnected = connected;
        connected = state instanceof VpnState.Connected;
        // For example, Connecting then Connected shows one interstitial, while a second Connected
        // in a row shows none.
        if (connected && !wasConnected) {
            adsUseCase.showInterstitial();
        }
        render();
    }

    @Override
    public void onLocationChanged(ILocation location) {
        if (view != null) {
            view.onLocationChanged(location);
        }
    }

    @Override
    public void onAdsChanged() {
        render();
    }

    private void render() {
        TimerConfig timerConfig = configUseCase.getConfig().getTimerConfig();
        boolean timer = connected && timerConfig != null && timerConfig.isEnabled()
                && UserType.PREMIUM != userUseCase.getUser().getType();
        if (!timer) {
            stopTimer();
        } else if (timerEndMillis == 0) {
            timerEndMillis = SystemClock.uptimeMillis() + timerConfig.getDurationMillis();
            handler.post(tick);
        }
        if (view != null) {
            view.showTimer(timer);
            view.showBanner(adsUseCase.getBanner(connected));
        }
    }

    private void stopTimer() {
        handler.removeCallbacks(tick);
        timerEndMillis = 0;
    }

    private void onTimerTick() {
        // Uptime doesn't advance in deep sleep, so that time doesn't count toward the session.
        long left = timerEndMillis - SystemClock.uptimeMillis();
        // For example, with the end at 70000 and uptime 10250, left is 59750 and the next tick is
        // at 70000 - 59000 = 11000. The minus one keeps an exact 59000 left from rescheduling at
        // the same instant.
        if (left > 0) {
            if (view != null) {
                view.onTimerTick(left);
            }
            // The next tick is due at the next whole second of the session, so ticks don't drift.
            handler.postAtTime(tick, timerEndMillis - (left - 1) / TICK_MILLIS * TICK_MILLIS);
            return;
        }
        stopTimer();
        // The end was reset first, so a reconnect starts a full new session.
        clientUseCase.disconnect();
        // The premium offer opens only for the PURCHASE flow, with the configured trial product
        // id.
        if (RemoveTimerFlow.PURCHASE == configUseCase.getConfig().getTimerConfig().getRemoveTimerFlow()) {
            IRemoveTimerPremiumView.Router.open(router, configUseCase.getConfig().getBillingConfig().getActivePremiumTrialId());
        }
    }
}

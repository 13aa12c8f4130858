/*
 * Shows the trial variant of the main VPN screen. It builds its dependency graph through Dagger
 * when attached, inflates the trial layout, and adds a premium-account menu item that opens the
 * timer-removal premium view. The presenter drives it through showTimer, onTimerTick and
 * showBanner. Ticks report the time left, which is turned into elapsed time against the configured
 * timer duration. Shared connect, location and error handling come from MainTypeFragment, whose
 * onCreate calls the injected presenter, so the injection in onAttach has to run first.
 */
package com.selrorex.app.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.support.mvp.IViewRouter;
import com.selrorex.app.BuildConfig;
import com.selrorex.app.R;
import com.selrorex.app.di.component.DaggerMainTrialViewComponent;
import com.selrorex.app.di.module.MainTrialViewModule;
import com.selrorex.model.ads.IBannerAdView;
import com.selrorex.presenter.IMainTrialPresenter;
import com.selrorex.view.IMainTrialView;
import com.selrorex.view.IRemoveTimerPremiumView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class MainTrialFragment extends MainTypeFragment<IMainTrialPresenter> implements IMainTrialView {
    /**
     * Hours are zero-padded but not wrapped, so 25 hours of use prints as 25:00:00.
     */
    private static final String FORMAT_TIME = "%02d:%02d:%02d";

    @BindView(R.id.banner_content)
    protected FrameLayout bannerContent;

    @BindView(R.id.layout_session_timer)
    protected ViewGroup layoutSessionTimer;

    @BindView(R.id.tv_session_timer)
    protected TextView tvSessionTimer;

    /**
     * Read once from the build configuration; only controls whether the premium menu item is
     * visible.
     */
    private final boolean showPremiumAccount = BuildConfig.PREMIUM_ACCOUNT_ENABLED;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The attaching context is cast to IViewRouter without a check, so a host that is not a
        // router fails here with a ClassCastException.
        DaggerMainTrialViewComponent.builder()
                .applicationComponent(getApplicationComponent())
                .mainTrialViewModule(new MainTrialViewModule((IViewRouter) context))
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_main_trial, container, false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The trial items are inflated before super adds the basic menu, so both sets end up in
        // the same menu.
        inflater.inflate(R.menu.vpn_trial, menu);
        menu.findItem(R.id.menu_premium_account).setVisible(showPremiumAccount);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        if (R.id.menu_premium_account == item.getItemId()) {
            // The host is checked before the cast here, and the item is still reported as handled
            // when the host is not a router.
            if (getActivity() instanceof IViewRouter) {
                IRemoveTimerPremiumView.Router.open(((IViewRouter) getActivity())
                        , getApplicationComponent()
                                .getConfigUseCase()
                                .getConfig()
                                .getBillingConfig()
                                .getActivePremiumTrialId());
            }

            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }


        return result;
    }

    @Override
    public void showTimer(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden timer row takes no space.
        layoutSessionTimer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onTimerTick(long leftTimeMillis) {
        // Elapsed time is the configured duration minus the time left; for example, a duration of
        // 3,600,000 ms with 1,000,000 ms left gives 2,600,000 ms used, which prints as 00:43:20.
        long usedMillis = getApplicationComponent().getConfigUseCase().getConfig().getTimerConfig().getDurationMillis() - leftTimeMillis;
        tvSessionTimer.setText(String.format(Locale.ENGLISH, FORMAT_TIME,
                TimeUnit.MILLISECONDS.toHours(usedMillis),
                TimeUnit.MILLISECONDS.toMinutes(usedMillis) % TimeUnit.HOURS.toMinutes(1),
                TimeUnit.MILLISECONDS.toSeconds(usedMillis) % TimeUnit.MINUTES.toSeconds(1)));
    }

    @Override
    public void showBanner(@Nullable IBannerAdView banner) {
        // Passes this screen's banner container to the shared helper, which decides whether to
        // replace its content.
        showBanner(bannerContent, banner);
    }
}

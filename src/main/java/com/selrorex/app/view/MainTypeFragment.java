/*
 * Base fragment for the main VPN screens, generic over the presenter type that subclasses inject.
 * It ties the presenter to the fragment lifecycle: create in onCreate, attach in onResume, detach
 * in onPause and destroy in onDestroy. Menu and button actions go to the presenter or to the host
 * router. VPN state callbacks are rendered into the header colour, the location button, the
 * connect toggle and the error text. The showingState flag is shared between those callbacks and
 * the toggle listener, so a toggle set from state never triggers connect or disconnect.
 */
package com.selrorex.app.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.android.lib_vpn.VpnState;
import com.android.lib_vpn.error.AuthenticationError;
import com.android.lib_vpn.error.EmptyAddressError;
import com.android.lib_vpn.error.NoConnectionError;
import com.android.lib_vpn.error.NoNetworkError;
import com.android.lib_vpn.error.NotInitializedError;
import com.android.support.mvp.IViewRouter;
import com.selrorex.app.Countries;
import com.selrorex.app.R;
import com.selrorex.model.ads.IBannerAdView;
import com.selrorex.model.application.ILocation;
import com.selrorex.presenter.IMainTypePresenter;
import com.selrorex.utils.LoggerUtils;
import com.selrorex.view.ILocationView;
import com.selrorex.view.IMainTypeView;
import com.selrorex.view.ISettingsView;

import javax.inject.Inject;

/**
 * A subclass must inject presenter before onCreate runs, since onCreate calls it straight away.
 */
public abstract class MainTypeFragment<P extends IMainTypePresenter> extends BaseFragment implements IMainTypeView {

    @Inject
    protected P presenter;

    @BindView(R.id.vpn_header)
    protected View vHeader;

    @BindView(R.id.btn_location)
    protected Button btnLocation;

    @BindView(R.id.btn_connect)
    protected ToggleButton btnConnect;

    @BindView(R.id.tv_error)
    protected TextView tvError;

    /**
     * True only while a state callback is setting the toggle; onConnectChanged reads it to ignore
     * that change.
     */
    private boolean showingState;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this, the fragment's onCreateOptionsMenu and onOptionsItemSelected are never
        // called.
        setHasOptionsMenu(true);
        presenter.create();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views are bound once the view exists, which is before onResume attaches this view to
        // the presenter, so state callbacks find the bound fields set.
        ButterKnife.bind(this, view);
        Button btnWhatIsMyIp = view.findViewById(R.id.btn_what_is_my_ip);
        // Wrapping the label in u tags makes Html.fromHtml return underlined text.
        btnWhatIsMyIp.setText(Html.fromHtml("<u>" + getString(R.string.show_ip_address) + "</u>"));

    }

    @Override
    public void onResume() {
        super.onResume();
        // The view is attached only while the fragment is resumed, so presenter callbacks that
        // touch the bound views stop while it is paused.
        presenter.attachView(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.detachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Calling super first and then inflating appends the basic items after anything a subclass
        // inflated before calling super.
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.vpn_basic, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean res;
        // Both share ids lead to the same presenter action.
        if (R.id.menu_share == item.getItemId() || R.id.menu_share_2 == item.getItemId()) {
            presenter.share();
            res = true;
        } else if (R.id.menu_what_is_my_ip == item.getItemId()) {
            presenter.whatIsMyIp();
            res = true;
        } else if (R.id.menu_encourage_us == item.getItemId()) {
            presenter.encourageUs();
            res = true;
        } else if (R.id.menu_settings == item.getItemId()) {
            ((IViewRouter) getContext()).openView(ISettingsView.class, null);
            res = true;
        } else {
            res = super.onOptionsItemSelected(item);
        }
        return res;
    }


    @OnClick(R.id.btn_what_is_my_ip)
    protected final void onWhatIsMyIpClick() {
        presenter.whatIsMyIp();
    }

    /**
     * getContext is cast to IViewRouter unchecked, so the host must be a router.
     */
    @OnClick(R.id.btn_location)
    protected final void onLocationClick() {
        ((IViewRouter) getContext()).openView(ILocationView.class, null);
    }

    @OnCheckedChanged(R.id.btn_connect)
    protected final void onConnectChanged(boolean isChecked) {
        // setChecked in the onVpn* callbacks only shows the state, so it calls neither.
        if (showingState) {
            return;
        }
        if (isChecked) {
            presenter.connect();
        } else {
            presenter.disconnect();
        }
    }

    @Override
    public void onVpnConnected(@NonNull VpnState.Connected data) {
        // Connected means the on colour in the header and a locked location button until a
        // disconnect or error.
        vHeader.setBackgroundResource(R.color.main_toolbar_on);
        btnLocation.setEnabled(false);
        showingState = true;
        btnConnect.setChecked(true);
        // Cleared straight after setChecked, so later user taps reach the presenter again.
        showingState = false;
        tvError.setVisibility(View.GONE);
    }

    @Override
    public void onVpnDisconnected(@NonNull VpnState.Disconnected data) {
        vHeader.setBackgroundResource(R.color.main_toolbar_off);
        btnLocation.setEnabled(true);
        showingState = true;
        btnConnect.setChecked(false);
        showingState = false;
        tvError.setVisibility(View.GONE);
    }

    /**
     * Connecting changes nothing on screen; the previous look stays until connected, disconnected
     * or error.
     */
    @Override
    public void onVpnConnecting(@NonNull VpnState.Connecting data) {

    }

    @Override
    public void onVpnError(@NonNull VpnState.Error error) {
        // A NotInitializedError leaves the header, buttons and error text untouched. Every other
        // error resets the controls to the disconnected look and shows a message.
        if (!(error instanceof NotInitializedError)) {
            vHeader.setBackgroundResource(R.color.main_toolbar_off);
            btnLocation.setEnabled(true);
            showingState = true;
            btnConnect.setChecked(false);
            showingState = false;

            // For an error type that getErrorMessage does not map it returns null, so the error
            // view becomes visible with empty text.
            tvError.setText(getErrorMessage(error));
            tvError.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLocationChanged(@Nullable ILocation location) {
        // A null location shows the select-location prompt; otherwise the country name is looked
        // up by the location's code.
        btnLocation.setText(location != null ?
                Countries.getName(getResources(), location.getCode())
                : getString(R.string.select_location));
    }

    /**
     * Checks the error against the known classes in order. Authentication and no-connection errors
     * share one message, any other type yields null, and subclasses may override this to add
     * types.
     */
    protected CharSequence getErrorMessage(@NonNull VpnState.Error err) {
        if (err instanceof EmptyAddressError) {
            return getString(R.string.error_location_not_selected);
        } else if (err instanceof NoNetworkError) {
            return getString(R.string.error_no_network);
        } else if (err instanceof AuthenticationError) {
            return getString(R.string.error_server_not_available);
        } else if (err instanceof NoConnectionError) {
            return getString(R.string.error_server_not_available);
        } else {
            return null;
        }
    }

    /**
     * Places the banner view in the container only if that view has no parent yet.
     */
    protected final void showBanner(@NonNull ViewGroup container, @Nullable IBannerAdView banner) {
        View bannerView = banner != null ? banner.banner() : null;
        // Cases: with a null banner or null view the container is emptied; with an unparented view
        // the container is emptied and the view added; with a view that already has a parent,
        // possibly this very container, nothing changes and a debug line is logged.
        if (bannerView == null || bannerView.getParent() == null) {
            if (container.getChildCount() > 0) {
                container.removeAllViews();
            }
            if (bannerView != null) {
                container.addView(bannerView);
            }
        } else {
            LoggerUtils.debug("MainTypeFragment<showBanner>: Banner is already used");
        }
    }
}

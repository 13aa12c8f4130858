/*
 * Sets up the main screen fragment and routes view requests. openView matches the requested view
 * interface by exact class and opens a dialog fragment or the browser. Any other request goes to
 * the application object, which must itself implement IViewRouter.
 */
package com.selrorex.app.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.android.support.mvp.IView;
import com.android.support.mvp.IViewRouter;
import com.selrorex.utils.NavigationUtils;
import com.selrorex.view.IEncourageUsView;
import com.selrorex.view.ILocationView;
import com.selrorex.view.IRemoveTimerPremiumView;
import com.selrorex.view.ISettingsView;

/**
 * Hosts the main screen and opens the dialogs it asks for; other views go to the application.
 */
public class MainActivity extends AppCompatActivity implements IViewRouter {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // itself, and replacing it here would discard the restored one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new MainTrialFragment())
                    .commit();
        }
    }

    @Override
    public void openView(Class<? extends IView> view, Bundle data) {
        if (ILocationView.class == view) {
            new LocationDialog().show(getSupportFragmentManager(), null);
        } else if (ISettingsView.class == view) {
            new SettingsDialog().show(getSupportFragmentManager(), null);
        } else if (IRemoveTimerPremiumView.class == view) {
            // Only this dialog receives the caller's bundle, as its arguments.
            PremiumDialog dialog = new PremiumDialog();
            dialog.setArguments(data);
            dialog.show(getSupportFragmentManager(), null);
        } else if (IEncourageUsView.class == view) {
            NavigationUtils.openBrowser(this, "https://play.google.com/store/apps/details?id=" + getPackageName());
        } else {
            ((IViewRouter) getApplication()).openView(view, data);
        }
    }
}

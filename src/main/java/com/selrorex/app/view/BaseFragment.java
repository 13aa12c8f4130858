/*
 * Base fragment that gives subclasses the app component; it works only while attached, since
 * getContext returns null otherwise.
 */
package com.selrorex.app.view;

import android.support.v4.app.Fragment;

import com.selrorex.app.VpnApplication;
import com.selrorex.app.di.component.ApplicationComponent;

public abstract class BaseFragment extends Fragment {
    protected ApplicationComponent getApplicationComponent() {
        return ((VpnApplication) getContext().getApplicationContext()).getApplicationComponent();
    }
}

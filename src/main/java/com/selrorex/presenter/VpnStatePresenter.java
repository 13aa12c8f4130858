/*
 * Registers with the client in its constructor, so one instance can serve views attached over
 * time. Views are kept in a set: attaching the same view twice stores it once but sends it the
 * current state each time. send maps each VpnState subclass to the matching view method, and a
 * state of any other type, or null, reaches no view.
 */
package com.selrorex.presenter;

import com.android.lib_vpn.VpnState;
import com.selrorex.model.client.IVpnClientUseCase;
import com.selrorex.view.IVpnStateView;

import java.util.HashSet;
import java.util.Set;

/**
 * Sends the client's state to every attached view, the current one on attach.
 */
public class VpnStatePresenter implements IVpnStatePresenter, IVpnClientUseCase.Listener {
    private final IVpnClientUseCase clientUseCase;
    private final Set<IVpnStateView> views = new HashSet<>();

    public VpnStatePresenter(IVpnClientUseCase clientUseCase) {
        this.clientUseCase = clientUseCase;
        clientUseCase.addListener(this);
    }

    @Override
    public void attachView(IVpnStateView view) {
        views.add(view);
        // The new view gets the current state at once instead of waiting for the next change.
        send(view, clientUseCase.getState());
    }

    @Override
    public void detachView(IVpnStateView view) {
        views.remove(view);
    }

    @Override
    public void onStateChanged(VpnState state) {
        // Iterating a copy lets a view detach itself inside its callback without breaking the
        // loop.
        for (IVpnStateView view : views.toArray(new IVpnStateView[views.size()])) {
            send(view, state);
        }
    }

    private static void send(IVpnStateView view, VpnState state) {
        if (state instanceof VpnState.Connected) {
            view.onVpnConnected((VpnState.Connected) state);
        } else if (state instanceof VpnState.Disconnected) {
            view.onVpnDisconnected((VpnState.Disconnected) state);
        } else if (state instanceof VpnState.Connecting) {
            view.onVpnConnecting((VpnState.Connecting) state);
        } else if (state instanceof VpnState.Error) {
            view.onVpnError((VpnState.Error) state);
        }
    }
}

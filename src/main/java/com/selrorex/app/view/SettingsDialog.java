/*
 * Builds a single-choice dialog. Its title adds the stored version to the settings label, and its
 * rows are the Protocol constants. Tapping a row saves that protocol through the settings use case
 * and closes the dialog.
 */
package com.selrorex.app.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialogFragment;

import com.android.lib_vpn.Protocol;
import com.selrorex.app.R;
import com.selrorex.app.VpnApplication;
import com.selrorex.model.settings.ISettingsUseCase;
import com.selrorex.view.ISettingsView;

/**
 * Shows the version and lets the user choose the VPN protocol.
 */
public class SettingsDialog extends AppCompatDialogFragment implements ISettingsView {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The application context must be a VpnApplication, or this cast throws.
        final ISettingsUseCase settingsUseCase = ((VpnApplication) getContext().getApplicationContext())
                .getApplicationComponent().getSettingsUseCase();
        final Protocol[] protocols = Protocol.values();
        String[] names = new String[protocols.length];
        for (int i = 0; i < protocols.length; i++) {
            names[i] = protocols[i].name();
        }
        return new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.settings) + ' ' + settingsUseCase.getSettings().getVersion())
                .setSingleChoiceItems(names, settingsUseCase.getSettings().getProtocol().ordinal(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row index, so it maps straight back into the same
                        // protocols array.
                        settingsUseCase.setProtocol(protocols[which]);
                        dialog.dismiss();
                    }
                })
                .create();
    }
}

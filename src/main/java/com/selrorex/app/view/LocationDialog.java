/*
 * Reads the location array once per dialog creation, names each entry through Countries using the
 * resources' locale, and sends a tapped entry to IApplicationUseCase.setLocation.
 */
package com.selrorex.app.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialogFragment;

import com.selrorex.app.Countries;
import com.selrorex.app.R;
import com.selrorex.app.VpnApplication;
import com.selrorex.model.application.IApplicationUseCase;
import com.selrorex.model.application.ILocation;
import com.selrorex.view.ILocationView;

/**
 * Lists the server locations by country; a tap chooses one.
 */
public class LocationDialog extends AppCompatDialogFragment implements ILocationView {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final IApplicationUseCase applicationUseCase = ((VpnApplication) getContext().getApplicationContext())
                .getApplicationComponent().getApplicationUseCase();
        // A null array becomes an empty one, so the dialog opens with no items instead of failing.
        final ILocation[] locations = applicationUseCase.getLocations() != null
                ? applicationUseCase.getLocations() : new ILocation[0];
        // names and locations share indices, so which in the click handler maps straight to
        // locations[which].
        String[] names = new String[locations.length];
        for (int i = 0; i < locations.length; i++) {
            names[i] = Countries.getName(getResources(), locations[i].getCode());
        }
        return new AlertDialog.Builder(getContext())
                .setTitle(R.string.select_location)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Uses the array captured at creation, so a list replaced later does not
                        // change which location a tap selects.
                        applicationUseCase.setLocation(locations[which]);
                    }
                })
                .create();
    }
}

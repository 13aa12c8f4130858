package com.selrorex.app;

import android.support.v7.view.menu.MenuBuilder;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.selrorex.app.view.MainActivity;
import com.selrorex.app.view.MainTrialFragment;
import com.selrorex.model.application.ILocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Does the host's part: Robolectric creates VpnApplication and MainActivity as Android does, lets
 * the main looper run until the config has arrived (or 10 s have passed) and prints the main screen.
 * Started by the README's start command; left out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        VpnApplication app = (VpnApplication) activity.getApplication();
        for (int i = 0; i < 200 && app.getApplicationUseCase().getLocations() == null; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        View screen = ((MainTrialFragment) activity.getSupportFragmentManager().getFragments().get(0)).getView();
        ILocation[] locations = app.getApplicationUseCase().getLocations();
        System.out.println("config: " + (locations != null ? locations.length + " locations, first "
                + Countries.getName(activity.getResources(), locations[0].getCode()) : "not arrived"));
        System.out.println("location button: " + ((TextView) screen.findViewById(R.id.btn_location)).getText());
        System.out.println("connect toggle: " + (((ToggleButton) screen.findViewById(R.id.btn_connect)).isChecked() ? "on" : "off"));
        TextView error = screen.findViewById(R.id.tv_error);
        System.out.println("error: '" + error.getText() + "' " + (error.getVisibility() == View.VISIBLE ? "shown" : "hidden"));
        System.out.println("timer: " + (screen.findViewById(R.id.layout_session_timer).getVisibility() == View.VISIBLE ? "shown" : "hidden"));
        System.out.println("banner: " + (((android.view.ViewGroup) screen.findViewById(R.id.banner_content)).getChildCount() > 0 ? "shown" : "none"));
        MenuBuilder menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        StringBuilder titles = new StringBuilder("menu:");
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            titles.append(item.isVisible() ? " [" + item.getTitle() + "]" : "");
        }
        System.out.println(titles);
    }
}

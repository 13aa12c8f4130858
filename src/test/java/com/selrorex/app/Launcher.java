package com.selrorex.app;

import android.support.v7.view.menu.MenuBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;

import com.selrorex.model.application.ILocation;

import org.junit.Test;

/**
 * Does the host's part: Robolectric creates VpnApplication and MainActivity as Android does, lets
 * the main looper run until the config has arrived (5 s at most) and prints the main screen.
 * Started by the README's start command; left out of the normal test run.
 */
public class Launcher extends AppTest {
    private String shown(int id) {
        return view(id).getVisibility() == View.VISIBLE ? "shown" : "hidden";
    }

    @Test
    public void run() throws InterruptedException {
        start();
        ILocation[] locations = app.getApplicationUseCase().getLocations();
        System.out.println("config: " + (locations == null ? "not arrived" : locations.length
                + " locations, first " + Countries.getName(app.getResources(), locations[0].getCode())));
        System.out.println("location button: " + text(R.id.btn_location));
        System.out.println("connect toggle: " + (((CompoundButton) view(R.id.btn_connect)).isChecked() ? "on" : "off"));
        System.out.println("error: '" + text(R.id.tv_error) + "' " + shown(R.id.tv_error));
        System.out.println("timer: " + shown(R.id.layout_session_timer));
        System.out.println("banner: " + (((ViewGroup) view(R.id.banner_content)).getChildCount() > 0 ? "shown" : "none"));
        MenuBuilder menu = new MenuBuilder(activity);
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        StringBuilder titles = new StringBuilder("menu:");
        for (int i = 0; i < menu.size(); i++) {
            titles.append(menu.getItem(i).isVisible() ? " [" + menu.getItem(i).getTitle() + "]" : "");
        }
        System.out.println(titles);
    }
}

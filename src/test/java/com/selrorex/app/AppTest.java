/*
 * Base class for the Robolectric tests of the app. A static hook starts a local HTTP server that
 * answers every request with the current served string, and points http.proxyHost and
 * http.proxyPort at it, so plain HTTP connections that follow the JVM's default proxy settings
 * reach it. Subclasses call start() to build MainActivity and poll the main looper until locations
 * exist. They then drive the UI with the click, menu, choose and view helpers. load swaps in a
 * different body for one reload and restores the standard body afterwards.
 */
package com.selrorex.app;

import android.content.Intent;
import android.support.v7.view.menu.MenuBuilder;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.selrorex.app.view.MainActivity;
import com.selrorex.model.config.Config;
import com.selrorex.model.config.IConfigUseCase;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app as it starts, with its config served from here through the JVM's proxy settings.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Stays null when startServer found a proxy port already set; stopServer checks it so that it
     * only undoes its own settings.
     */
    private static HttpServer server;
    /** stubs/server/config.json without its tracking section: what the config server answers. */
    private static String standard;
    /**
     * Written on the test thread and read on the server's handler thread for each request;
     * volatile makes a new body visible to the next request.
     */
    private static volatile String served;

    /**
     * Set by start(), and null until then, so every helper below needs start() to have run first.
     */
    ActivityController<MainActivity> controller;
    MainActivity activity;
    VpnApplication app;

    @BeforeClass
    public static void startServer() throws Exception {
        // An existing http.proxyPort means requests go to a server run outside this class; nothing
        // is started here, and served and standard stay null.
        if (System.getProperty("http.proxyPort") != null) {
            return; // the launcher's config server
        }
        // The tracking section is dropped so the standard answer has none; StartTest relies on
        // this to check that the built-in tracking stays applied.
        JSONObject json = config();
        json.remove("tracking");
        standard = json.toString();
        served = standard;
        // Port 0 lets the OS pick a free port, which is read back below for the proxy property;
        // backlog 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // served is read anew on each request, so a body set by load is answered from the
                // next request on.
                byte[] body = served.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, body.length);
                // Closing the response body stream completes the exchange.
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
        // Only the http.* properties are set, so HTTPS connections do not use this server.
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.stop(0);
            // Clearing the port lets the next test class's startServer start a fresh server
            // instead of returning early.
            System.clearProperty("http.proxyPort");
        }
    }

    static JSONObject config() throws Exception {
        // The path is relative to the working directory, so the tests must run from the folder
        // that holds stubs/. Each call parses a new JSONObject that callers may modify.
        return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/config.json")), StandardCharsets.UTF_8));
    }

    /** Starts MainActivity and waits for the config the app asked for at its start. */
    void start() throws InterruptedException {
        // setup() runs the activity through create, start and resume, as a launch would.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        app = (VpnApplication) activity.getApplication();
        // Polls at most 200 times with 25 ms sleeps, about 5 s in all. Idling the main looper each
        // round lets callbacks posted there run. If locations never arrive, start returns anyway,
        // and later assertions fail instead.
        for (int i = 0; i < 200 && app.getApplicationUseCase().getLocations() == null; i++) {
            Thread.sleep(25);
            idle();
        }
    }

    /** Has the app load the config again, answered this once with json. */
    void load(JSONObject json) throws InterruptedException {
        // Set before load is called so that the reload request gets this body.
        served = json.toString();
        // A one-element array, because the anonymous listener can only write through an
        // effectively final local.
        final boolean[] loaded = new boolean[1];
        app.getConfigUseCase().load(new IConfigUseCase.Listener() {
            @Override
            public void onConfigLoaded(Config config) {
                // The config is passed on to app.onConfigLoaded so the app sees the loaded values;
                // the flag then ends the wait below.
                app.onConfigLoaded(config);
                loaded[0] = true;
            }
        });
        // Same bound as in start: about 5 s of 25 ms rounds, idling the main looper each time.
        for (int i = 0; i < 200 && !loaded[0]; i++) {
            Thread.sleep(25);
            idle();
        }
        // Restored even when the config never arrived, so later requests get the standard body
        // again.
        served = standard;
    }

    static void idle() {
        // Runs the tasks on the main looper that are due now, without moving its clock forward.
        shadowOf(getMainLooper()).idle();
    }

    View view(int id) {
        return activity.findViewById(id);
    }

    String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    void click(int id) {
        view(id).performClick();
        // Idling after the click lets work the click posted to the main looper finish before the
        // test asserts.
        idle();
    }

    void menu(int id) {
        // A fresh menu is filled by the activity as the options panel would be, then the item with
        // id is selected from it.
        MenuBuilder menu = new MenuBuilder(activity);
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(id));
        idle();
    }

    /** Taps the item at index in the list of the dialog on top. */
    static void choose(int index) {
        // Idling first lets a dialog opened by the previous step show. The cast needs the latest
        // dialog to be an AppCompat AlertDialog with a list; position and id are both index.
        idle();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, index, index);
        idle();
    }

    void chooseLocation(int index) {
        click(R.id.btn_location);
        choose(index);
    }

    void connect() {
        // Index 1 is the United States location, as VpnTest checks.
        chooseLocation(1);
        click(R.id.btn_connect);
    }

    Intent lastStartedService() {
        Intent last = null;
        // Drains Robolectric's queue of started services and keeps the last one. The queue is then
        // empty, so a second call gives null unless another service was started in between.
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
            last = next;
        }
        return last;
    }
}

/*
 * Tests of the premium dialog and the free session limit. Time is advanced by idling the main
 * looper for a set duration, so timers posted there fire without real waiting. Store.setPaid
 * chooses whether purchases come back paid and is reset after every test.
 */
package com.selrorex.app;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.android.vending.billing.Store;
import com.selrorex.app.view.PremiumDialog;
import com.selrorex.model.user.UserType;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PremiumTest extends AppTest {
    @After
    public void unpaid() {
        // Runs after every test, pass or fail, so a paid setting from one test cannot reach the
        // next.
        Store.setPaid(false);
    }

    private static void idleFor(Duration duration) {
        // Moves the looper clock forward by duration and runs the tasks that fall due on the way.
        shadowOf(getMainLooper()).idleFor(duration);
    }

    private Dialog openPremium() {
        menu(R.id.menu_premium_account);
        // getLatestDialog is the most recently shown dialog, which the app may already have
        // dismissed; the tests check isShowing for that.
        return ShadowDialog.getLatestDialog();
    }

    private UserType userType() {
        return app.getApplicationComponent().getUserUseCase().getUser().getType();
    }

    @Test
    public void timesTheSessionAndOffersPremiumAtItsEnd() throws Exception {
        start();
        connect();
        assertEquals(View.VISIBLE, view(R.id.layout_session_timer).getVisibility());
        // 60 s of looper time gives "00:01:00", so the timer counts looper time, not wall time.
        idleFor(Duration.ofSeconds(60));
        assertEquals("00:01:00", text(R.id.tv_session_timer));
        // A second click on the toggle disconnects, and the timer disappears with the connection.
        click(R.id.btn_connect);
        assertEquals(View.GONE, view(R.id.layout_session_timer).getVisibility());

        click(R.id.btn_connect);
        // After one hour of looper time the app has ended the free session and disconnected by
        // itself. Fragment 1 is the premium dialog added over the main fragment at index 0.
        idleFor(Duration.ofHours(1));
        assertFalse(((CompoundButton) view(R.id.btn_connect)).isChecked());
        assertEquals(View.GONE, view(R.id.layout_session_timer).getVisibility());
        assertTrue(activity.getSupportFragmentManager().getFragments().get(1) instanceof PremiumDialog);
    }

    @Test
    public void listsBothProductsAndSubscribesUnpaid() throws Exception {
        start();
        Dialog dialog = openPremium();
        assertEquals(View.GONE, dialog.findViewById(R.id.pb_loading).getVisibility());
        assertEquals("4.99 USD\nmonth", ((TextView) dialog.findViewById(R.id.btn_premium_monthly)).getText().toString());
        assertEquals("FREE\ntrial", ((TextView) dialog.findViewById(R.id.btn_premium_yearly)).getText().toString());
        // With the store unpaid, subscribing closes the dialog but leaves the user FREE.
        dialog.findViewById(R.id.btn_premium_monthly).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(UserType.FREE, userType());
    }

    @Test
    public void closesOrKeepsLoadingByWhatTheStoreLists() throws Exception {
        start();
        JSONObject json = config();
        // With only the trial id missing from the store, the dialog closes at once.
        json.getJSONObject("billing").put("active_premium_trial_id", "unlisted");
        load(json);
        assertFalse(openPremium().isShowing());

        // With both ids missing, the dialog stays open with the spinner visible and the content
        // invisible.
        json.getJSONObject("billing").put("active_premium_id", "unlisted_too");
        load(json);
        Dialog dialog = openPremium();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.pb_loading).getVisibility());
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.layout_content).getVisibility());

        // An empty billing section has the dialog close again.
        json.put("billing", new JSONObject());
        load(json);
        assertFalse(openPremium().isShowing());
    }

    @Test
    public void paidSubscriptionMakesThePremiumUser() throws Exception {
        // Set before start() so that every purchase made during this test answers paid.
        Store.setPaid(true);
        start();
        connect();
        // One banner child while the user is free and connected; after the paid yearly purchase,
        // the premium user has neither banner nor timer.
        assertEquals(1, ((ViewGroup) view(R.id.banner_content)).getChildCount());
        openPremium().findViewById(R.id.btn_premium_yearly).performClick();
        idle();
        assertEquals(UserType.PREMIUM, userType());
        assertEquals(View.GONE, view(R.id.layout_session_timer).getVisibility());
        assertEquals(0, ((ViewGroup) view(R.id.banner_content)).getChildCount());
    }
}

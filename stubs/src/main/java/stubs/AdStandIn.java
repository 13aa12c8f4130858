package stubs;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Stand-in, not an SDK: what the AdMob and Facebook stand-ins share. No ad is fetched: a load
 * answers on the main looper, a network error without an active connected network, else loaded.
 */
public final class AdStandIn {

    public interface Callback {
        void onLoaded();

        void onNetworkError();
    }

    private AdStandIn() {
    }

    public static void load(final Context context, final Callback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
                if (info != null && info.isConnected()) {
                    callback.onLoaded();
                } else {
                    callback.onNetworkError();
                }
            }
        });
    }

    /**
     * A loaded banner: a solid box of the ad's height with the word "Ad".
     */
    public static void showBox(FrameLayout view, int heightDp) {
        TextView box = new TextView(view.getContext());
        box.setText("Ad");
        box.setGravity(Gravity.CENTER);
        box.setTextColor(Color.BLACK);
        box.setBackgroundColor(0xFFFFD54F);
        view.removeAllViews();
        view.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (heightDp * view.getResources().getDisplayMetrics().density)));
    }

    /**
     * A shown interstitial: a short toast with the word "Ad".
     */
    public static void show(Context context) {
        Toast.makeText(context, "Ad", Toast.LENGTH_SHORT).show();
    }
}

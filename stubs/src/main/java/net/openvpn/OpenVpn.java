package net.openvpn;

import android.os.Handler;
import android.os.Looper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the OpenVPN engine: it opens no tunnel. It reads the remote lines of the profile and
 * reports on the main looper connected to the first one, or an error when there is none.
 */
public class OpenVpn {
    private static final Pattern REMOTE = Pattern.compile("^remote\\s+(\\S+)", Pattern.MULTILINE);

    private static String startedProfile;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface Callback {
        void onConnected(String remote);

        void onError(String message);
    }

    public void start(String profile, final Callback callback) {
        startedProfile = profile;
        final Matcher matcher = REMOTE.matcher(profile);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (matcher.find()) {
                    callback.onConnected(matcher.group(1));
                } else {
                    callback.onError("no remote in the profile");
                }
            }
        });
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The profile of the last start, as the engine was given it.
     */
    public static String getStartedProfile() {
        return startedProfile;
    }
}

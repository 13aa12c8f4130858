/*
 * Says whether the session timer is on and what follows when it ends.
 */
package com.selrorex.model.client;

import java.util.concurrent.TimeUnit;

public class TimerConfig {
    private final boolean enabled;
    private final RemoveTimerFlow removeTimerFlow;

    public TimerConfig(boolean enabled, RemoveTimerFlow removeTimerFlow) {
        this.enabled = enabled;
        this.removeTimerFlow = removeTimerFlow;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public RemoveTimerFlow getRemoveTimerFlow() {
        return removeTimerFlow;
    }

    /**
     * Always one hour, 3,600,000 ms, whatever the config holds.
     */
    public long getDurationMillis() {
        return TimeUnit.HOURS.toMillis(1);
    }
}

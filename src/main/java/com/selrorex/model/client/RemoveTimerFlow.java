package com.selrorex.model.client;

/**
 * What follows when the session timer runs out.
 */
public enum RemoveTimerFlow {
    PURCHASE
}

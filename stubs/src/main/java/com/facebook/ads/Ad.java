package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's type (see stubs.AdStandIn).
 */
public interface Ad {
}

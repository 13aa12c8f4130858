/*
 * The two user tiers: User starts as FREE, and a subscription sets PREMIUM.
 */
package com.selrorex.model.user;

public enum UserType {
    FREE, PREMIUM
}

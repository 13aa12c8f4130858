/*
 * Registers itself with the billing use case on construction. On any subscription, whatever the
 * product id, it marks the shared User PREMIUM and passes it to each registered listener.
 */
package com.selrorex.model.user;

import com.selrorex.model.billing.IBillingUseCase;

import java.util.HashSet;
import java.util.Set;

/**
 * The user, made PREMIUM by a subscription.
 */
public class UserBillingUseCase implements IUserBillingUseCase, IBillingUseCase.Listener {
    private final User user;
    private final Set<Listener> listeners = new HashSet<>();

    public UserBillingUseCase(User user, IBillingUseCase billingUseCase) {
        this.user = user;
        billingUseCase.addListener(this);
    }

    @Override
    public User getUser() {
        return user;
    }

    @Override
    public void onSubscribed(String productId) {
        user.setType(UserType.PREMIUM);
        // Iterating a copy lets a listener add listeners during the callback; the set keeps one
        // entry per listener, in no fixed order.
        for (Listener listener : listeners.toArray(new Listener[listeners.size()])) {
            listener.onUserChanged(user);
        }
    }

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }
}

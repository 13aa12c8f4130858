/*
 * Mutable holder of a user's type, which stays FREE until setType changes it.
 */
package com.selrorex.model.user;

public class User {
    private UserType type = UserType.FREE;

    public UserType getType() {
        return type;
    }

    public void setType(UserType type) {
        this.type = type;
    }
}

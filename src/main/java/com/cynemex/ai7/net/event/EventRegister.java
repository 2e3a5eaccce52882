package com.cynemex.ai7.net.event;

/** An account was registered; the login screen logs it in. */
public class EventRegister {
    private final String name;
    private final String password;

    /**
     * Immutable; carries the name and password just registered, so the user need not type them
     * again.
     */
    public EventRegister(String name, String password) {
        this.name = name;
        this.password = password;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }
}

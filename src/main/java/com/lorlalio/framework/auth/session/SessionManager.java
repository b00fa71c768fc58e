package com.lorlalio.framework.auth.session;

import org.springframework.stereotype.Component;

/**
 * Gives the services the signed-in user of the current request. The sign-in service itself is not
 * part of this program: the identity comes from the request headers that the framework's filter
 * reads (names in the "ext." attributes of InvocationInfoProxy), as a new UserContext takes them.
 */
@Component
public class SessionManager {

    public UserContext getUserContext() {
        return new UserContext();
    }
}

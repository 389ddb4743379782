package com.github.shadowsocks.database;

/**
 * Stand-in for the VPN core's server profile: the server the service connects to.
 */
public final class Profile {
    public final String host;

    public Profile(String host) {
        this.host = host;
    }
}

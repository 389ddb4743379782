package com.github.shadowsocks.database;

/**
 * Stand-in for the VPN core's server profile: the server the service connects to, host in t.
 */
public final class e_2 {
    public final String t;

    public e_2(String host) {
        this.t = host;
    }
}

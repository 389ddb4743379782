package com.github.shadowsocks.bg;

/**
 * Stand-in for the VPN core's tunnel service (it runs on a device): only its State, which
 * core.ServiceHub moves; there is no tunnel.
 */
public final class BaseService {

    public enum State {
        Connected,
        Stopped
    }
}

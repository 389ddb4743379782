package com.github.shadowsocks.bg;

/**
 * Stand-in for the VPN core's service state (the tunnel service runs on a device). core.ServiceHub
 * moves it; there is no tunnel.
 */
public enum a_2 {
    Connected,
    Stopped
}

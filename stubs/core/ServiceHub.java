package core;

import com.github.shadowsocks.bg.a_2;
import com.github.shadowsocks.database.e_2;

import service.ServiceStatus;

/**
 * Stand-in for the VPN core's service connection (a device-level tunnel service). connect keeps the
 * active profile and answers Connected, stop drops it and answers Stopped; no tunnel is opened.
 */
public final class ServiceHub {

    public static final ServiceHub instance = new ServiceHub();

    private ServiceStatus.Active active;

    /**
     * The running service's status, or null while stopped.
     */
    public ServiceStatus.Active getActiveState() {
        return active;
    }

    public a_2 connect(e_2 profile) {
        active = new ServiceStatus.Active(profile);
        return a_2.Connected;
    }

    public a_2 stop() {
        active = null;
        return a_2.Stopped;
    }
}

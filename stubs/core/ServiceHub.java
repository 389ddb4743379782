package core;

import com.github.shadowsocks.bg.BaseService;
import com.github.shadowsocks.database.Profile;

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

    public BaseService.State connect(Profile profile) {
        active = new ServiceStatus.Active(profile);
        return BaseService.State.Connected;
    }

    public BaseService.State stop() {
        active = null;
        return BaseService.State.Stopped;
    }
}

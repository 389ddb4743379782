package service;

import com.github.shadowsocks.database.e_2;

/**
 * Stand-in for the VPN core's service status: Active holds the profile the running service uses.
 */
public abstract class ServiceStatus {

    public static final class Active extends ServiceStatus {
        public final e_2 profile;

        public Active(e_2 profile) {
            this.profile = profile;
        }
    }
}

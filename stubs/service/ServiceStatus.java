package service;

import com.github.shadowsocks.database.Profile;

/**
 * Stand-in for the VPN core's service status: Active holds the profile the running service uses.
 */
public abstract class ServiceStatus {

    public static final class Active extends ServiceStatus {
        public final Profile profile;

        public Active(Profile profile) {
            this.profile = profile;
        }
    }
}

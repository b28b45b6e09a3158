/*
 * Holds the relative REST paths of the appliance management API, grouped into network, upgrade, OS
 * and config areas. Callers hand these paths to a RestClient. A path that contains a {nic}
 * placeholder also has a _FMT twin, which callers fill with String.format.
 */
package com.vmware.va.client;

import com.vmware.rest.client.util.RequestHelper;

public class Const {

    public static final String NETWORK = "/config/network";
    public static final String NETWORK_HOSTNAME = "/config/network/hostname";
    public static final String NETWORK_DNS = "/config/network/dns";
    public static final String NETWORK_NICS = "/config/network/nics";
    public static final String NETWORK_NICS_BY_ID = "/config/network/nics/{nic}";
    /**
     * RequestHelper.pathToFmt turns the template into a format string once, at class
     * initialization. If the template above changes, this derived value follows it.
     */
    public static final String NETWORK_NICS_BY_ID_FMT = RequestHelper.pathToFmt(NETWORK_NICS_BY_ID);
    public static final String NETWORK_NICS_BY_ID_STATIC_ROUTES = "/config/network/nics/{nic}/static-routes";
    public static final String NETWORK_NICS_BY_ID_STATIC_ROUTES_FMT = RequestHelper.pathToFmt(NETWORK_NICS_BY_ID_STATIC_ROUTES);

    public static final String UPGRADE = "/upgrade";
    public static final String UPGRADE_URL = "/upgrade/repository-url";

    public static final String REBOOT_OS = "/os/reboot";
    public static final String REBOOT_SERVICES = "/os/reboot-services";
    public static final String CONFIGURE_SSHD = "/os/sshd";
    public static final String SSH_PUBLIC_KEY = "/os/ssh-public-key";
    public static final String SSH_SCAN_HOST = "/os/ssh/scan-host";
    public static final String SSH_TRUST_HOST = "/os/ssh/trust-host";
    public static final String SSH_UNTRUST_HOST = "/os/ssh/untrust-host";
    public static final String SSH_TRUSTED_HOSTS = "/os/ssh/trusted-hosts";
    public static final String CONFIGURE_NTP = "/os/ntp";
    public static final String CONFIGURE_ACCOUNT_LOCKOUT = "/os/account-lockout";
    /**
     * This check lives under /appliance, while CHECK_ROOT_PASSWORD_EXPIRED below lives under
     * /config, so the two constants are not interchangeable.
     */
    public static final String APPLIANCE_CHECK_ROOT_PASSWORD_EXPIRED = "/appliance/root-password-expired";

    public static final String CHECK_ROOT_PASSWORD_EXPIRED = "/config/root-password-expired";
    public static final String LOCAL_CERTIFICATE = "/config/certificate";

}

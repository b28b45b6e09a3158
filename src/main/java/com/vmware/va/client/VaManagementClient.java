package com.vmware.va.client;

import com.fasterxml.jackson.core.type.TypeReference;
import com.vmware.rest.client.http.HttpMethod;
import com.vmware.rest.client.http.Response;
import com.vmware.rest.client.http.ResponseDeserializer;
import com.vmware.rest.client.json.RestClient;
import com.vmware.rest.client.util.RequestHelper;
import com.vmware.task.rest.model.ApiTask;
import com.vmware.va.certificate.CertificateResponse;
import com.vmware.va.net.AdapterInfo;
import com.vmware.va.net.ConfigureAdapterRequest;
import com.vmware.va.net.DnsConfig;
import com.vmware.va.net.HostnameInfo;
import com.vmware.va.net.StaticRoute;
import com.vmware.va.ntp.ConfigureNtpSeversRequest;
import com.vmware.va.ntp.NtpServersResponse;
import com.vmware.va.security.AccountLockoutConfig;
import com.vmware.va.security.RootPasswordExpired;
import com.vmware.va.sshd.ConfigureSshdRequest;
import com.vmware.va.sshd.ConfigureSshdResponse;
import com.vmware.va.upgrade.AvailableUpgrades;
import com.vmware.va.upgrade.RepositoryConfig;
import com.vmware.va.upgrade.UpgradeRequest;

import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.entity.ByteArrayEntity;

/**
 * Thin wrapper over RestClient for appliance configuration. Long-running operations return a task
 * object built by the TaskDeserializerFactory instead of a plain body.
 */
public class VaManagementClient {

    /**
     * These anonymous TypeReference subclasses keep the List element type at runtime so Jackson
     * can build typed lists. They hold no state, so one shared instance is enough.
     */
    protected static final TypeReference<List<AdapterInfo>> LIST_OF_ADAPTER_INFOS = new TypeReference<List<AdapterInfo>>() {};
    protected static final TypeReference<List<StaticRoute>> LIST_OF_STATIC_ROUTES = new TypeReference<List<StaticRoute>>() {};

    protected final RestClient client;
    protected final TaskDeserializerFactory factory;

    public VaManagementClient(RestClient client, TaskDeserializerFactory factory) {
        this.client = client;
        this.factory = factory;
    }

    /**
     * get the host name information for the appliance
     *
     * @return host name
     */
    public String getHostname() {
        return client.get(Const.NETWORK_HOSTNAME, HostnameInfo.class).hostname;
    }

    /**
     * set the host name information for the appliance
     *
     * @param hostname host name to assign to the system
     */
    public void setHostname(String hostname) {
        // Void.class means any response body is ignored.
        client.post(Const.NETWORK_HOSTNAME, new HostnameInfo(hostname), Void.class);
    }

    /**
     * Get the DNS configuration of the Appliance.
     *
     * @return dns configuration
     */
    public DnsConfig getDns() {
        return client.get(Const.NETWORK_DNS, DnsConfig.class);
    }

    /**
     * Set the DNS configuration of the Appliance.
     *
     * @param config dns config object to set
     */
    public void setDns(DnsConfig config) {
        client.post(Const.NETWORK_DNS, config, Void.class);
    }

    /**
     * Check if the root password has expired.
     * @return {@link RootPasswordExpired}
     */
    public RootPasswordExpired isRootPasswordExpired() {
        return client.get(Const.CHECK_ROOT_PASSWORD_EXPIRED, RootPasswordExpired.class);
    }

    /**
     * Get local certificate.
     * @return {@link CertificateResponse}
     */
    public CertificateResponse getLocalCertificate() {
       return client.get(Const.LOCAL_CERTIFICATE, CertificateResponse.class);
    }

    /**
     * Get all nics.
     * @return list of {@link AdapterInfo}
     */
    public List<AdapterInfo> getNics() {
        return client.get(Const.NETWORK_NICS, LIST_OF_ADAPTER_INFOS);
    }

    /**
     * Get static routes for the given nic.
     * @param nic
     * @return list of {@link StaticRoute}
     */
    public List<StaticRoute> getStaticRoutes(String nic) {
        // The nic value is inserted into the path as given, without escaping. A null nic becomes
        // the text "null".
        return client.get(String.format(Const.NETWORK_NICS_BY_ID_STATIC_ROUTES_FMT, nic), LIST_OF_STATIC_ROUTES);
    }

    /**
     * Add static-route to the given nic. Returns the update list of static routes
     * @param nic
     * @param staticRoute
     * @return list of {@link StaticRoute}
     */
    public List<StaticRoute> addStaticRoute(String nic, StaticRoute staticRoute) {
        return client.post(String.format(Const.NETWORK_NICS_BY_ID_STATIC_ROUTES_FMT, nic), staticRoute, LIST_OF_STATIC_ROUTES);
    }

    /**
     * Delete static-route from the given nic. Returns the update list of static routes
     * @param nic
     * @param staticRoute
     * @return list of {@link StaticRoute}
     */
    public List<StaticRoute> removeStaticRoute(String nic, StaticRoute staticRoute) {
        // The route to remove is identified twice: by these query parameters and by the request
        // body below, both taken from the same object.
        List<NameValuePair> pairs = Arrays.asList(
                RequestHelper.buildNameValuePair("destination", staticRoute.destination),
                RequestHelper.buildNameValuePair("gateway", staticRoute.gateway),
                RequestHelper.buildNameValuePair("metric", staticRoute.metric));

        String url = RequestHelper.buildUri(String.format(Const.NETWORK_NICS_BY_ID_STATIC_ROUTES_FMT, nic), pairs).toString();
        return client.delete(url, staticRoute, LIST_OF_STATIC_ROUTES);
    }

    /**
     * Get the given nic info.
     * @param nic
     * @return {@link AdapterInfo}
     */
    public AdapterInfo getNic(String nic) {
        return client.get(String.format(Const.NETWORK_NICS_BY_ID_FMT, nic), AdapterInfo.class);
    }

    /**
     * Configure the given nic.
     * @param nic
     * @param spec
     * @return {@link AdapterInfo}
     */
    public AdapterInfo configureNic(String nic, ConfigureAdapterRequest spec) {
        return client.post(String.format(Const.NETWORK_NICS_BY_ID_FMT, nic), spec, AdapterInfo.class);
    }

    /**
     * Return the repository configuration of the appliance VAMI.
     * @return RepositoryConfig
     */
    public RepositoryConfig getRepoConfig() {
        return client.get(Const.UPGRADE_URL, RepositoryConfig.class);
    }

    /**
     * Update the repository configuration of the appliance VAMI.
     * @param repositoryConfig
     */
    public void setRepoConfig(RepositoryConfig repositoryConfig) {
	    client.post(Const.UPGRADE_URL, repositoryConfig, Void.class);
    }

    /**
     * Check for upgrades from repository configured in /upgrade/repository-url.
     * @return {@link ApiTask}
     */
    public <T extends ApiTask<AvailableUpgrades>> T checkUpgrades() {
        // T is inferred at the call site. The factory must return a deserializer whose task type
        // matches what the caller assigns, or a ClassCastException occurs in the caller.
        ResponseDeserializer<T> deserializer = factory.deserializer(AvailableUpgrades.class);
        return client.exchange(HttpMethod.GET, Const.UPGRADE, null, null, deserializer).body;
    }

    /**
     * Start upgrade to upgrade to the given version.
     *
     * @return {@link ApiTask}
     */
    public <T extends ApiTask<Void>> T upgrade(String toBranch) {
        ResponseDeserializer<T> deserializer = factory.deserializer(Void.class);
        // The target branch travels in the request body. The result is a task, not the finished
        // upgrade.
        return client.exchange(HttpMethod.POST, Const.UPGRADE, new UpgradeRequest(toBranch), null, deserializer).body;
    }

    /**
     * Restart the appliance services.
     *
     * @return {@link ApiTask}
     */
    public <T extends ApiTask<Void>> T restartDrServices() {
        ResponseDeserializer<T> deserializer = factory.deserializer(Void.class);
        // Same task-returning pattern as upgrade, with no request body.
        return client.exchange(HttpMethod.POST, Const.REBOOT_SERVICES, null, null, deserializer).body;
    }

    /**
     * Reboot the appliance.
     *
     * @return {@link ApiTask}
     */
    public <T extends ApiTask<Void>> T rebootOs() {
        ResponseDeserializer<T> deserializer = factory.deserializer(Void.class);
        return client.exchange(HttpMethod.POST, Const.REBOOT_OS, null, null, deserializer).body;
    }

    /**
     * Return current sshd config.
     * @return ConfigureSshdResponse
     */
    public ConfigureSshdResponse getSshdStatus() {
        return client.get(Const.CONFIGURE_SSHD, ConfigureSshdResponse.class);
    }

    /**
     * Configure the sshd using the request provided.
     * @param request
     * @return ConfigureSshdResponse
     */
    public ConfigureSshdResponse configureSshd(ConfigureSshdRequest request) {
        return client.post(Const.CONFIGURE_SSHD, request, ConfigureSshdResponse.class);
    }

    /**
     * get the ntp servers for the appliance.
     * @return NtpServersResponse
     */
    public NtpServersResponse getNtpServers() {
        return client.get(Const.CONFIGURE_NTP, NtpServersResponse.class);
    }

    /**
     * Configure the ntp using the request provided.
     * @param request
     */
    public void configureNtpServers(ConfigureNtpSeversRequest request) {
        client.post(Const.CONFIGURE_NTP, request, Void.class);
    }


    /**
     * get the account lockout configuration for the appliance.
     * @return AccountLockoutConfig
     */
    public AccountLockoutConfig getAccountLockoutConfiguration() {
        return client.get(Const.CONFIGURE_ACCOUNT_LOCKOUT, AccountLockoutConfig.class);
    }
    /**
     * Regenerate the local certificate of the appliance.
     *
     * @return {@link ApiTask}
     */
    public <T extends ApiTask<Void>> T regenerateLocalCertificate() {
        ResponseDeserializer<T> deserializer = factory.deserializer(Void.class);
        // PUT on the certificate path asks the server to regenerate. No body is sent.
        return client.exchange(HttpMethod.PUT, Const.LOCAL_CERTIFICATE, null, null, deserializer).body;
    }

    /**
     * Replace the local certificate with the given certificate.
     *
     * @param bytes - content of the certificate
     * @param secret - optional secret sent in the "Secret" header
     * @return {@link ApiTask}
     */
    public <T extends ApiTask<Void>> T replaceCertificate(byte[] bytes, String secret) {
        // Secret is added to the map returned by this supplier, so the supplier must hand out a
        // fresh mutable map on every call. Otherwise the header would stay on later requests.
        Map<String, List<String>> headers = client.defaultHeadersSupplier.get();
        // With a null secret, the header is left out entirely.
        if (secret != null)
            headers.put("Secret", Arrays.asList(secret));
        // genericExchange is used because the body is the raw certificate bytes, not a
        // JSON-serialized object. It returns the unparsed response stream.
        Response<InputStream> response = client.genericExchange(HttpMethod.POST, Const.LOCAL_CERTIFICATE, () -> new ByteArrayEntity(bytes), headers);
        ResponseDeserializer<T> responseDeserializer = factory.deserializer(Void.class);
        // The raw response still needs the success check, task decoding and error decoding. These
        // are applied here explicitly with the client's default checker and deserializers.
        return client.convert(response, client.defaultSuccessChecker, responseDeserializer, client.defaultErrorDeserializer)
                .body;
    }
}

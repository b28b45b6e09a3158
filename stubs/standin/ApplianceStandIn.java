// Stand-in for the appliance's management API, which configures a machine and is not rebuilt here:
// a plain HTTP server on 127.0.0.1 that answers every path VaManagementClient calls from a small
// in-memory state, so that the client's calls can run end to end.
package standin;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.vmware.h4.api.error.Fault;
import com.vmware.h4.api.error.exceptions.GenericServerException;
import com.vmware.task.rest.model.ApiTask;
import com.vmware.va.certificate.CertificateResponse;
import com.vmware.va.certificate.X509CertDetails;
import com.vmware.va.client.Const;
import com.vmware.va.exceptions.EmptyCertificateContainerException;
import com.vmware.va.exceptions.InvalidCertificatePasswordException;
import com.vmware.va.exceptions.MalformedCertificateException;
import com.vmware.va.exceptions.MultipleContainerEntriesException;
import com.vmware.va.exceptions.net.NetworkAdapterNotFound;
import com.vmware.va.exceptions.net.StaticRouteNotFound;
import com.vmware.va.net.AdapterConfigMode;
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

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.UnrecoverableKeyException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public class ApplianceStandIn {

    private static final String PASSWORD = "appliance";

    private final ObjectMapper mapper = new ObjectMapper();
    private final HttpServer server;
    private String hostname = "appliance";
    private DnsConfig dns = new DnsConfig(null, null);
    private final Map<String, AdapterInfo> nics = new TreeMap<>();
    private final Map<String, List<StaticRoute>> routes = new HashMap<>();
    private RepositoryConfig repository = new RepositoryConfig("https://updates.appliance.local/repo");
    private final List<String> branches = new ArrayList<>(List.of("2.1", "3.0"));
    private boolean sshd;
    private List<String> ntpServers = List.of();
    private X509Certificate certificate;

    public ApplianceStandIn(int port) throws Exception {
        nics.put("eth0", new AdapterInfo("eth0", List.of(), null, 1500, "00:50:56:00:00:01", "UP", AdapterConfigMode.DHCP_V4));
        certificate = load(newPkcs12("CN=appliance", PASSWORD), PASSWORD);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws Exception {
        ApplianceStandIn appliance = new ApplianceStandIn(Integer.parseInt(args[0]));
        System.out.println("Stand-in appliance on http://127.0.0.1:" + appliance.port());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Makes a PKCS#12 file with one new self-signed key pair, by the JDK's keytool.
     */
    public static byte[] newPkcs12(String dname, String password) throws IOException, InterruptedException {
        Path file = Files.createTempFile("appliance", ".p12");
        Files.delete(file);
        Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-keyalg", "RSA", "-alias", "appliance", "-dname", dname, "-validity", "365",
                "-storetype", "PKCS12", "-keystore", file.toString(), "-storepass", password).inheritIO().start();
        if (keytool.waitFor() != 0)
            throw new IOException("keytool failed");
        try {
            return Files.readAllBytes(file);
        } finally {
            Files.delete(file);
        }
    }

    /**
     * The certificate of the one key entry of a PKCS#12 file.
     */
    private static X509Certificate load(byte[] pkcs12, String secret) throws GeneralSecurityException {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try {
            store.load(new ByteArrayInputStream(pkcs12), secret == null ? null : secret.toCharArray());
        } catch (IOException e) {
            throw e.getCause() instanceof UnrecoverableKeyException
                    ? new InvalidCertificatePasswordException() : new MalformedCertificateException();
        }
        List<String> keys = new ArrayList<>();
        for (String alias : Collections.list(store.aliases()))
            if (store.isKeyEntry(alias))
                keys.add(alias);
        if (keys.isEmpty())
            throw new EmptyCertificateContainerException();
        if (keys.size() > 1)
            throw new MultipleContainerEntriesException();
        return (X509Certificate) store.getCertificate(keys.get(0));
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object answer;
        try {
            answer = answer(exchange);
        } catch (GenericServerException e) {
            Fault fault = e.getClass().getAnnotation(Fault.class);
            status = fault.httpStatus();
            answer = Map.of("errorCode", fault.errorCode(), "message", e.getMessage());
        } catch (Exception e) {
            status = 500;
            answer = Map.of("message", String.valueOf(e));
        }
        byte[] body = answer == null ? new byte[0] : mapper.writeValueAsBytes(answer);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private Object answer(HttpExchange exchange) throws Exception {
        String path = exchange.getRequestURI().getPath();
        String nic = null;
        if (path.startsWith(Const.NETWORK_NICS + "/")) {
            String[] parts = path.split("/");
            nic = parts[4];
            if (!nics.containsKey(nic))
                throw new NetworkAdapterNotFound(nic);
            path = parts.length > 5 ? Const.NETWORK_NICS_BY_ID_STATIC_ROUTES : Const.NETWORK_NICS_BY_ID;
        }
        String method = exchange.getRequestMethod();
        switch (method + " " + path) {
            case "GET " + Const.NETWORK_HOSTNAME:
                return new HostnameInfo(hostname);
            case "POST " + Const.NETWORK_HOSTNAME:
                hostname = read(exchange, HostnameInfo.class).hostname;
                return null;
            case "GET " + Const.NETWORK_DNS:
                return dns;
            case "POST " + Const.NETWORK_DNS:
                dns = read(exchange, DnsConfig.class);
                return null;
            case "GET " + Const.CHECK_ROOT_PASSWORD_EXPIRED:
                return new RootPasswordExpired(false);
            case "GET " + Const.LOCAL_CERTIFICATE:
                return new CertificateResponse(X509CertDetails.fromX509Certificate(certificate));
            case "PUT " + Const.LOCAL_CERTIFICATE:
                certificate = load(newPkcs12("CN=appliance", PASSWORD), PASSWORD);
                return task(null);
            case "POST " + Const.LOCAL_CERTIFICATE:
                certificate = load(exchange.getRequestBody().readAllBytes(), exchange.getRequestHeaders().getFirst("Secret"));
                return task(null);
            case "GET " + Const.NETWORK_NICS:
                return nics.values();
            case "GET " + Const.NETWORK_NICS_BY_ID:
                return nics.get(nic);
            case "POST " + Const.NETWORK_NICS_BY_ID:
                ConfigureAdapterRequest spec = read(exchange, ConfigureAdapterRequest.class);
                AdapterInfo old = nics.get(nic);
                nics.put(nic, new AdapterInfo(nic, spec.address == null ? List.of() : List.of(spec.address),
                        spec.gateway, spec.mtu, old.mac, old.state, spec.configMode));
                return nics.get(nic);
            case "GET " + Const.NETWORK_NICS_BY_ID_STATIC_ROUTES:
                return routes(nic);
            case "POST " + Const.NETWORK_NICS_BY_ID_STATIC_ROUTES:
                routes(nic).add(read(exchange, StaticRoute.class));
                return routes(nic);
            case "DELETE " + Const.NETWORK_NICS_BY_ID_STATIC_ROUTES:
                StaticRoute route = read(exchange, StaticRoute.class);
                if (!routes(nic).remove(route))
                    throw new StaticRouteNotFound(route.destination, route.gateway, route.metric);
                return routes(nic);
            case "GET " + Const.UPGRADE_URL:
                return repository;
            case "POST " + Const.UPGRADE_URL:
                repository = read(exchange, RepositoryConfig.class);
                return null;
            case "GET " + Const.UPGRADE:
                return task(new AvailableUpgrades(branches));
            case "POST " + Const.UPGRADE:
                branches.remove(read(exchange, UpgradeRequest.class).toBranch);
                return task(null);
            case "POST " + Const.REBOOT_SERVICES:
            case "POST " + Const.REBOOT_OS:
                return task(null);
            case "GET " + Const.CONFIGURE_SSHD:
                return new ConfigureSshdResponse(sshd);
            case "POST " + Const.CONFIGURE_SSHD:
                sshd = read(exchange, ConfigureSshdRequest.class).enabled;
                return new ConfigureSshdResponse(sshd);
            case "GET " + Const.CONFIGURE_NTP:
                return new NtpServersResponse(ntpServers);
            case "POST " + Const.CONFIGURE_NTP:
                ntpServers = read(exchange, ConfigureNtpSeversRequest.class).servers;
                return null;
            case "GET " + Const.CONFIGURE_ACCOUNT_LOCKOUT:
                return new AccountLockoutConfig(5, 900);
            default:
                throw new UnsupportedOperationException(method + " " + path);
        }
    }

    private <T> T read(HttpExchange exchange, Class<T> type) throws IOException {
        return mapper.readValue(exchange.getRequestBody(), type);
    }

    private List<StaticRoute> routes(String nic) {
        return routes.computeIfAbsent(nic, key -> new ArrayList<>());
    }

    /**
     * Long-running calls finish at once.
     */
    private static ApiTask<Object> task(Object result) {
        return new ApiTask<>(UUID.randomUUID().toString(), "SUCCESS", result);
    }
}

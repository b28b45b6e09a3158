/*
 * Runs VaManagementClient calls end to end against an ApplianceStandIn HTTP server. It checks that
 * settings written read back, and that server faults reach the caller as RestClientException with
 * the fault's status and message. One server and one client serve every test, so changes such as
 * the hostname, eth0 settings or a removed upgrade branch persist between tests. Each assertion
 * still holds whatever order the tests run in.
 */
package com.vmware.va.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.vmware.rest.client.json.RestClient;
import com.vmware.rest.client.json.RestClient.RestClientException;
import com.vmware.task.rest.model.ApiTask;
import com.vmware.va.certificate.X509CertDetails;
import com.vmware.va.certificate.X509CertDetailsTest;
import com.vmware.va.exceptions.InvalidCertificatePasswordException;
import com.vmware.va.exceptions.MalformedCertificateException;
import com.vmware.va.exceptions.net.NetworkAdapterNotFound;
import com.vmware.va.exceptions.net.StaticRouteNotFound;
import com.vmware.va.net.AdapterConfigMode;
import com.vmware.va.net.AdapterInfo;
import com.vmware.va.net.ConfigureAdapterRequest;
import com.vmware.va.net.DnsConfig;
import com.vmware.va.net.StaticRoute;
import com.vmware.va.ntp.ConfigureNtpSeversRequest;
import com.vmware.va.security.AccountLockoutConfig;
import com.vmware.va.sshd.ConfigureSshdRequest;
import com.vmware.va.upgrade.AvailableUpgrades;
import com.vmware.va.upgrade.RepositoryConfig;

import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import example.ApplianceExample;
import standin.ApplianceStandIn;

public class VaManagementClientTest {

    private static ApplianceStandIn appliance;
    private static VaManagementClient client;

    @BeforeClass
    public static void startAppliance() throws Exception {
        // Port 0 makes the system pick a free port; port() then reads the bound one for the base
        // URL.
        appliance = new ApplianceStandIn(0);
        client = new VaManagementClient(new RestClient("http://127.0.0.1:" + appliance.port()),
                ApplianceExample.taskFactory(new ObjectMapper()));
    }

    @AfterClass
    public static void stopAppliance() {
        appliance.stop();
    }

    @Test
    public void hostnameIsSetAndRead() {
        client.setHostname("va.example");
        assertEquals("va.example", client.getHostname());
    }

    @Test
    public void dnsIsSetAndRead() {
        DnsConfig dns = new DnsConfig(List.of("ns1.example"), List.of("example"));
        client.setDns(dns);
        assertEquals(dns, client.getDns());
    }

    @Test
    public void rootPasswordIsNotExpired() {
        assertFalse(client.isRootPasswordExpired().expired);
    }

    @Test
    public void localCertificateIsRead() {
        X509CertDetails certificate = client.getLocalCertificate().certificate;
        // Every certificate the server holds is made with the DN CN=appliance: at start, on
        // regeneration and in the replacement test. So this holds in any order, and 64 is the hex
        // length of a 32-byte SHA-256 digest.
        assertEquals(Map.of("CN", "appliance"), certificate.issuedTo);
        assertEquals(64, certificate.thumbPrint.length());
    }

    @Test
    public void regeneratedCertificateIsAnotherOne() {
        String before = client.getLocalCertificate().certificate.thumbPrint;
        // Regeneration makes a new key pair, so the thumbprint changes; the server finishes such
        // tasks at once, with state SUCCESS.
        ApiTask<Void> task = client.regenerateLocalCertificate();
        assertEquals("SUCCESS", task.state);
        assertNotEquals(before, client.getLocalCertificate().certificate.thumbPrint);
    }

    @Test
    public void replacedCertificateIsTheUploadedOne() throws Exception {
        byte[] pkcs12 = ApplianceStandIn.newPkcs12("CN=appliance", "secret");
        X509CertDetails uploaded = X509CertDetails.fromX509Certificate(X509CertDetailsTest.certificateOf(pkcs12, "secret"));
        ApiTask<Void> task = client.replaceCertificate(pkcs12, "secret");
        assertEquals("SUCCESS", task.state);
        assertEquals(uploaded, client.getLocalCertificate().certificate);

        // A wrong secret makes the keystore load fail with an UnrecoverableKeyException cause,
        // which the server reports as InvalidCertificatePasswordException. The certificate
        // uploaded above stays, since loading fails before it is replaced.
        RestClientException wrongSecret = assertThrows(RestClientException.class, () -> client.replaceCertificate(pkcs12, "wrong"));
        assertEquals(400, wrongSecret.status);
        assertEquals(new InvalidCertificatePasswordException().getMessage(), wrongSecret.getMessage());
        RestClientException malformed = assertThrows(RestClientException.class,
                () -> client.replaceCertificate("no PKCS#12".getBytes(), "secret"));
        assertEquals(new MalformedCertificateException().getMessage(), malformed.getMessage());
    }

    @Test
    public void nicIsConfiguredAndRead() {
        // The server starts with the one adapter eth0 and never adds another.
        assertEquals("eth0", client.getNics().get(0).name);
        // The server builds the adapter from the request, keeps its MAC and state, then returns
        // it; the later read must give an equal one.
        AdapterInfo configured = client.configureNic("eth0",
                new ConfigureAdapterRequest("192.0.2.10/24", "192.0.2.1", 9000, AdapterConfigMode.STATIC_V4));
        assertEquals(List.of("192.0.2.10/24"), configured.addresses);
        assertEquals(configured, client.getNic("eth0"));

        // An unknown adapter in any path under the adapter list fails with NetworkAdapterNotFound
        // before the method is looked at.
        RestClientException e = assertThrows(RestClientException.class, () -> client.getNic("eth9"));
        assertEquals(404, e.status);
        assertEquals(new NetworkAdapterNotFound("eth9").getMessage(), e.getMessage());
    }

    @Test
    public void staticRouteIsAddedAndRemoved() {
        StaticRoute route = new StaticRoute("198.51.100.0/24", "192.0.2.1", 10);
        // Only this test adds routes, so eth0 holds just this one; add and remove each answer with
        // the adapter's whole updated list.
        assertEquals(List.of(route), client.addStaticRoute("eth0", route));
        assertEquals(List.of(route), client.getStaticRoutes("eth0"));
        assertEquals(List.of(), client.removeStaticRoute("eth0", route));

        // No route equal by destination, gateway and metric is left, so StaticRouteNotFound with
        // those three values comes back.
        RestClientException e = assertThrows(RestClientException.class, () -> client.removeStaticRoute("eth0", route));
        assertEquals(404, e.status);
        assertEquals(new StaticRouteNotFound("198.51.100.0/24", "192.0.2.1", 10).getMessage(), e.getMessage());
    }

    @Test
    public void repoConfigIsSetAndRead() {
        client.setRepoConfig(new RepositoryConfig("https://repo.example/va"));
        assertEquals("https://repo.example/va", client.getRepoConfig().url);
    }

    @Test
    public void upgradedBranchIsNoLongerOffered() {
        ApiTask<AvailableUpgrades> check = client.checkUpgrades();
        // The server offers two branches at start and drops one per upgrade; only this test
        // upgrades, so the list has a first entry here.
        String branch = check.result.branches.get(0);
        ApiTask<Void> upgrade = client.upgrade(branch);
        assertEquals("SUCCESS", upgrade.state);
        ApiTask<AvailableUpgrades> after = client.checkUpgrades();
        assertFalse(after.result.branches.contains(branch));
    }

    @Test
    public void servicesRestartAndOsReboots() {
        ApiTask<Void> restart = client.restartDrServices();
        ApiTask<Void> reboot = client.rebootOs();
        assertEquals("SUCCESS", restart.state);
        assertEquals("SUCCESS", reboot.state);
    }

    @Test
    public void sshdIsConfiguredAndRead() {
        assertTrue(client.configureSshd(new ConfigureSshdRequest(true)).enabled);
        assertTrue(client.getSshdStatus().enabled);
    }

    @Test
    public void ntpServersAreConfiguredAndRead() {
        client.configureNtpServers(new ConfigureNtpSeversRequest(List.of("ntp.example")));
        assertEquals(List.of("ntp.example"), client.getNtpServers().servers);
    }

    @Test
    public void accountLockoutConfigurationIsRead() {
        AccountLockoutConfig config = client.getAccountLockoutConfiguration();
        assertNotNull(config.maxFailedAttempts);
        assertNotNull(config.unlockTime);
    }
}

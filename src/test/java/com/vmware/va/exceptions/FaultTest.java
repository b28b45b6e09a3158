/*
 * Checks that fault exceptions carry the error code and HTTP status of their @Fault annotation. It
 * also checks that each message is the annotation's default text with the constructor arguments
 * filled in order, as GatewayNotInSubnet's two arguments show.
 */
package com.vmware.va.exceptions;

import static org.junit.Assert.assertEquals;

import com.vmware.h4.api.error.Fault;
import com.vmware.h4.api.error.exceptions.GenericServerException;
import com.vmware.va.exceptions.net.GatewayNotInSubnet;
import com.vmware.va.exceptions.net.NetworkAdapterNotFound;

import org.junit.Test;

public class FaultTest {

    @Test
    public void messageIsTheDefaultMessageFilledWithTheArguments() {
        assertFault(new MalformedCertificateException(), "MalformedCertificate", 400,
                "The provided file is not a valid PKCS#12 certificate.");
        assertFault(new NetworkAdapterNotFound("eth7"), "NetworkAdapterNotFound", 404,
                "Network adapter 'eth7' was not found.");
        assertFault(new GatewayNotInSubnet("gw.example", "host.example"), "GatewayNotInSubnet", 400,
                "'gw.example' is not in the subnet of 'host.example'");
    }

    private static void assertFault(GenericServerException e, String errorCode, int httpStatus, String message) {
        // getAnnotation returns null when the class has no @Fault visible at run time, and the
        // next line then fails with NullPointerException rather than an assertion error.
        Fault fault = e.getClass().getAnnotation(Fault.class);
        assertEquals(errorCode, fault.errorCode());
        assertEquals(httpStatus, fault.httpStatus());
        assertEquals(message, e.getMessage());
    }
}

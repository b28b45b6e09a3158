/*
 * Error for a gateway that lies outside the subnet of a given address, reported as HTTP 400.
 */
package com.vmware.va.exceptions.net;

import com.vmware.h4.api.error.Fault;
import com.vmware.h4.api.error.exceptions.GenericServerException;

@Fault(errorCode = "GatewayNotInSubnet", httpStatus = 400, defaultMessage = "'%s' is not in the subnet of '%s'")
public class GatewayNotInSubnet extends GenericServerException {
      public final String gateway;
      public final String address;

      public GatewayNotInSubnet(String gateway, String address) {
            // Argument order follows the message: gateway for the first %s, address for the
            // second.
            super(new String[]{gateway, address});
            this.gateway = gateway;
            this.address = address;
      }
}

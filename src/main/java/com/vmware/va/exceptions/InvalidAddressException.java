/*
 * Error for values that are not valid IPv4 addresses, IPv6 addresses or FQDNs, reported as HTTP
 * 400.
 */
package com.vmware.va.exceptions;

import com.vmware.h4.api.error.Fault;
import com.vmware.h4.api.error.exceptions.GenericServerException;

import java.util.Arrays;
import java.util.List;

@Fault(
            errorCode = "InvalidAddress",
            defaultMessage = "One or more of the specified addresses: '%s' is not a valid IPv4 address, IPv6 address or FQDN.",
            httpStatus = 400
)
public class InvalidAddressException extends GenericServerException {
      public final List<String> addresses;

      public InvalidAddressException(String address) {
            super(new String[]{address});
            // Splits on commas, so "a,b" gives the fixed-size list [a, b].
            this.addresses = Arrays.asList(address.split(","));
      }

      public InvalidAddressException(List<String> addresses) {
            // Joins with commas, so [a, b] becomes the single message argument "a,b".
            super(new String[]{String.join(",", addresses)});
            this.addresses = addresses;
      }
}

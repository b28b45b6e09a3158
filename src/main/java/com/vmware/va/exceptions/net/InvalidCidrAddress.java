package com.vmware.va.exceptions.net;

import com.vmware.h4.api.error.Fault;
import com.vmware.h4.api.error.exceptions.GenericServerException;

@Fault(errorCode = "InvalidCidrAddress", httpStatus = 400, defaultMessage = "'%s' is not a valid CIDR address - an IP address must be followed by '/' and a prefix.")
public class InvalidCidrAddress extends GenericServerException {
      public final String address;

      public InvalidCidrAddress(String address) {
            super(new String[]{address});
            this.address = address;
      }
}

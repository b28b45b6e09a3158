/*
 * Error for a value that is not a valid IP address, reported as HTTP 400; the value is the single
 * argument of the message.
 */
package com.vmware.va.exceptions.net;

import com.vmware.h4.api.error.Fault;
import com.vmware.h4.api.error.exceptions.GenericServerException;

@Fault(errorCode = "InvalidIpAddress", httpStatus = 400, defaultMessage = "'%s' is not a valid IP address.")
public class InvalidIpAddress extends GenericServerException {

      public final String address;

      public InvalidIpAddress(String address) {
            super(new String[]{ address });
            this.address = address;
      }
}

/*
 * Error for a destination that is neither a valid network nor a valid IP address, reported as HTTP
 * 400.
 */
package com.vmware.va.exceptions.net;

import com.vmware.h4.api.error.Fault;
import com.vmware.h4.api.error.exceptions.GenericServerException;

@Fault(errorCode = "InvalidDestinationAddress", httpStatus = 400, defaultMessage = "'%s' is not a valid network or IP address.")
public class InvalidDestinationAddress extends GenericServerException {
      public final String destination;

      public InvalidDestinationAddress(String destination) {
            // The destination is the message's single argument.
            super(new String[]{destination});
            this.destination = destination;
      }
}

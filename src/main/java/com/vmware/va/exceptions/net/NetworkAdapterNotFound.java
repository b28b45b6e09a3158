/*
 * Error for a network adapter name that does not exist, reported as HTTP 404 rather than 400; the
 * name is the single message argument.
 */
package com.vmware.va.exceptions.net;

import com.vmware.h4.api.error.Fault;
import com.vmware.h4.api.error.exceptions.GenericServerException;

@Fault(errorCode = "NetworkAdapterNotFound", httpStatus = 404, defaultMessage = "Network adapter '%s' was not found.")
public class NetworkAdapterNotFound extends GenericServerException {

      public final String nic;

      public NetworkAdapterNotFound(String nic) {
            super(new String[]{ nic });
            this.nic = nic;
      }
}

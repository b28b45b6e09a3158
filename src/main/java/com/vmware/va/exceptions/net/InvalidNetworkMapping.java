/*
 * Error for mapping a source network to a destination network that is not backed by an overlay
 * segment, reported as HTTP 400.
 */
package com.vmware.va.exceptions.net;

import com.vmware.h4.api.error.Fault;
import com.vmware.h4.api.error.exceptions.GenericServerException;

@Fault(
            errorCode = "InvalidNetworkMapping",
            httpStatus = 400,
            defaultMessage = "'%s' is not a valid destination network for source network '%s', because it is not backed by overlay segment."
)
public class InvalidNetworkMapping extends GenericServerException {
      public final String destinationNetwork;
      public final String sourceNetwork;

      public InvalidNetworkMapping(String destinationNetwork, String sourceNetwork) {
            // Destination comes first because the message names it in the first %s and names the
            // source in the second.
            super(new String[]{destinationNetwork, sourceNetwork});
            this.destinationNetwork = destinationNetwork;
            this.sourceNetwork = sourceNetwork;
      }
}

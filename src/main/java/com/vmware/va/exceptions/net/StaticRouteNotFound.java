/*
 * Error for a static route, identified by its destination, gateway and metric, that does not
 * exist, reported as HTTP 404.
 */
package com.vmware.va.exceptions.net;

import com.vmware.h4.api.error.Fault;
import com.vmware.h4.api.error.exceptions.GenericServerException;

@Fault(errorCode = "StaticRouteNotFound", httpStatus = 404, defaultMessage = "Static route with destination '%s', gateway '%s' and metric '%s' was not found.")
public class StaticRouteNotFound extends GenericServerException {

      public final String destination;
      public final String gateway;
      public final int metric;

      public StaticRouteNotFound(String destination, String gateway, int metric) {
            // Turns the metric into text so that both constructors share one path.
            this(destination, gateway, Integer.toString(metric));
      }

      public StaticRouteNotFound(String destination, String gateway, String metric) {
            super(new String[]{ destination, gateway, metric });
            this.destination = destination;
            this.gateway = gateway;
            // The metric is parsed back from its text, so a string that is not a decimal integer
            // makes Integer.parseInt throw NumberFormatException.
            this.metric = Integer.parseInt(metric);
      }
}

/*
 * Describes one route of a network adapter: a destination, a gateway and a metric that may be
 * null, bound to JSON fields of the same names. equals and hashCode compare all three fields, so a
 * route rebuilt from JSON matches an equal one already in a list.
 */
package com.vmware.va.net;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

public class StaticRoute {

      public final String destination;
      public final String gateway;
      public final Integer metric;

      @JsonCreator
      public StaticRoute(@JsonProperty("destination") String destination,
                        @JsonProperty("gateway") String gateway,
                        @JsonProperty("metric") Integer metric) {
            this.destination = destination;
            this.gateway = gateway;
            this.metric = metric;
      }

      @Override
      public boolean equals(final Object o) {
            if (this == o)
                  return true;
            if (!(o instanceof StaticRoute))
                  return false;
            final StaticRoute that = (StaticRoute) o;
            // Objects.equals counts two null metrics as equal, so routes without a metric still
            // match.
            return Objects.equals(destination, that.destination) && Objects.equals(gateway, that.gateway)
                        && Objects.equals(metric, that.metric);
      }

      @Override
      public int hashCode() {
            return Objects.hash(destination, gateway, metric);
      }
}

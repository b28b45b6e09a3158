/*
 * Tells whether the root password has expired, from the JSON boolean expired; a missing field
 * reads as false.
 */
package com.vmware.va.security;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class RootPasswordExpired {

      public final boolean expired;

      @JsonCreator
      public RootPasswordExpired(@JsonProperty("expired") boolean expired) {
            this.expired = expired;
      }
}

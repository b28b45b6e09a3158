/*
 * Request body that turns the SSH daemon on or off; Jackson reads a missing "enabled" field as
 * false.
 */
package com.vmware.va.sshd;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class ConfigureSshdRequest {

      public final boolean enabled;

      @JsonCreator
      public ConfigureSshdRequest(@JsonProperty("enabled") boolean enabled) {
            this.enabled = enabled;
      }
}

/*
 * Answer with the current sshd state as the JSON boolean enabled, given after configuring and on a
 * status read.
 */
package com.vmware.va.sshd;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class ConfigureSshdResponse {

      public final boolean enabled;

      @JsonCreator
      public ConfigureSshdResponse(@JsonProperty("enabled") boolean enabled) {
            this.enabled = enabled;
      }
}

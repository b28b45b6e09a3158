/*
 * Reports the configured NTP servers; Jackson reads and writes the list under the JSON key
 * "servers".
 */
package com.vmware.va.ntp;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class NtpServersResponse {

      public final List<String> servers;

      @JsonCreator
      public NtpServersResponse(@JsonProperty("servers") List<String> servers) {
            this.servers = servers;
      }
}

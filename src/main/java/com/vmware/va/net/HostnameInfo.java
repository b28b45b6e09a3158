/*
 * Carries one hostname string, read from and written as the JSON field hostname.
 */
package com.vmware.va.net;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class HostnameInfo {

      public final String hostname;

      @JsonCreator
      public HostnameInfo(@JsonProperty("hostname") String hostname) {
            this.hostname = hostname;
      }
}

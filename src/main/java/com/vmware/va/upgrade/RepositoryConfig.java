/*
 * Points the appliance at an update repository through its URL, the single JSON field url.
 */
package com.vmware.va.upgrade;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class RepositoryConfig {

      public final String url;

      @JsonCreator
      public RepositoryConfig(@JsonProperty("url") String url) {
            this.url = url;
      }
}

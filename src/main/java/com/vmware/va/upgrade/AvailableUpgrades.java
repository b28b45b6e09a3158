/*
 * Branches offered for upgrade, as the JSON list branches; they arrive as the result of the
 * upgrade check's ApiTask.
 */
package com.vmware.va.upgrade;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class AvailableUpgrades {

      public final List<String> branches;

      @JsonCreator
      public AvailableUpgrades(@JsonProperty("branches") List<String> branches) {
            this.branches = branches;
      }
}

/*
 * Names the branch to upgrade to; Jackson reads it from the JSON "toBranch" field, and an absent
 * field gives null.
 */
package com.vmware.va.upgrade;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class UpgradeRequest {

      public final String toBranch;

      @JsonCreator
      public UpgradeRequest(@JsonProperty("toBranch") String toBranch) {
            this.toBranch = toBranch;
      }
}

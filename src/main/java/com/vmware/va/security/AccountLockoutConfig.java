package com.vmware.va.security;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class AccountLockoutConfig {

      /**
       * Failed logins after which an account is locked.
       */
      public final Integer maxFailedAttempts;
      /**
       * Seconds after which a locked account is unlocked.
       */
      public final Integer unlockTime;

      @JsonCreator
      public AccountLockoutConfig(@JsonProperty("maxFailedAttempts") Integer maxFailedAttempts,
                        @JsonProperty("unlockTime") Integer unlockTime) {
            this.maxFailedAttempts = maxFailedAttempts;
            this.unlockTime = unlockTime;
      }
}

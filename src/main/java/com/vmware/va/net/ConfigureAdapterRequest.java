/*
 * Request body for changing one adapter's address, gateway, MTU and configuration mode. Jackson
 * reads it from JSON through the annotated constructor, and equality is by value over all four
 * fields.
 */
package com.vmware.va.net;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

import javax.validation.constraints.NotNull;

public class ConfigureAdapterRequest {
      public final String address;
      public final String gateway;
      public final Integer mtu;

      @NotNull
      public final AdapterConfigMode configMode;

      @JsonCreator
      public ConfigureAdapterRequest(
                  @JsonProperty("address") String address,
                  @JsonProperty("gateway") String gateway,
                  @JsonProperty("mtu") Integer mtu,
                  @JsonProperty("configMode") AdapterConfigMode configMode
      ) {
            this.address = address;
            this.gateway = gateway;
            this.mtu = mtu;
            this.configMode = configMode;
      }

      @Override
      public boolean equals(Object o) {
            if (this == o)
                  return true;
            if (!(o instanceof ConfigureAdapterRequest))
                  return false;
            ConfigureAdapterRequest that = (ConfigureAdapterRequest) o;
            // Fields are compared with Objects.equals, which treats two nulls as equal, and the
            // enum by identity.
            return Objects.equals(address, that.address) &&
                        Objects.equals(gateway, that.gateway) &&
                        Objects.equals(mtu, that.mtu) &&
                        configMode == that.configMode;
      }

      @Override
      public int hashCode() {
            // Hashes the same four fields as equals, so equal requests always produce equal hash
            // codes.
            return Objects.hash(address, gateway, mtu, configMode);
      }

      @Override
      public String toString() {
            return "ConfigureAdapterRequest{" +
                        "address='" + address + '\'' +
                        ", gateway='" + gateway + '\'' +
                        ", mtu=" + mtu +
                        ", configMode=" + configMode +
                        '}';
      }
}

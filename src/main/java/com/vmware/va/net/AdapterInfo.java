/*
 * Holds one network adapter's name, addresses, gateway, MTU, MAC, state and configuration mode,
 * and Jackson builds it from JSON through the annotated constructor. Equality is by value over all
 * seven fields, and hashCode uses the same fields, so equal objects hash alike and work as map
 * keys or set members.
 */
package com.vmware.va.net;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Objects;

import javax.validation.constraints.NotNull;

public class AdapterInfo {

      public final String name;
      public final List<String> addresses;
      public final String gateway;
      public final Integer mtu;
      public final String mac;
      public final String state;

      @NotNull
      public final AdapterConfigMode configMode;

      /**
       * Each parameter binds to the JSON property of the same name, and any property missing from
       * the JSON arrives as null.
       */
      @JsonCreator
      public AdapterInfo(
                  @JsonProperty("name") String name,
                  @JsonProperty("addresses") List<String> addresses,
                  @JsonProperty("gateway") String gateway,
                  @JsonProperty("mtu") Integer mtu,
                  @JsonProperty("mac") String mac,
                  @JsonProperty("state") String state,
                  @JsonProperty("configMode") AdapterConfigMode configMode
      ) {
            this.name = name;
            // The list is stored as given, so a caller that later changes it also changes this
            // object.
            this.addresses = addresses;
            this.gateway = gateway;
            this.mtu = mtu;
            this.mac = mac;
            this.state = state;
            this.configMode = configMode;
      }

      @Override
      public boolean equals(Object o) {
            if (this == o)
                  return true;
            // Using instanceof rather than getClass lets instances of subclasses compare equal to
            // this type.
            if (!(o instanceof AdapterInfo))
                  return false;
            AdapterInfo that = (AdapterInfo) o;
            // Objects.equals treats two nulls as equal, and the enum is compared by identity,
            // which holds because each constant is a single instance.
            return Objects.equals(name, that.name) &&
                        Objects.equals(addresses, that.addresses) &&
                        Objects.equals(gateway, that.gateway) &&
                        Objects.equals(mtu, that.mtu) &&
                        Objects.equals(mac, that.mac) &&
                        Objects.equals(state, that.state) &&
                        configMode == that.configMode;
      }

      @Override
      public int hashCode() {
            // Hashes the same seven fields that equals compares.
            return Objects.hash(name, addresses, gateway, mtu, mac, state, configMode);
      }

      @Override
      public String toString() {
            return "AdapterInfo{" +
                        "name='" + name + '\'' +
                        ", address='" + addresses + '\'' +
                        ", gateway='" + gateway + '\'' +
                        ", mtu=" + mtu +
                        ", mac='" + mac + '\'' +
                        ", state='" + state + '\'' +
                        ", configMode=" + configMode +
                        '}';
      }
}

/*
 * Holds the DNS server addresses and search domains, read from JSON by Jackson, with equality by
 * value over both lists.
 */
package com.vmware.va.net;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class DnsConfig {

      public final List<String> servers;
      public final List<String> searchDomains;

      @JsonCreator
      public DnsConfig(@JsonProperty("servers") List<String> servers,
                        @JsonProperty("searchDomains") List<String> searchDomains) {

            // A null argument or a missing JSON property becomes an empty list, so neither field
            // is ever null; DnsConfig(null, d) equals DnsConfig(emptyList, d).
            this.servers = servers == null ? Collections.emptyList() : servers;
            this.searchDomains = searchDomains == null ? Collections.emptyList() : searchDomains;
      }

      @Override
      public boolean equals(final Object o) {
            if (this == o)
                  return true;
            if (!(o instanceof DnsConfig))
                  return false;
            final DnsConfig dnsConfig = (DnsConfig) o;
            // List equality depends on order as well as content, so servers [a, b] and [b, a]
            // compare unequal.
            return Objects.equals(servers, dnsConfig.servers) && Objects.equals(searchDomains, dnsConfig.searchDomains);
      }

      @Override
      public int hashCode() {
            return Objects.hash(servers, searchDomains);
      }

      @Override
      public String toString() {
            return "DnsConfig{" +
                        "servers=" + servers +
                        ", searchDomains=" + searchDomains +
                        '}';
      }
}

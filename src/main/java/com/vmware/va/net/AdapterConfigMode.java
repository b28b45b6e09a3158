/*
 * Configuration modes for a network adapter, covering IPv4 and IPv6.
 */
package com.vmware.va.net;

public enum AdapterConfigMode {
      UNCONFIGURED,
      DHCP_V4,
      STATIC_V4,
      STATIC_V6,
      SLAAC_V6,
      DHCP_V6,
}

/*
 * Default connection settings that implementers may override: connect timeout 2000 ms, read
 * timeout 30000 ms (30 seconds), pool limits of 2000 total and 1500 per route, and connection
 * request timeout 2000.
 */
package com.lorlalio.business.yonyou.base.properties;

public interface ConnectionProperties {

  default Integer getConnectTimeoutMs() {
    return 2000;
  }

  default Integer getReadTimeoutMs() {
    return 30 * 1000;
  }

  default Integer getMaxTotal() {
    return 2000;
  }

  default Integer getDefaultMaxPerRoute() {
    return 1500;
  }

  default Integer getConnectionRequestTimeout() {
    return 2000;
  }

}

package com.lorlalio.business.yonyou.base.datacenter.pojo;

/**
 * Answer of the finance platform's gateway lookup.
 */
public class GatewayAddressResponse {

    /**
     * A tenant's gateway addresses.
     */
    public static class GatewayAddressDTO {
    }
}

/*
 * Contract for finding the current tenant and that tenant's gateway address, and for building its
 * business and token URLs; the methods take no arguments, so implementations work from their own
 * state.
 */
package com.lorlalio.business.yonyou.base.datacenter;

import com.lorlalio.business.yonyou.base.datacenter.pojo.GatewayAddressResponse;

public interface DataCenterUrlProvider {

  /**
   * 查询当前租户
   */
  String queryTenantId();

  /**
   * 查询租户网关地址
   */
  GatewayAddressResponse.GatewayAddressDTO queryGatewayAddress();

  /**
   * 构建租户业务地址
   */
  String buildBusinessUrl();

  /**
   * 构建租户认证地址
   */
  String buildTokenUrl();

}

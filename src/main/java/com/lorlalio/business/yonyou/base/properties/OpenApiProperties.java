/*
 * Binds settings under ucf.mdd.open-api (gateway address URL, app key and secret, tenant id, app
 * code) and takes the connection defaults and URL settings from the two interfaces.
 */
package com.lorlalio.business.yonyou.base.properties;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;

@ConfigurationProperties(prefix = "ucf.mdd.open-api")
@Data
public class OpenApiProperties implements ConnectionProperties, URLProperties {

  private String gatewayAddressUrl;

  private String appKey;

  private String appSecret;

  private String tenantId;

  private String appCode;

}

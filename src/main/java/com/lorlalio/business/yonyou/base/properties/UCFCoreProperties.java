/*
 * Spring component bound to settings under ucf.mdd, holding SSO URLs, order handling, default
 * tenant and access type.
 */
package com.lorlalio.business.yonyou.base.properties;

import lombok.Data;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties(prefix = UCFCoreProperties.UNIVERSAL_PREFIX)
@Data
public class UCFCoreProperties {
  /**
   * The constant also supplies the binding prefix on the annotation above.
   */
  public static final String UNIVERSAL_PREFIX = "ucf.mdd";

  /**
   * Name resolution falls back from vcap.application.name to spring.application.name, then
   * spring.config.name, then the literal application.
   */
  @Value("${vcap.application.name:${spring.application.name:${spring.config.name:application}}}")
  private String applicationName;

  private String ssoYhtUrl;

  private String ssoYsUrl;

  private String orderDealWay;

  private String defaultTenantId;

  private boolean accessType;

  /**
   * Written as get rather than the is form usual for a boolean.
   */
  public boolean getAccessType() {
    return accessType;
  }

}

/*
 * Contract for producing an ISV access token.
 */
package com.lorlalio.business.yonyou.base.module.auth;

import com.lorlalio.business.yonyou.base.module.common.OpenApiAccessToken;

public interface OpenApiAuthProvider {

  OpenApiAccessToken buildISVAuthToken();
}

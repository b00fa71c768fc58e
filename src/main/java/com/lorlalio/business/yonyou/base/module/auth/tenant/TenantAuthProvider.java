/*
 * Auth provider that, besides the inherited ISV token method, can also build a tenant access
 * token.
 */
package com.lorlalio.business.yonyou.base.module.auth.tenant;

import com.lorlalio.business.yonyou.base.module.auth.OpenApiAuthProvider;
import com.lorlalio.business.yonyou.base.module.common.OpenApiAccessToken;

public interface TenantAuthProvider extends OpenApiAuthProvider {

  OpenApiAccessToken buildTenantAuthToken();
}

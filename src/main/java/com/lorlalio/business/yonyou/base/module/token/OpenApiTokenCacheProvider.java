/*
 * Contract for loading and saving an access token in a cache, keyed by app code.
 */
package com.lorlalio.business.yonyou.base.module.token;

import com.lorlalio.business.yonyou.base.module.common.OpenApiAccessToken;

public interface OpenApiTokenCacheProvider {

  OpenApiAccessToken loadTokenFromCache(String appCode);

  void saveTokenToCache(String appCode, OpenApiAccessToken openApiAccessToken);
}

/*
 * Supplies the auth provider to use; implementations make the choice.
 */
package com.lorlalio.business.yonyou.base.module.auth;

public interface OpenApiAuthProviderFactory {

  OpenApiAuthProvider getAuthProvider();
}

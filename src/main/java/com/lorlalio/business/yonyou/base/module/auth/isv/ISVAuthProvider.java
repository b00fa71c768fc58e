/*
 * Subtype of OpenApiAuthProvider that declares no methods of its own.
 */
package com.lorlalio.business.yonyou.base.module.auth.isv;

import com.lorlalio.business.yonyou.base.module.auth.OpenApiAuthProvider;

public interface ISVAuthProvider extends OpenApiAuthProvider {

}

/*
 * Service contract for SafeProjectCheckEntity; it adds nothing beyond the operations inherited
 * from IBaseService.
 */
package com.lorlalio.business.safe.service;

import com.lorlalio.business.safe.bean.SafeProjectCheckEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISafeProjectCheckService extends IBaseService<SafeProjectCheckEntity> {

}

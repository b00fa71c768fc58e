/*
 * Service contract for SafeProjectCheckDetailEntity; it adds no operations beyond those inherited
 * from IBaseService.
 */
package com.lorlalio.business.safe.service;

import com.lorlalio.business.safe.bean.SafeProjectCheckDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISafeProjectCheckDetailService extends IBaseService<SafeProjectCheckDetailEntity> {

}
